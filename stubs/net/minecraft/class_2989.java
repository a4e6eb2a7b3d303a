// Stand-in for Minecraft's ServerAdvancementLoader, reading the classpath.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.*;

public class class_2989 {
	public class_161 method_12896(class_2960 id) {
		// Parses only criteria, anew on each call, instead of looking up loaded advancements.
		InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.method_12836() + "/advancements/" + id.method_12832() + ".json");
		if (in == null) return null;
		class_161.class_162 builder = class_161.class_162.method_51698();
		JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("criteria").entrySet()
			.forEach(e -> builder.method_705(e.getKey(), class_175.method_770(e.getValue().getAsJsonObject(), null)));
		return builder.method_695(id);
	}
}
