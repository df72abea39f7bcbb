// Stand-in : BlockPos
package net.minecraft;

import java.util.*;

public record class_2338(int x, int y, int z) {
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10095() { return method_10069(0, 0, -1); }
	public class_2338 method_10072() { return method_10069(0, 0, 1); }
	public class_2338 method_10078() { return method_10069(1, 0, 0); }
	public class_2338 method_10067() { return method_10069(-1, 0, 0); }
	public class_2338 method_10062() { return this; }
	public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
		List<class_2338> box = new ArrayList<>();
		// Empty when from exceeds to on any axis; the game uses the min and max corners.
		for (int x = from.x; x <= to.x; x++) for (int y = from.y; y <= to.y; y++) for (int z = from.z; z <= to.z; z++) box.add(new class_2338(x, y, z));
		return box;
	}
}
