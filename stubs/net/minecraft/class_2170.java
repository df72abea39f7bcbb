// Stand-in : CommandManager
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
	final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public class_2170() {
		// Passes null registry access and environment, where Fabric API passes real ones.
		for (var callback : CommandRegistrationCallback.EVENT.handlers) callback.register(dispatcher, null, null);
	}
	public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return new LiteralArgumentBuilder<>(name); }
	public int execute(class_2168 source, String command) {
		try {
			return dispatcher.execute(command, source);
		} catch (IllegalArgumentException e) {
			source.method_9213(class_2561.method_43470(e.getMessage()));
			return 0;
		}
	}
}
