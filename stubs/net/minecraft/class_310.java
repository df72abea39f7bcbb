// Stand-in : MinecraftClient
package net.minecraft;

public class class_310 {
	static final class_310 instance = new class_310();
	final class_1071 skinProvider = new class_1071();
	public static class_310 method_1551() { return instance; }
	public class_1071 method_1582() { return skinProvider; }
}
