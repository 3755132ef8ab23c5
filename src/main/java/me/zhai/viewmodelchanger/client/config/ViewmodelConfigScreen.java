/*
 * Builds the mod's settings screen with YetAnotherConfigLib; both the chat command and the Mod
 * Menu button open it. Every call reads the live config object and a separate defaults object,
 * then assembles one category. That category holds a master enabled toggle, followed by four
 * groups of X/Y/Z double sliders for position offsets, scale, rotation and swing, and a fifth
 * group with two extra toggles. Each option binds a getter and a setter directly to a public field
 * of the live config. The builder's save hook calls that config's save method, so persisting edits
 * depends entirely on that method.
 */
package me.zhai.viewmodelchanger.client.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Fabric's environment marker limits this class to the client side, which matches both of its
 * callers, since each of them carries the same marker.
 */
@Environment(EnvType.CLIENT)
public class ViewmodelConfigScreen {
    /**
     * Returns a newly built screen on every call and caches nothing, so reopening it always shows
     * the config values as they are at that moment. The parent is handed to generateScreen at the
     * end and is the screen YACL goes back to when this one closes. The command passes whatever
     * screen is current when its task runs, and Mod Menu passes the screen it was opened from.
     * Options appear in the order they are added to the builder. The enabled toggle therefore sits
     * above all groups, and the groups follow in the order position, scale, rotation, swing,
     * additional.
     */
    public static class_437 createScreen(class_437 parent) {
        // The live instance is captured once here and closed over by every getter, every setter
        // and the save hook, so all options on one screen write to the same object. The setters
        // assign straight to its public fields with no checks, and YACL calls them when the user
        // applies changes, not while a slider moves. The save hook then runs config::save. Slider
        // ranges are the only limits set here. For example, offsets land between -2.0 and 2.0 in
        // 0.01 steps, which is 400 steps or 401 positions. Scale cannot drop below 0.1, which
        // keeps it from reaching zero.
        ViewmodelConfig config = ViewmodelConfig.getInstance();
        // Used only as the first argument of each binding, which is the value YACL restores when
        // an option is reset to its default; this file never writes to it. Its fields are read
        // while the screen is built, so a default changed later only shows up in screens built
        // afterwards. The ranges of the other sliders work out as follows. Rotation runs from
        // -180.0 to 180.0 in whole steps of 1.0, giving 361 positions. Scale runs from 0.1 to 3.0
        // at 0.01, giving 290 steps or 291 positions. Swing runs from 0.0 to 3.0 at 0.01, giving
        // 301 positions, and unlike scale it can reach 0.0.
        ViewmodelConfig defaults = ViewmodelConfig.getDefaults();
        
        // Each option's label and tooltip come from keys shaped like
        // config.viewmodelchanger.<name> and config.viewmodelchanger.<name>.tooltip, passed to
        // class_2561.method_43471. Groups use config.viewmodelchanger.group.<name> the same way.
        // Adding an option therefore takes a field on the config and on the defaults, a binding
        // here, and a matching pair of keys. The three Boolean options use
        // BooleanControllerBuilder::create directly. Every Double option instead wraps
        // DoubleSliderControllerBuilder.create with its own range and step. The type argument
        // given to Option.createBuilder fixes the type that the getter and setter lambdas carry.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43471("config.viewmodelchanger.title"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471("config.viewmodelchanger.category.general"))
                        .tooltip(class_2561.method_43471("config.viewmodelchanger.category.general.tooltip"))
                        

                        .option(Option.<Boolean>createBuilder()
                                .name(class_2561.method_43471("config.viewmodelchanger.enabled"))
                                .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.enabled.tooltip")))
                                .binding(defaults.enabled, () -> config.enabled, val -> config.enabled = val)
                                .controller(BooleanControllerBuilder::create)
                                .build())
                        

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.viewmodelchanger.group.position"))
                                .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.group.position.tooltip")))
                                
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.offsetX"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.offsetX.tooltip")))
                                        .binding(defaults.offsetX, () -> config.offsetX, val -> config.offsetX = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(-2.0, 2.0)
                                                .step(0.01))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.offsetY"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.offsetY.tooltip")))
                                        .binding(defaults.offsetY, () -> config.offsetY, val -> config.offsetY = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(-2.0, 2.0)
                                                .step(0.01))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.offsetZ"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.offsetZ.tooltip")))
                                        .binding(defaults.offsetZ, () -> config.offsetZ, val -> config.offsetZ = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(-2.0, 2.0)
                                                .step(0.01))
                                        .build())
                                .build())
                        

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.viewmodelchanger.group.scale"))
                                .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.group.scale.tooltip")))
                                
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.scaleX"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.scaleX.tooltip")))
                                        .binding(defaults.scaleX, () -> config.scaleX, val -> config.scaleX = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(0.1, 3.0)
                                                .step(0.01))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.scaleY"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.scaleY.tooltip")))
                                        .binding(defaults.scaleY, () -> config.scaleY, val -> config.scaleY = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(0.1, 3.0)
                                                .step(0.01))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.scaleZ"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.scaleZ.tooltip")))
                                        .binding(defaults.scaleZ, () -> config.scaleZ, val -> config.scaleZ = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(0.1, 3.0)
                                                .step(0.01))
                                        .build())
                                .build())
                        

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.viewmodelchanger.group.rotation"))
                                .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.group.rotation.tooltip")))
                                
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.rotationX"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.rotationX.tooltip")))
                                        .binding(defaults.rotationX, () -> config.rotationX, val -> config.rotationX = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(-180.0, 180.0)
                                                .step(1.0))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.rotationY"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.rotationY.tooltip")))
                                        .binding(defaults.rotationY, () -> config.rotationY, val -> config.rotationY = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(-180.0, 180.0)
                                                .step(1.0))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.rotationZ"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.rotationZ.tooltip")))
                                        .binding(defaults.rotationZ, () -> config.rotationZ, val -> config.rotationZ = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(-180.0, 180.0)
                                                .step(1.0))
                                        .build())
                                .build())
                        

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.viewmodelchanger.group.swing"))
                                .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.group.swing.tooltip")))
                                
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.swingX"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.swingX.tooltip")))
                                        .binding(defaults.swingX, () -> config.swingX, val -> config.swingX = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(0.0, 3.0)
                                                .step(0.01))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.swingY"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.swingY.tooltip")))
                                        .binding(defaults.swingY, () -> config.swingY, val -> config.swingY = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(0.0, 3.0)
                                                .step(0.01))
                                        .build())
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.swingZ"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.swingZ.tooltip")))
                                        .binding(defaults.swingZ, () -> config.swingZ, val -> config.swingZ = val)
                                        .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                                                .range(0.0, 3.0)
                                                .step(0.01))
                                        .build())
                                .build())
                        

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471("config.viewmodelchanger.group.additional"))
                                .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.group.additional.tooltip")))
                                
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.applyToHand"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.applyToHand.tooltip")))
                                        .binding(defaults.applyToHand, () -> config.applyToHand, val -> config.applyToHand = val)
                                        .controller(BooleanControllerBuilder::create)
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43471("config.viewmodelchanger.disableEquipAnimation"))
                                        .description(OptionDescription.of(class_2561.method_43471("config.viewmodelchanger.disableEquipAnimation.tooltip")))
                                        .binding(defaults.disableEquipAnimation, () -> config.disableEquipAnimation, val -> config.disableEquipAnimation = val)
                                        .controller(BooleanControllerBuilder::create)
                                        .build())
                                .build())
                        .build())
                .save(config::save)
                .build()
                .generateScreen(parent);
    }
}
