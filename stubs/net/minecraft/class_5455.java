// Stand-in : DynamicRegistryManager, dont le registre des enchantements
package net.minecraft;

import java.util.*;

public class class_5455 {
	final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();
	/**
	 * Only the enchantment registry is held here.
	 */
	class_5455() { registries.put(class_7924.field_41265, class_1893.REGISTRY); }
	@SuppressWarnings("unchecked")
	public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) { return (class_2378<E>) registries.get(key); }
}
