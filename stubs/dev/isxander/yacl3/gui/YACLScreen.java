// Stand-in for YACL's config screen: numbered options with pending values; set, reset, save, close to parent.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.class_310;
import net.minecraft.class_437;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws nothing and takes edits by 1-based option number through set and reset, while
 * YACL's screen draws widgets that the player edits directly.
 */
public class YACLScreen extends class_437 {
    private final YetAnotherConfigLib config;
    private final class_437 parent;
    private final List<Option<?>> options = new ArrayList<>();

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title);
        this.config = config;
        this.parent = parent;
        config.categories.forEach(category -> category.groups.forEach(group -> options.addAll(group.options)));
        options.forEach(Option::load);
    }

    public void set(int number, String text) { options.get(number - 1).set(text); }
    public void reset(int number) { options.get(number - 1).reset(); }

    public void save() {
        options.forEach(Option::apply);
        config.save.run();
    }

    public void close() { class_310.method_1551().method_1507(parent); }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title.getString());
        for (ConfigCategory category : config.categories) {
            text.append("\n[").append(category.name.getString()).append(']');
            for (OptionGroup group : category.groups) {
                if (group.name != null) text.append('\n').append(group.name.getString()).append(':');
                for (Option<?> option : group.options) {
                    text.append('\n').append(options.indexOf(option) + 1).append(". ")
                            .append(option.name.getString()).append(": ").append(option.pending);
                }
            }
        }
        return text.toString();
    }
}
