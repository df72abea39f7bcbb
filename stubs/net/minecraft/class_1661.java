// Stand-in : PlayerInventory
package net.minecraft;

import java.util.*;

public class class_1661 {
	public final List<class_1799> stacks = new ArrayList<>();
	/**
	 * Always appends; Minecraft merges stacks and drops what does not fit.
	 */
	public void method_7398(class_1799 stack) { stacks.add(stack); }
}
