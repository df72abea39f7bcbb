// Stand-in : Event de Fabric API, les ecouteurs que le jeu appelle
package net.fabricmc.fabric.api.event;

import java.util.*;

public class Event<T> {
	public final List<T> handlers = new ArrayList<>();
	public void register(T handler) { handlers.add(handler); }
}
