/*
 * Reads cached-content attributes stored under fixed keys in ContentMetadata: the content length
 * and a redirect URI.
 */
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public final class ContentMetadataHelper {
    public static long getContentLength(ContentMetadata contentMetadata) {
        // A missing "exo_len" entry yields -1, so callers can tell an unknown length apart from a
        // length of zero.
        return contentMetadata.get("exo_len", -1L);
    }

    @Nullable
    public static Uri getRedirectedUri(ContentMetadata contentMetadata) {
        String s = contentMetadata.get("exo_redir", (String) null);
        if (s == null) {
            // No "exo_redir" entry means no redirect, so null is returned before Uri.parse can
            // run.
            return null;
        }
        return Uri.parse(s);
    }
}
