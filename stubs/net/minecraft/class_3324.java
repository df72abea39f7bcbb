// Stand-in : PlayerManager
package net.minecraft;

import java.util.*;

public class class_3324 {
	final List<class_3222> players = new ArrayList<>();
	public List<class_3222> method_14571() { return players; }
	/**
	 * The overlay flag is ignored here.
	 */
	public void method_43514(class_2561 message, boolean overlay) { players.forEach(player -> player.messages.add(message)); }
}
