// Stand-in for Minecraft's Text (class_2561): translated from the loaded language; unknown keys show as is.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String getString) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static class_2561 method_43471(String key) { return new class_2561(LANGUAGE.getOrDefault(key, key)); }
}
