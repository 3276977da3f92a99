package com.d.mobile.gogo.tools.schema;

/**
 * Whether a jump first brings up the main page: ALWAYS (from another process), ALWAYS_NOT.
 */
public enum MainPageJumpType {
    ALWAYS, ALWAYS_NOT
}
