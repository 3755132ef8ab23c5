// Stand-in for Fabric Loader's FabricLoader: the game directory, the mod's fabric.mod.json and its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.*;
import java.nio.file.Path;
import java.util.*;

public final class FabricLoader {
    private static FabricLoader instance;
    public final JsonObject mod;
    private final Path gameDir;
    private final ClassLoader classLoader;

    public FabricLoader(Path gameDir, ClassLoader classLoader) throws Exception {
        try (Reader reader = new InputStreamReader(classLoader.getResourceAsStream("fabric.mod.json"))) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.gameDir = gameDir;
        this.classLoader = classLoader;
        instance = this;
    }

    public static FabricLoader getInstance() { return instance; }
    public Path getConfigDir() { return gameDir.resolve("config"); }

    /** Creates the classes listed under key in fabric.mod.json, through the game's class loader. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(type.cast(classLoader.loadClass(name.getAsString()).getConstructor().newInstance()));
        }
        return entrypoints;
    }
}
