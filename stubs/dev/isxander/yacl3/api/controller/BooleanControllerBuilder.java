// Stand-in for YACL's BooleanControllerBuilder: a toggle taking true or false.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class BooleanControllerBuilder implements ControllerBuilder<Boolean> {
    /**
     * The option is ignored here, while YACL's builder binds its controller to that option.
     */
    public static BooleanControllerBuilder create(Option<Boolean> option) { return new BooleanControllerBuilder(); }

    @Override
    public Boolean parse(String text) {
        if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("Not true or false: " + text);
        return Boolean.valueOf(text);
    }
}
