// Stand-in : AbstractClientPlayerEntity
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
	public class_742(GameProfile profile) { super(null, profile); }
	public class_8685 method_52814() { return class_310.method_1551().method_1582().method_52862(method_7334()); }
}
