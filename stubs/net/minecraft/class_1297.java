// Stand-in : Entity
package net.minecraft;

public class class_1297 {
	public final class_1937 world;
	public class_243 pos = new class_243(0, 0, 0);
	public class_1297(class_1937 world) { this.world = world; }
	public class_243 method_19538() { return pos; }
	public class_2338 method_24515() { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
}
