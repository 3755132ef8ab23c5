// Stand-in for YACL's OptionGroup and its builder (one object): a named list of options.
package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

import java.util.ArrayList;
import java.util.List;

public class OptionGroup {
    public class_2561 name;
    public final List<Option<?>> options = new ArrayList<>();

    public static OptionGroup createBuilder() { return new OptionGroup(); }
    public OptionGroup name(class_2561 name) { this.name = name; return this; }
    public OptionGroup description(OptionDescription description) { return this; }
    public OptionGroup option(Option<?> option) { options.add(option); return this; }
    public OptionGroup build() { return this; }
}
