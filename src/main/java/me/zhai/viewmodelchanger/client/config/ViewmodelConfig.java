package me.zhai.viewmodelchanger.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import me.zhai.viewmodelchanger.client.ViewmodelchangerClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The settings read by the screen and the mixin, stored as JSON in config/viewmodelchanger.json.
 * The defaults leave the view as the game draws it.
 */
@Environment(EnvType.CLIENT)
public class ViewmodelConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("viewmodelchanger.json");
    private static ViewmodelConfig instance;

    public boolean enabled = true;
    public double offsetX, offsetY, offsetZ;
    public double scaleX = 1.0, scaleY = 1.0, scaleZ = 1.0;
    public double rotationX, rotationY, rotationZ;
    public double swingX = 1.0, swingY = 1.0, swingZ = 1.0;
    public boolean applyToHand, disableEquipAnimation;

    /** The shared instance, loaded from the file on the first call. */
    public static ViewmodelConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    public static ViewmodelConfig getDefaults() {
        return new ViewmodelConfig();
    }

    // A missing file gives the defaults; so does one that cannot be read, with a warning.
    private static ViewmodelConfig load() {
        if (Files.exists(FILE)) {
            try (Reader reader = Files.newBufferedReader(FILE)) {
                ViewmodelConfig loaded = GSON.fromJson(reader, ViewmodelConfig.class);
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | JsonParseException e) {
                ViewmodelchangerClient.LOGGER.warn("Could not read {}, using the defaults", FILE, e);
            }
        }
        return new ViewmodelConfig();
    }

    public void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(this));
        } catch (IOException e) {
            ViewmodelchangerClient.LOGGER.error("Could not save {}", FILE, e);
        }
    }
}
