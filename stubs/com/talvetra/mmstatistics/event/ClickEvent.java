/*
 * Stands in for the statistics SDK's click event (see Event).
 */
package com.talvetra.mmstatistics.event;

public class ClickEvent extends Event<ClickEvent> {
    private ClickEvent() {
        super("click");
    }

    public static ClickEvent create() {
        return new ClickEvent();
    }
}
