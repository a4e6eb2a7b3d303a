// Stand-in for Minecraft's ServerAdvancementLoader: reads data/<ns>/advancements/<path>.json from the classpath.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.util.*;

public class class_2989 {
    private final Map<class_2960, class_161> advancements = new HashMap<>();
    public class_161 method_12896(class_2960 id) {
        return advancements.computeIfAbsent(id, i -> {
            InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + i.method_12836() + "/advancements/" + i.method_12832() + ".json");
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            class_161.class_162 builder = class_161.class_162.method_51698();
            json.getAsJsonObject("criteria").entrySet().forEach(e -> builder.method_705(e.getKey(), class_175.method_770(e.getValue().getAsJsonObject(), null)));
            return builder.method_695(i);
        });
    }
}
