/*
 * Reports the response headers of a DataSource as always empty.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceHelper {
    public static Map getResponseHeaders(DataSource dataSource) {
        // An empty immutable map, so callers cannot add entries to it.
        return Collections.emptyMap();
    }
}
