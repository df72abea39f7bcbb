// Stand-in : DamageSource, son message de mort (%s pour le nom)
package net.minecraft;

public record class_1282(String message) {
	public class_2561 method_5506(class_1309 killed) { return class_2561.method_43470(String.format(message, killed.name())); }
}
