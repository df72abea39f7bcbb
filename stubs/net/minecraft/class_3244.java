// Stand-in : ServerPlayNetworkHandler
package net.minecraft;

import java.util.*;

public class class_3244 {
	public final List<Object> packets = new ArrayList<>();
	/**
	 * Only records the packet; the game sends it to the client.
	 */
	public void method_14364(Object packet) { packets.add(packet); }
}
