// Stand-in : LivingEntity
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	public final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
	class_1268 activeHand;
	class_1799 activeItem;
	int useTimeLeft;
	public class_1309(class_1937 world) { super(world); }
	String name() { return "Entity"; }
	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
	public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
	/**
	 * The hand argument is ignored; any hand reads the main-hand slot.
	 */
	public class_1799 method_5998(class_1268 hand) { return method_6118(class_1304.field_6173); }
	public void method_6122(class_1268 hand, class_1799 stack) { method_5673(class_1304.field_6173, stack); }
	public boolean method_6092(class_1293 effect) { effects.put(effect.effect(), effect); return true; }
	public void method_6019(class_1268 hand) {
		activeHand = hand;
		activeItem = method_5998(hand);
		useTimeLeft = activeItem.method_7935(this);
	}
	public void tick() {
		if (activeItem != null && --useTimeLeft <= 0) {
			method_6122(activeHand, activeItem.method_7910(world, this));
			activeItem = null;
		}
	}
	/** Le jeu lance AFTER_DEATH a la mort. */
	public void die(class_1282 source) {
		// Dying here only fires AFTER_DEATH, with no drops and no removal.
		for (var handler : ServerLivingEntityEvents.AFTER_DEATH.handlers) handler.afterDeath(this, source);
	}
}
