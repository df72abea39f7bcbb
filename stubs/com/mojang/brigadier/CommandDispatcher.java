// Stand-in : CommandDispatcher de Brigadier
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
	final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();
	public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command); }
	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> command = commands.get(input.split(" ")[0]);
		// Fails with IllegalArgumentException, not Brigadier's CommandSyntaxException.
		if (command == null || !command.requirement.test(source)) throw new IllegalArgumentException("Unknown command: " + input);
		return command.command.run(new CommandContext<>(source));
	}
}
