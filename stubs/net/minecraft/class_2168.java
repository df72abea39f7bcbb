// Stand-in : ServerCommandSource, joueur null pour la console
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

public record class_2168(class_3222 method_44023, int level, List<class_2561> output) {
	public boolean method_9259(int level) { return this.level >= level; }
	public void method_9213(class_2561 message) { output.add(message.method_27692(class_124.field_1061)); }
	/**
	 * broadcastToOps is ignored here.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.add(feedback.get()); }
}
