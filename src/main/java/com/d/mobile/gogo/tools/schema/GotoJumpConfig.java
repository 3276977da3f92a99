package com.d.mobile.gogo.tools.schema;

/**
 * How a jump is made: the caller's callback, told whether a handler took the jump.
 */
public class GotoJumpConfig {

    public interface CallBack {
        default void onJumpResult(boolean handled) {
        }
    }
}
