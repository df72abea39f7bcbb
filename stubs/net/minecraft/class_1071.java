// Stand-in : PlayerSkinProvider, un skin tire du profil
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1071 {
	/**
	 * Derived from the name alone; Minecraft uses the profile's textures or id.
	 */
	public class_8685 method_52862(GameProfile profile) { return new class_8685(class_2960.method_60655("minecraft", "skins/" + profile.getName().toLowerCase())); }
}
