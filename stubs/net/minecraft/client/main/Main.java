// Stand-in for the Minecraft client's main with Fabric's hooks: calls the entrypoints, then reads text commands.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.gui.YACLScreen;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import java.io.*;
import java.util.*;

/**
 * Unlike the real client, which opens a game window, this stub runs the entrypoints and then reads
 * text commands from standard input, one per line.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        String modId = loader.mod.get("id").getAsString();
        // Only the mod's en_us file is loaded, unlike Minecraft, which also loads the selected
        // language.
        try (InputStreamReader lang = new InputStreamReader(Main.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"))) {
            class_2561.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
        }
        for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
        if (Boolean.getBoolean("fabric-api.datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint mod : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                mod.onInitializeDataGenerator(generator);
            }
            System.out.println("Data generation: " + generator.packs + " pack(s) created for " + modId);
            return;
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        FabricClientCommandSource source = new FabricClientCommandSource() {};
        class_310 client = class_310.method_1551();
        class_742 player = new class_742();
        class_759 renderer = new class_759(player);
        float swingProgress = 0.0F;
        String shown = "(no screen)";
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "modmenu" -> client.method_1507(loader.getEntrypoints("modmenu", ModMenuApi.class).get(0)
                            .getModConfigScreenFactory().create(new class_437(new class_2561("Mods"))));
                    case "set" -> configScreen(client).set(Integer.parseInt(words[1]), words[2]);
                    case "reset" -> configScreen(client).reset(Integer.parseInt(words[1]));
                    case "save" -> configScreen(client).save();
                    case "close" -> configScreen(client).close();
                    case "hold" -> player.hands[words[1].equals("main") ? 0 : 1] = new class_1799(words[2]);
                    case "mainhand" -> player.mainArm = player.mainArm.method_5928();
                    case "swing" -> swingProgress = Float.parseFloat(words[1]);
                    case "render" -> renderer.renderFrame(swingProgress, new class_11659());
                    default -> {
                        if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown command: " + line);
                        dispatcher.execute(line.substring(1), source);
                    }
                }
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println(e.getMessage());
            }
            // Queued client tasks run once after each input line here, not every frame as in
            // Minecraft.
            client.runTasks();
            String screen = Objects.toString(client.field_1755, "(no screen)");
            if (!screen.equals(shown)) System.out.println(shown = screen);
        }
    }

    private static YACLScreen configScreen(class_310 client) {
        if (client.field_1755 instanceof YACLScreen screen) return screen;
        throw new IllegalStateException("No config screen is open");
    }
}
