// Stand-in : Block
package net.minecraft;

public class class_2248 {
	final String name;
	final class_2680 defaultState = new class_2680(this);
	public class_2248(String name) { this.name = name; }
	public class_2680 method_9564() { return defaultState; }
	public String toString() { return name; }
}
