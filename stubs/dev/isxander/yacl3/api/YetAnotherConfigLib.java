// Stand-in for YACL's YetAnotherConfigLib and its builder (one object): categories and save action.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import java.util.ArrayList;
import java.util.List;

public class YetAnotherConfigLib {
    public class_2561 title;
    public final List<ConfigCategory> categories = new ArrayList<>();
    public Runnable save;

    public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }
    public YetAnotherConfigLib title(class_2561 title) { this.title = title; return this; }
    public YetAnotherConfigLib category(ConfigCategory category) { categories.add(category); return this; }
    public YetAnotherConfigLib save(Runnable save) { this.save = save; return this; }
    /**
     * build checks nothing here, while YACL's builder rejects a missing title or an empty category
     * list.
     */
    public YetAnotherConfigLib build() { return this; }
    public class_437 generateScreen(class_437 parent) { return new YACLScreen(this, parent); }
}
