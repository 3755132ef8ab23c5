// Stand-in for YACL's Option and its builder (one object): a binding and the pending value the screen edits.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import net.minecraft.class_2561;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class Option<T> {
    public class_2561 name;
    public T pending;
    private T defaultValue;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;

    public static <T> Option<T> createBuilder() { return new Option<>(); }
    public Option<T> name(class_2561 name) { this.name = name; return this; }
    public Option<T> description(OptionDescription description) { return this; }

    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
        this.controller = controller.apply(this);
        return this;
    }

    public Option<T> build() { return this; }

    /** Sets the pending value from typed text, which the controller checks and fits to its range. */
    public void set(String text) { pending = controller.parse(text); }
    public void reset() { pending = defaultValue; }
    public void load() { pending = getter.get(); }
    public void apply() { if (!pending.equals(getter.get())) setter.accept(pending); }
}
