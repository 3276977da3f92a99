// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): closing streams.
package com.talvetra.mls.utils;

import java.io.Closeable;

public class IOUtils {
    public static void a(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (Exception ignore) {
            }
        }
    }
}
