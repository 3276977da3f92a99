/*
 * Writes each map entry as one zip entry named by its key, with its value's UTF-8 bytes as
 * content, in the map's iteration order. The whole archive is built in memory.
 */
package com.ralrarix.fep_mlnpm.reader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Builds package zips for the tests: file name to text. */
public final class ZipMaker {
    public static byte[] zip(Map<String, String> files) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The try block closes the zip stream, which writes the archive's central directory.
        // toByteArray runs only after that, so the bytes form a complete zip.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, String> f : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
