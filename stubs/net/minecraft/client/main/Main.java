// Stand-in : lancement du jeu, une partie solo des joueurs nommes en arguments
package net.minecraft.client.main;

import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
	/**
	 * Unlike the game's launcher, which opens the client window, this runs a scripted solo scene
	 * in the console. Each named player joins and dies, and the dropped heads feed the printed
	 * checks.
	 */
	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		class_3218 world = server.world;
		for (String name : args) {
			class_3222 player = server.join(name);
			player.pos = new class_243(2 * world.entities.size(), 64, 0);
			player.die(new class_1282("%s est tombe"));
		}
		List<class_1799> heads = world.entities.stream().map(entity -> ((class_1542) entity).stack).toList();
		System.out.println("Tetes : " + heads);
		class_3222 host = server.method_3760().method_14571().get(0);
		host.permissionLevel = 4;

		// Cote client, le premier joueur met la tete du dernier, puis l'enleve.
		class_742 client = new class_742(host.method_7334());
		client.method_5673(class_1304.field_6169, heads.get(heads.size() - 1));
		class_8685 disguised = client.method_52814();
		client.method_5673(class_1304.field_6169, class_1799.field_8037);
		System.out.println("Skin avec la tete : " + disguised + ", sans : " + client.method_52814());

		// Il pose les tetes autour d'une lanterne pres de lui.
		class_2338 lantern = host.method_24515().method_10069(0, 0, 3);
		world.method_8501(lantern, class_2246.field_16541.method_9564());
		List<class_2338> ritual = List.of(lantern, lantern.method_10095(), lantern.method_10072(), lantern.method_10078(), lantern.method_10067());
		for (int i = 0; i < Math.min(4, heads.size()); i++) world.place(ritual.get(i + 1), heads.get(i));
		for (int i = 0; i < 20; i++) server.tick();
		System.out.println("Apres 20 ticks : " + ritual.stream().map(pos -> world.method_8320(pos).block()).toList());

		List<class_2561> console = new ArrayList<>();
		System.out.println("/ritual du joueur : " + server.commands.execute(host.getCommandSource(), "ritual")
			+ ", de la console : " + server.commands.execute(new class_2168(null, 4, console), "ritual") + " " + console);

		// Il boit la potion, premiere recompense.
		host.method_6122(class_1268.field_5808, host.method_31548().stacks.get(0));
		host.method_5998(class_1268.field_5808).method_7913(world, host, class_1268.field_5808);
		for (int i = 0; i < 32; i++) server.tick();
		System.out.println("En main : " + host.method_5998(class_1268.field_5808) + "\nInventaire : " + host.method_31548().stacks + "\nPaquets : " + host.field_13987.packets + "\nMessages : " + host.messages
			+ "\nSons : " + world.sounds + "\nSucces : " + host.method_14236().granted + "\nEffets : " + host.effects.values());
	}
}
