/*
 * Gives Mod Menu a factory for this mod's config button: a method reference to
 * ViewmodelConfigScreen.createScreen, which receives the screen Mod Menu was showing as its
 * parent.
 */
package me.zhai.viewmodelchanger.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ViewmodelConfigScreen::createScreen;
    }
}
