// Stand-in : SkullBlockEntity
package net.minecraft;

public class class_2631 extends class_2586 {
	final class_9296 owner;
	public class_2631(class_9296 owner) { this.owner = owner; }
	public class_9296 method_11334() { return owner; }
}
