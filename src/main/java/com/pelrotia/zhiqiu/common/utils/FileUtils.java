/*
 * File helpers for upload and download: existence and size checks, MIME lookup, a unique target
 * file for video compression, an upload folder under the internal cache, and copying an OkHttp
 * response body to disk. uploadDir is computed when the class loads, from GlobalConfig's context,
 * so GlobalConfig.init must run before FileUtils is first used.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.ResponseBody;

public class FileUtils {

    public static final String uploadDir = GlobalConfig.getAppContext().getCacheDir() + "/upload/";

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * 判断文件是否为空 仅做验证 0kb，有些无法播放的文件需要依赖播放库才能验证，不做校验
     */
    public static boolean isEmptyFile(String filePath) {
        File file = new File(filePath);
        // A missing file also reports length 0, so this returns true for a path that does not
        // exist.
        return file.length() == 0;
    }

    /**
     * 压缩视频
     */
    public static String compressVideo(String videoPath) {
        // A random UUID name gives each call its own output file. The path is returned only when
        // the call below reports true; otherwise the result is null.
        String compressPath = FilePathUtils.getCacheDirPath() + "/" + UUID.randomUUID() + ".mp4";
        File file = new File(compressPath);
        if (file.exists()) {
            file.delete();
        }
        boolean result = VideoCompress.a(videoPath, compressPath);
        if (result) {
            return compressPath;
        }
        return null;
    }

    /**
     * 获取文件mime_type
     *
     * @param url url可以是文件路径，也可以是Uri对象的toString
     */
    public static String getMimeType(String url) {
        String type = null;
        Uri uri = Uri.parse(url);

        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = GlobalConfig.getAppContext().getContentResolver();
            type = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return type;
    }

    public static String getUploadDir() {
        File dir = new File(uploadDir);
        // A plain file at the folder's path is deleted first so that mkdir can create the folder.
        // mkdir makes only the last level, so the cache directory must already exist.
        if (dir.exists() && dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        return uploadDir;
    }


    public static String saveResponseBody(ResponseBody body, String targetDirPath, String outputFileName) {
        File targetDir = new File(targetDirPath);

        // 确保目标目录存在
        if (!targetDir.exists() || !targetDir.isDirectory()) {
            targetDir.mkdirs();
        }

        // 创建输出文件
        File outputFile = new File(targetDir, outputFileName);

        // Copies the body in 4096-byte chunks and returns the new file's absolute path, or null on
        // an IOException. A file with the same name is overwritten.
        InputStream inputStream = body.byteStream();
        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                // 写入数据
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();

            // 返回保存的文件路径
            return outputFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // 关闭流
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
