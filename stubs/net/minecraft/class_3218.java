// Stand-in : ServerWorld
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	final MinecraftServer server;
	final Map<class_2338, class_2680> blocks = new HashMap<>();
	final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();
	final class_5455 registries = new class_5455();
	public class_3218(MinecraftServer server) { this.server = server; }
	public MinecraftServer method_8503() { return server; }
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public boolean method_8501(class_2338 pos, class_2680 state) {
		blockEntities.remove(pos);
		return blocks.put(pos, state) != state;
	}
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	/**
	 * Unlike the game, which plays the sound to nearby players, this stub only records the sound
	 * id and position and ignores the other arguments.
	 */
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound.id() + " " + pos); }
	public class_5455 method_30349() { return registries; }
	/** Pose une tete : le bloc et son entite, au profil de l'objet. */
	public void place(class_2338 pos, class_1799 head) {
		method_8501(pos, class_2246.field_10432.method_9564());
		blockEntities.put(pos, new class_2631(head.method_57824(class_9334.field_49617)));
	}
}
