/*
 * Combines and masks integer flag words with plain bitwise operations; lint's WrongConstant check
 * is suppressed because the results are not declared constants.
 */
package app.player.compat;

import android.annotation.SuppressLint;

/**
 * 播放器Flag工具集
 */
public final class FlagUtils {

    /**
     * ORing with two zeros returns flags unchanged.
     */
    public static int normalizeFlags(final int flags) {
        return combineFlags(flags, 0, 0);
    }

    @SuppressLint("WrongConstant")
    public static int combineFlags(final int flags, final int otherFlags, final int moreFlags) {
        return flags | otherFlags | moreFlags;
    }

    @SuppressLint("WrongConstant")
    public static int getSelectionFlags(final int flags) {
        // Keeps the low three bits: 0x2F & 7 = 7.
        return flags & 7;
    }

    @SuppressLint("WrongConstant")
    public static int getTypeFlags(final int flags) {
        return flags & 0x20;
    }

    @SuppressLint("WrongConstant")
    public static int getRoleFlags(final int flags) {
        // 0x2F & 0x18 keeps bits 3 and 4, giving 0x08.
        return flags & 0x18;
    }
}
