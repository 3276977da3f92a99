/*
 * Holds default answers for metadata entries: no fields are added to a MediaMetadata builder, and
 * no format or raw data is reported for any entry.
 */
package com.google.android.exoplayer2.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataHelper {
    public static void populateMediaMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {}

    @Nullable
    public static Format getEntryFormat(Metadata.Entry entry) {
        // Returns null for every entry, so callers must handle a missing format.
        return null;
    }

    @Nullable
    public static byte[] getEntryData(Metadata.Entry entry) {
        return null;
    }
}
