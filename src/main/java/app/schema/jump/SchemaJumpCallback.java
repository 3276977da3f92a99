/*
 * Holds one shared GotoJumpConfig.CallBack instance, reached through INSTANCE, for callers to
 * reuse.
 */
package app.schema.jump;

import com.d.mobile.gogo.tools.schema.GotoJumpConfig;

public final class SchemaJumpCallback implements GotoJumpConfig.CallBack {

    public static final SchemaJumpCallback INSTANCE = new SchemaJumpCallback();
}
