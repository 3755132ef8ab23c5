/*
 * Adds a client-only /viewmodelchanger command that takes no arguments and has no permission
 * check. Running it queues a task on the client that opens the config screen, then returns at once
 * with a single success.
 */
package me.zhai.viewmodelchanger.client.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import me.zhai.viewmodelchanger.client.config.ViewmodelConfigScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.minecraft.class_7157;

@Environment(EnvType.CLIENT)
public class ViewmodelCommand {
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {
        dispatcher.register(ClientCommandManager.literal("viewmodelchanger")
                .executes(context -> {
                    // Open the screen on the client thread, after the chat screen has closed
                    class_310.method_1551().method_63588(() -> {
                        class_310 client = class_310.method_1551();
                        // client.field_1755 is read inside the queued task, so the parent is
                        // whatever screen is current when the task runs, not when the command was
                        // typed.
                        client.method_1507(ViewmodelConfigScreen.createScreen(client.field_1755));
                    });
                    // Returned before the queued task runs, so success only means the task was
                    // queued.
                    return Command.SINGLE_SUCCESS;
                }));
    }
}
