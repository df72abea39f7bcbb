// Stand-in : DamageTracker
package net.minecraft;

public class class_1283 {
	final class_1309 entity;
	class_1282 source;
	class_1283(class_1309 entity) { this.entity = entity; }
	public class_2561 method_5548() { return class_2561.method_43470(String.format(source.message(), entity.name())); }
}
