// Stand-in for YACL's ConfigCategory and its builder (one object); ungrouped options form a first group.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    public class_2561 name;
    public final List<OptionGroup> groups = new ArrayList<>(List.of(new OptionGroup()));

    public static ConfigCategory createBuilder() { return new ConfigCategory(); }
    public ConfigCategory name(class_2561 name) { this.name = name; return this; }
    /**
     * This stub drops the tooltip, whereas YACL keeps it for the category.
     */
    public ConfigCategory tooltip(class_2561... tooltip) { return this; }
    public ConfigCategory option(Option<?> option) { groups.get(0).option(option); return this; }
    public ConfigCategory group(OptionGroup group) { groups.add(group); return this; }
    public ConfigCategory build() { return this; }
}
