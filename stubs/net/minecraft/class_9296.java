// Stand-in : ProfileComponent
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

public record class_9296(Optional<UUID> comp_2411, GameProfile comp_2413) {
	public class_9296(GameProfile profile) { this(Optional.ofNullable(profile.getId()), profile); }
}
