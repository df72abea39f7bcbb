// Stand-in : ServerPlayerEntity
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final class_3244 field_13987 = new class_3244();
	final class_2985 advancements = new class_2985();
	public final List<class_2561> messages = new ArrayList<>();
	public int permissionLevel;
	public class_3222(class_3218 world, GameProfile profile) { super(world, profile); }
	public class_3218 method_51469() { return (class_3218) world; }
	public MinecraftServer method_5682() { return method_51469().method_8503(); }
	public class_2985 method_14236() { return advancements; }
	/**
	 * Here permission comes from permissionLevel, not from the server operator list as in the
	 * game.
	 */
	public class_2168 getCommandSource() { return new class_2168(this, permissionLevel, messages); }
}
