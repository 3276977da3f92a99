package com.mm.mmfile.core;

/**
 * Receives the writer's events: an event number and its message.
 */
public interface IMMFileEventListener {
    void onEvent(int errno, String message);
}
