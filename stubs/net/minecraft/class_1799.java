// Stand-in : ItemStack
package net.minecraft;

import java.util.*;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);
	final class_1792 item;
	public int count = 1;
	final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
	final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();
	public class_1799(class_1792 item) { this.item = item; }
	public boolean method_31574(class_1792 item) { return this.item == item; }
	public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }
	public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }
	public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return item.method_7836(world, user, hand); }
	public int method_7935(class_1309 user) { return item.method_7881(this, user); }
	public class_1799 method_7910(class_1937 world, class_1309 user) { return item.method_7861(this, world, user); }
	/**
	 * Prints the count, registry id, component values and enchantments, which the tests compare
	 * against; the game's ItemStack prints only the count and the item.
	 */
	public String toString() { return count + " " + class_7923.field_41178.method_10221(item) + " " + components.values() + " " + enchantments; }
}
