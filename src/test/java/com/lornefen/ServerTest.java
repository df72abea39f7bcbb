/*
 * Exercises the mod on a fake server whose state every test shares: Near at (0, 64, 0), Far at
 * (100, 64, 0) with level 2, the ritual site at (0, 64, 3) and the running tick count. The order
 * is fixed because test one completes the site just after a check, test three ticks onto the next
 * check, and test five drinks the potion that test three gave Near.
 */
package com.lornefen;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

/** Le verrou du rituel est permanent : les refus et /ritual d'abord, puis la reussite. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ServerTest {
	static final List<String> INTACT = List.of("lantern", "player_head", "player_head", "player_head", "player_head");
	static final MinecraftServer server;
	static final class_3222 near, far;
	static List<class_2338> ritual;

	static {
		// The mod is initialised before the server is created, so its event and command handlers
		// are already registered.
		new LorneFenMod().onInitialize();
		server = new MinecraftServer();
		near = server.join("Near");
		near.pos = new class_243(0, 64, 0);
		far = server.join("Far");
		far.pos = new class_243(100, 64, 0);
		far.permissionLevel = 2;
	}

	/** Une lanterne en (x, 64, z) et les tetes de ces joueurs au nord, sud, est, ouest (null : sans id). */
	static List<class_2338> build(int x, int z, String... owners) {
		class_2338 lantern = new class_2338(x, 64, z);
		// Positions run lantern, north, south, east, west, so owners[i] lands at index i + 1 and
		// the list lines up with INTACT.
		List<class_2338> structure = List.of(lantern, lantern.method_10095(), lantern.method_10072(), lantern.method_10078(), lantern.method_10067());
		server.world.method_8501(lantern, class_2246.field_16541.method_9564());
		// Ids come from the name bytes, so the same name always gives the same id (the two "A"
		// heads share one) and null gives a profile with no id; every profile is named X, so the
		// names carry no owner information.
		for (int i = 0; i < owners.length; i++) server.world.place(structure.get(i + 1), LoaderTest.head(new GameProfile(owners[i] == null ? null : UUID.nameUUIDFromBytes(owners[i].getBytes()), "X")));
		return structure;
	}

	static List<String> blocksAfter(int ticks, List<class_2338> structure) {
		for (int i = 0; i < ticks; i++) server.tick();
		return structure.stream().map(pos -> server.world.method_8320(pos).block().toString()).toList();
	}

	static void assertRewards(class_3222 player, class_2338 soundPos) {
		// The exact string fixes reward order: potion, mace, then the sword with its seven
		// enchantments in insertion order.
		assertEquals("[1 lornefen:infinite_fire_resistance_potion [Potion de Résistance au Feu Rituelle [red], [Dure 8 minutes à chaque utilisation. [gray], "
			+ "Ne disparaît jamais de l'inventaire. [dark_gray]]] {}, 1 minecraft:mace [Masse du Rituel [light_purple]] {}, "
			+ "1 minecraft:netherite_sword [Lame du Rituel [light_purple]] {minecraft:sharpness=5, minecraft:knockback=2, minecraft:fire_aspect=2, "
			+ "minecraft:looting=3, minecraft:sweeping_edge=3, minecraft:unbreaking=3, minecraft:mending=1}]", player.method_31548().stacks.toString());
		assertEquals("[class_5904[text=Rituel réussi ! [red, bold]], class_5903[text=Attention, les joueurs vont vous poursuivre [gray]]]",
			player.field_13987.packets.toString());
		for (class_3222 online : List.of(near, far)) {
			assertTrue(online.messages.toString().contains(player.method_7334().getName() + " a complété le rituel des 4 têtes ! [gold]"));
		}
		// soundPos is the player's block for /ritual and the lantern for a built ritual.
		assertTrue(server.world.sounds.contains("minecraft:ui.toast.challenge_complete " + soundPos));
		assertEquals(Set.of("lornefen:tueur_masque/code_triggered"), player.method_14236().granted);
	}

	@Test
	@Order(1)
	void invalidStructuresAreLeftAlone() {
		// Left intact: a repeated owner, a head without an id, and four distinct owners at (9, 3),
		// about 9.5 blocks from Near and 91 from Far.
		assertEquals(INTACT, blocksAfter(10, build(-4, 0, "A", "B", "C", "A")));
		assertEquals(INTACT, blocksAfter(10, build(4, 0, "A", "B", "C", null)));
		assertEquals(INTACT, blocksAfter(10, build(9, 3, "A", "B", "C", "D")));
		// The site starts with three heads, so the west slot stays air and ten ticks change
		// nothing. After these 40 ticks, the next build reuses (0, 3) and fills the west slot,
		// which completes the site.
		ritual = build(0, 3, "A", "B", "C");
		assertEquals(List.of("lantern", "player_head", "player_head", "player_head", "air"), blocksAfter(10, ritual));
		// Structure valide, mais ce tick n'est pas un multiple de 10.
		assertEquals(INTACT, blocksAfter(1, build(0, 3, "A", "B", "C", "D")));
	}

	@Test
	@Order(2)
	void ritualCommandRewardsOnlyAPlayerOfLevelTwo() {
		List<class_2561> console = new ArrayList<>();
		// A console source at level 4 still gets 0 and the player-only error; Near, whose level
		// this test leaves unset, gets 0; Far, at level 2, gets 1.
		assertEquals(0, server.commands.execute(new class_2168(null, 4, console), "ritual"));
		assertEquals("[Cette commande doit être exécutée par un joueur. [red]]", console.toString());
		assertEquals(0, server.commands.execute(near.getCommandSource(), "ritual"));
		assertEquals(1, server.commands.execute(far.getCommandSource(), "ritual"));
		assertRewards(far, far.method_24515());
		assertTrue(far.messages.toString().contains("[Test] Récompenses du rituel données"));
		// Zero ticks: this only confirms that the command left the ritual site untouched.
		assertEquals(INTACT, blocksAfter(0, ritual));
	}

	@Test
	@Order(3)
	void fourHeadsOfFourPlayersCompleteTheRitualOnce() {
		// Nine ticks take the count from 41 to 50, a multiple of 10, so the whole site is
		// consumed: the lantern and all four heads become air.
		assertEquals(List.of("air", "air", "air", "air", "air"), blocksAfter(9, ritual));
		// Near, 3 blocks from the lantern, is rewarded, even though the /ritual rewards in test
		// two came first.
		assertRewards(near, ritual.get(0));
		// Une seconde structure valide reste en place.
		assertEquals(INTACT, blocksAfter(10, build(0, -3, "D", "C", "B", "A")));
	}

	@Test
	@Order(4)
	void onlyAPlayerDeathDropsItsHead() {
		class_3222 alice = server.join("Alice");
		alice.pos = new class_243(1.5, 64, -2.5);
		alice.die(new class_1282("%s est tombe"));
		// A plain living entity also dies, yet only one entity may exist afterwards, so only the
		// player's death drops a head.
		new class_1309(server.world).die(new class_1282("%s est mort"));

		assertEquals(1, server.world.entities.size());
		class_1542 drop = (class_1542) server.world.entities.get(0);
		assertEquals("1.5 64.5 -2.5", drop.pos.toString());
		assertEquals(10, drop.pickupDelay);
		assertEquals(alice.method_7334(), drop.stack.method_57824(class_9334.field_49617).comp_2413());
		// The name line has no format; the lore is the death message with %s filled in, then a
		// numeric date and time, and the pattern accepts any values.
		assertTrue(drop.stack.toString().matches("1 minecraft:player_head \\[.*, Tête de Alice \\[], "
			+ "\\[Alice est tombe \\[gray], Mort le \\d\\d/\\d\\d/\\d{4} à \\d\\d:\\d\\d \\[dark_gray]]] \\{}"));
	}

	@Test
	@Order(5)
	void drinkingTheRitualPotionGivesFireResistanceAndKeepsIt() {
		class_1799 potion = near.method_31548().stacks.get(0);
		near.method_6122(class_1268.field_5808, potion);
		potion.method_7913(server.world, near, class_1268.field_5808);
		// The use takes 32 ticks, so ticks 1 to 31 leave it unfinished and apply no effect; the
		// 32nd tick finishes it and applies 9600 ticks of fire resistance.
		for (int tick = 1; tick < 32; tick++) server.tick();
		assertTrue(near.effects.isEmpty());
		server.tick();
		assertEquals(9600, near.effects.get(class_1294.field_5918).duration());
		// The same stack object stays in hand with count 1, so drinking consumes nothing.
		assertSame(potion, near.method_5998(class_1268.field_5808));
		assertEquals(1, potion.count);
	}
}
