// Stand-in for YACL's DoubleSliderControllerBuilder: a number rounded to the step and kept in the range.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class DoubleSliderControllerBuilder implements ControllerBuilder<Double> {
    private double min;
    private double max;
    private double step;

    /**
     * The option is ignored here, while YACL's builder ties the slider to that option.
     */
    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        return new DoubleSliderControllerBuilder();
    }

    public DoubleSliderControllerBuilder range(Double min, Double max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public DoubleSliderControllerBuilder step(Double step) { this.step = step; return this; }

    @Override
    public Double parse(String text) {
        return Math.max(min, Math.min(max, Math.round(Double.parseDouble(text) / step) / (1 / step)));
    }
}
