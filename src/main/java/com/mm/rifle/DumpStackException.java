package com.mm.rifle;

/**
 * The stack of a crash could not be built or written.
 */
public class DumpStackException extends Exception {
    public DumpStackException(Throwable cause) {
        super(cause);
    }
}
