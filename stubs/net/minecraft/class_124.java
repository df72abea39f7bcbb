// Stand-in : Formatting
package net.minecraft;

public enum class_124 {
	field_1080("gray"), field_1063("dark_gray"), field_1061("red"), field_1067("bold"), field_1065("gold"), field_1054("yellow"), field_1076("light_purple");
	final String name;
	class_124(String name) { this.name = name; }
	/**
	 * Minecraft gives the § code here, not the name.
	 */
	public String toString() { return name; }
}
