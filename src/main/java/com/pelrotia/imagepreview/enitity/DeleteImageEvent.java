package com.pelrotia.imagepreview.enitity;

/**
 * Posted on LiveEventBus (key: the class's simple name) when the preview's delete button removes
 * the page at position.
 */
public class DeleteImageEvent {

    private final int position;

    public DeleteImageEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
