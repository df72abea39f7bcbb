/*
 * Starts the game class loader once, then loads each nested check class through it by name, so the
 * check runs on mixin-woven classes and on that loader's own copies of the game, Fabric API and
 * mod classes. Loading checks what the launch registered; Disguise checks which skin a player
 * reports under each helmet.
 */
package com.lornefen;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Les classes imbriquees tournent dans le chargeur du jeu de Knot, ou le mixin est tisse. */
class LoaderTest {
	static ClassLoader game;

	@BeforeAll
	static void launch() throws Exception {
		// Knot.launch also runs the mod's main entrypoints, so the registrations checked in
		// Loading come from this call.
		game = Knot.launch();
	}

	/**
	 * Builds a player-head stack whose profile component holds owner; ServerTest reuses it to
	 * place heads.
	 */
	static class_1799 head(GameProfile owner) {
		class_1799 head = new class_1799(class_1802.field_8575);
		head.method_57379(class_9334.field_49617, new class_9296(owner));
		return head;
	}

	/**
	 * Loading the class by name through game, rather than using check itself, gives a class
	 * defined by the game loader; the cast to Runnable works because java.* classes come from the
	 * shared parent.
	 */
	@ParameterizedTest
	@ValueSource(classes = {Loading.class, Disguise.class})
	void runsInTheGameClassLoader(Class<?> check) throws Exception {
		((Runnable) game.loadClass(check.getName()).getConstructor().newInstance()).run();
	}

	public static class Loading implements Runnable {
		public void run() {
			assertEquals("lornefen:infinite_fire_resistance_potion", class_7923.field_41178.method_10221(LorneFenMod.INFINITE_FIRE_RESISTANCE_POTION).toString());
			// The game loader defines its own copies of these Event classes, so each list holds
			// only what the launch registered, not what the application loader's copies received.
			assertEquals(1, ServerLivingEntityEvents.AFTER_DEATH.handlers.size());
			assertEquals(1, ServerTickEvents.END_SERVER_TICK.handlers.size());
			assertEquals(1, CommandRegistrationCallback.EVENT.handlers.size());
		}
	}

	public static class Disguise implements Runnable {
		public void run() {
			GameProfile alice = new GameProfile(UUID.randomUUID(), "Alice"), bob = new GameProfile(UUID.randomUUID(), "Bob");
			class_742 player = new class_742(alice);
			// Seule la tete de Bob, la premiere, a un profil avec id.
			List<class_1799> helmets = List.of(head(bob), class_1799.field_8037, new class_1799(class_1802.field_22022), new class_1799(class_1802.field_8575), head(new GameProfile(null, "Bob")));
			for (int i = 0; i < helmets.size(); i++) {
				player.method_5673(class_1304.field_6169, helmets.get(i));
				// Only index 0 expects Bob's skin from the skin provider; the empty stack, the
				// sword, the head with no profile and the head whose profile has a null id all
				// expect Alice's own.
				assertEquals(class_310.method_1551().method_1582().method_52862(i == 0 ? bob : alice), player.method_52814());
			}
		}
	}
}
