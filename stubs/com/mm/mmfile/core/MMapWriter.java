/*
 * Stands in for the file logger's native mmap writer. Lines go to a buffer file in the cache dir
 * (<prefix>.mmap, kept across a crash like the mapped buffer); flush() appends the buffer to
 * <logDir>/<prefix>_<yyyyMMdd>.xlog, gzip-compressed per flush when asked (the file is then a run of
 * gzip members), the common info line first in a new file. Encryption is not done.
 */
package com.mm.mmfile.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

public class MMapWriter {
    /** The buffer is flushed once it holds this many bytes. */
    public static final int BUFFER_LIMIT = 150 * 1024;

    private final File buffer;
    private final File logDir;
    private final String prefix;
    private final boolean compress;
    private final String header;
    private final IMMFileEventListener listener;

    public MMapWriter(String cacheDir, String logDir, String prefix, boolean compress, String header,
                      IMMFileEventListener listener) {
        this.logDir = new File(logDir);
        this.logDir.mkdirs();
        File cache = new File(cacheDir);
        cache.mkdirs();
        this.buffer = new File(cache, prefix + ".mmap");
        this.prefix = prefix;
        this.compress = compress;
        this.header = header;
        this.listener = listener;
        flush();
    }

    public synchronized void write(String line) {
        try (OutputStream out = new FileOutputStream(buffer, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            event(1, e.toString());
            return;
        }
        if (buffer.length() >= BUFFER_LIMIT) {
            flush();
        }
    }

    public synchronized void flush() {
        if (!buffer.isFile() || buffer.length() == 0) {
            return;
        }
        try {
            byte[] data = Files.readAllBytes(buffer.toPath());
            File logFile = currentLogFile();
            boolean fresh = !logFile.exists();
            if (fresh && header != null) {
                data = concat((header + "\n").getBytes(StandardCharsets.UTF_8), data);
            }
            try (OutputStream out = new FileOutputStream(logFile, true)) {
                out.write(compress ? gzip(data) : data);
            }
            new FileOutputStream(buffer).close();
            if (fresh) {
                event(10000, logDir.getAbsolutePath());
            }
        } catch (IOException e) {
            event(2, e.toString());
        }
    }

    public File currentLogFile() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return new File(logDir, prefix + "_" + day + ".xlog");
    }

    private void event(int errno, String message) {
        if (listener != null) {
            listener.onEvent(errno, message);
        }
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
