/*
 * Writes a file or a directory tree into a caller-owned ZipOutputStream, recursing over directory
 * children. A file becomes one entry whose name is rootPath, or the file's own name when rootPath
 * is empty, filled in 2048-byte chunks. With keepDirStructure each child is named rootPath/child
 * and an empty directory becomes a rootPath/ entry; without it each child gets its bare name.
 */
package com.mm.rifle;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static void zipFile(File resFile, ZipOutputStream zipout, String rootPath, boolean keepDirStructure) {
        int BUFFER = 2048;
        byte buffer[] = new byte[BUFFER];
        if (resFile.isFile()) {
            FileInputStream in = null;
            try {
                ZipEntry entry = new ZipEntry(TextUtils.isEmpty(rootPath) ? resFile.getName() : rootPath);
                zipout.putNextEntry(entry);
                // 向压缩文件中输出数据
                in = new FileInputStream(resFile);
                int realLength;
                while ((realLength = in.read(buffer)) != -1) {
                    zipout.write(buffer, 0, realLength);
                }
            } catch (IOException e) {
                CrashLog.logThrowable(e);
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    // The entry is closed even after a read failure, so the stream can accept the
                    // next entry.
                    zipout.closeEntry();
                } catch (IOException e) {
                    CrashLog.logThrowable(e);
                }
            }
        } else {
            // listFiles returns null when the path is not a directory or cannot be read, which is
            // then handled like an empty directory.
            File[] children = resFile.listFiles();
            if (children == null || children.length == 0) {
                if (keepDirStructure) {

                    try {
                        // A trailing slash is what marks a directory entry in the zip.
                        zipout.putNextEntry(new ZipEntry(rootPath + "/"));
                        zipout.closeEntry();
                    } catch (IOException e) {
                        CrashLog.logThrowable(e);
                    }
                }
            } else {
                for (File child : children) {
                    // 判断保持原来的目录结构
                    if (keepDirStructure) {
                        // 注意：file.separator不能在这里使用
                        // 保持目录结构
                        zipFile(child, zipout, rootPath + "/" + child.getName(), true);
                    } else {
                        // Bare names flatten the tree: zipping logs, the file logs/a/b.txt becomes
                        // entry b.txt, and empty subdirectories add no entry.
                        zipFile(child, zipout, child.getName(), false);
                    }
                }
            }
        }
    }
}
