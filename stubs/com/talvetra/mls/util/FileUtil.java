// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the engine's file helpers.
package com.talvetra.mls.util;

import com.talvetra.mls.global.LuaViewConfig;
import com.talvetra.mls.utils.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    /** The engine's root directory. */
    public static File r() {
        LuaViewConfig config = LuaViewConfig.b();
        File root = config != null ? config.e() : new File(AppContext.getContext().getFilesDir(), "mls");
        root.mkdirs();
        return root;
    }

    /** The absolute path of a script path, relative ones taken under the root directory. */
    public static String o(String path) {
        if (path == null) return null;
        return path.startsWith("/") || path.contains("://") ? path : new File(r(), path).getAbsolutePath();
    }

    /** Unzips a stream into a directory. */
    public static void B(String dir, InputStream in) throws IOException {
        File base = new File(dir).getCanonicalFile();
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        byte[] buf = new byte[8192];
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(base, entry.getName());
            if (!out.getCanonicalPath().startsWith(base.getPath() + File.separator)) {
                throw new IOException("unsafe zip entry " + entry.getName());
            }
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = zip.read(buf)) != -1) os.write(buf, 0, n);
            }
        }
    }

    /** Deletes a file or a directory tree. */
    public static boolean g(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) g(child);
        }
        return file.delete();
    }

    public static byte[] fastReadBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) off += n;
            return data;
        }
    }
}
