/*
 * Stands in for the statistics SDK's exposure event (see Event).
 */
package com.talvetra.mmstatistics.event;

public class ExposureEvent extends Event<ExposureEvent> {
    public enum Type {
        Normal, Recommend
    }

    public final Type type;

    private ExposureEvent(Type type) {
        super("exposure");
        this.type = type;
    }

    public static ExposureEvent create(Type type) {
        return new ExposureEvent(type);
    }
}
