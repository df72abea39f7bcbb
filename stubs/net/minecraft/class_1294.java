// Stand-in : StatusEffects
package net.minecraft;

public class class_1294 {
	public static final class_6880<class_1291> field_5918 = new class_6880.class_6883<>(new class_5321<>(class_2960.method_60655("minecraft", "fire_resistance")), new class_1291());
}
