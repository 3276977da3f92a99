/*
 * Gives the app an installation ID that persists across launches: the first call writes a random
 * UUID to a file in the app's files directory if none exists, reads the file back and caches its
 * text in a static field, so later calls touch no files.
 */
package com.talvetra.utils.tools;

import android.content.Context;

import com.talvetra.encrypt.MDString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Instation {
    public static final String installFileName = MDString.decode(new byte[]{});
    public static String installId = null;

    /**
     * Synchronized so that concurrent first calls in one process cannot both write the file; any
     * I/O failure surfaces as a RuntimeException.
     */
    public synchronized static String getInstallId(Context context) {
        File f;
        if (installId == null) {
            f = new File(context.getFilesDir(), installFileName);
            try {
                if (!f.exists())
                    writeNewInstallId(f);
                installId = readInstallId(f);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installId;
    }

    public static String readInstallId(File id) throws IOException {
        RandomAccessFile f = new RandomAccessFile(id, MDString.decode(new byte[]{}));
        // The buffer is sized from the file length and read in one go; the bytes become text with
        // the default charset.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    public static void writeNewInstallId(File id) throws IOException {
        FileOutputStream out = new FileOutputStream(id);
        String installId = UUID.randomUUID().toString();
        out.write(installId.getBytes());
        out.close();
    }
}
