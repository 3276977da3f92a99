/*
 * Stream helpers. closeQuietly closes anything Closeable and swallows its errors, and readString
 * uses it to drain and close an input stream.
 */
package com.talvetra.mmutil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    public static void closeQuietly(Closeable c) {
        // Null is accepted, so callers can close in a finally block without a check.
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even when reading or decoding throws.
            closeQuietly(in);
        }
    }
}
