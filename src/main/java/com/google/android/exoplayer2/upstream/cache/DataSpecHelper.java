/*
 * Derives the cache key for a DataSpec.
 */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSpecHelper {
    public static String getCacheKey(DataSpec dataSpec) {
        String key = dataSpec.key;
        // An explicit key wins; without one, the URI's string form is used, so two specs with no
        // key and the same URI share one cache key.
        return key == null ? dataSpec.uri.toString() : key;
    }
}
