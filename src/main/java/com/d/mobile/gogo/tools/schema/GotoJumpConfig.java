package com.d.mobile.gogo.tools.schema;

/**
 * Settings of a schema jump; CallBack is what a caller hands in to hear about the jump.
 */
public interface GotoJumpConfig {

    interface CallBack {
    }
}
