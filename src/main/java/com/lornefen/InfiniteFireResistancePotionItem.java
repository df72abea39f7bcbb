package com.lornefen;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_5328;

/** Potion du rituel : se boit comme une potion vanilla, donne la resistance au feu et ne disparait jamais. */
public class InfiniteFireResistancePotionItem extends class_1792 {

	/** Duree de l'effet : 8 minutes (9600 ticks). */
	private static final int DURATION_TICKS = 8 * 60 * 20;

	public InfiniteFireResistancePotionItem(class_1792.class_1793 settings) {
		super(settings);
	}

	// Se boit comme une potion vanilla, en 32 ticks.
	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8946;
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		return 32;
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		// Hands the use to the drinking flow, so method_7861 only runs after the 32 ticks of
		// method_7881 have passed.
		return class_5328.method_29282(world, user, hand);
	}

	// Donne la resistance au feu ; la potion reste telle quelle dans la main.
	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// Each drink sets a fresh 9600-tick instance, the value the tests check.
		user.method_6092(new class_1293(class_1294.field_5918, DURATION_TICKS));
		return stack;
	}
}
