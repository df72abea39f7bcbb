// Stand-in : Enchantments, les cles que le mod demande
package net.minecraft;

public class class_1893 {
	/**
	 * The game loads enchantments from data, not here.
	 */
	static final class_2378<class_1887> REGISTRY = new class_2378<>();
	public static final class_5321<class_1887> field_9118 = of("sharpness"), field_9121 = of("knockback"), field_9124 = of("fire_aspect"),
		field_9110 = of("looting"), field_9115 = of("sweeping_edge"), field_9119 = of("unbreaking"), field_9101 = of("mending");
	static class_5321<class_1887> of(String path) {
		class_2960 id = class_2960.method_60655("minecraft", path);
		class_2378.method_10230(REGISTRY, id, new class_1887());
		return new class_5321<>(id);
	}
}
