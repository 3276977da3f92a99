package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.offline.DownloadCursor;

/**
 * Advances a DownloadCursor by one row using its absolute positioning.
 */
public final class DownloadCursorHelper {
    public static boolean moveToNext(DownloadCursor cursor) {
        // Moves to the current position plus one and returns whatever moveToPosition reports, so
        // the caller can tell whether the step landed on a row.
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }
}
