/*
 * Common entry point for Fabric; its initializer is empty, so no setup runs here.
 */
package me.zhai.viewmodelchanger;

import net.fabricmc.api.ModInitializer;

public class Viewmodelchanger implements ModInitializer {
		@Override
		public void onInitialize() {
		}
}
