// Stand-in for YACL's ControllerBuilder: turns typed text into a value for its option.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    T parse(String text);
}
