// Stand-in : Items
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8575 = of("player_head"), field_49814 = of("mace"), field_22022 = of("netherite_sword");
	static class_1792 of(String path) { return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793())); }
}
