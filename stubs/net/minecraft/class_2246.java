// Stand-in : Blocks
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248("air"), field_16541 = new class_2248("lantern"), field_10432 = new class_2248("player_head");
}
