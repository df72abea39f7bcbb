// Stand-in : MinecraftServer
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
	int ticks;
	final class_3324 playerManager = new class_3324();
	final class_2989 advancementLoader = new class_2989();
	public final class_2170 commands = new class_2170();
	public final class_3218 world = new class_3218(this);
	public int method_3780() { return ticks; }
	public class_3324 method_3760() { return playerManager; }
	public class_2989 method_3851() { return advancementLoader; }
	/**
	 * A tick here only counts, ticks players and runs END_SERVER_TICK handlers; the game also
	 * ticks worlds and fires START_SERVER_TICK first.
	 */
	public void tick() {
		ticks++;
		playerManager.method_14571().forEach(class_3222::tick);
		ServerTickEvents.END_SERVER_TICK.handlers.forEach(handler -> handler.onEndTick(this));
	}
	/** Un joueur entre ; son id vient de son nom, comme hors ligne. */
	public class_3222 join(String name) {
		class_3222 player = new class_3222(world, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
		playerManager.method_14571().add(player);
		return player;
	}
}
