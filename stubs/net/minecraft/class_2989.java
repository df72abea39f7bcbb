// Stand-in : ServerAdvancementLoader, lit data/<namespace>/advancement/<path>.json
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class class_2989 {
	public class_8779 method_12896(class_2960 id) throws IOException {
		// Reads the file on every lookup; the game loads advancements when it reloads.
		InputStream in = getClass().getResourceAsStream("/data/" + id.namespace() + "/advancement/" + id.path() + ".json");
		if (in == null) return null;
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new class_8779(id, ((Map<?, ?>) new Gson().fromJson(reader, Map.class).get("criteria")).keySet());
		}
	}
}
