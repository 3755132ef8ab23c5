/*
 * Client entry point that runs once at client start. It first obtains the shared config instance,
 * then registers the command class with Fabric's client command callback so /viewmodelchanger is
 * available, and finally logs one line through the logger named by MOD_ID.
 */
package me.zhai.viewmodelchanger.client;

import me.zhai.viewmodelchanger.client.command.ViewmodelCommand;
import me.zhai.viewmodelchanger.client.config.ViewmodelConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ViewmodelchangerClient implements ClientModInitializer {
	public static final String MOD_ID = "viewmodelchanger";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		ViewmodelConfig.getInstance();
		
		ClientCommandRegistrationCallback.EVENT.register(ViewmodelCommand::register);
		
		LOGGER.info("ViewModelChanger initialized!");
	}

}
