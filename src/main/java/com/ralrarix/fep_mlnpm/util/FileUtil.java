/*
 * Reads a whole file into a String with the platform default charset, and declares a StorageMode
 * enum of storage locations.
 */
package com.ralrarix.fep_mlnpm.util;

import com.talvetra.mls.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 读取文件，按4096字节分段读取；文件不存在时返回空字符串
     */
    public static String readFileToString(File file) throws IOException {
        if (!file.exists()) return "";
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        String aesString = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int readbytes = 0;
            // Only the count returned by each read is copied, because the last chunk usually fills
            // part of buf: a 5000-byte file reads 4096 bytes, then 904, then gets -1.
            while ((readbytes = bis.read(buf)) != -1) {
                baos.write(buf, 0, readbytes);
            }
            aesString = new String(baos.toByteArray());
        } catch (IOException e) {
            // The exception is logged and rethrown, so callers still see it; the finally block
            // passes both streams to IOUtils.a on success and on failure.
            e.printStackTrace();
            throw e;
        } finally {
            IOUtils.a(bis, baos);
        }
        return aesString;
    }

    /**
     * 文件保存的位置
     */
    public enum StorageMode {
        SDCARD,
        SDCARD_INNER,
        INNER
    }
}
