package com.talvetra.mwc.sdk.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvetra.mwc.sdk.MWCEngine;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @Description 资源工具类
 */
public class AssetsUtil {

    /**
     * 读取Assets下的资源，无错误处理
     */
    public static String readAssetText(String filename) {
        return readAssetText(filename, null);
    }

    /**
     * 读取Assets下的资源文件
     */
    public static String readAssetText(String filename, @Nullable ErrorHandler errorHandler) {
        // A null or empty name returns null before any stream is opened.
        if (TextUtils.isEmpty(filename)) return null;
        InputStream assetsInputStream = null;
        BufferedInputStream bufferedinputstream = null;
        ByteArrayOutputStream result = null;
        String resultString = null;

        try {
            if (filename.startsWith("assets:///")) {
                // assets:/// 前缀时从 classpath 的 /assets/ 目录读取
                String assetsPath = filename.substring(10);
                assetsInputStream = AssetsUtil.class.getResourceAsStream("/assets/" + assetsPath);
            } else {
                assetsInputStream = MWCEngine.getContext()
                        .getResources()
                        .getAssets()
                        .open(filename);
            }
            bufferedinputstream = new BufferedInputStream(assetsInputStream);
            result = new ByteArrayOutputStream();

            //一次读取2048个字节
            byte[] buffer = new byte[2048];
            int ch;
            while ((ch = bufferedinputstream.read(buffer)) != -1) {
                result.write(buffer, 0, ch);
            }

            // Decodes the collected bytes with the platform default charset.
            resultString = new String(result.toByteArray());

        } catch (IOException e) {
            // Without a handler the stack trace is printed; in both cases the method then returns
            // null, because resultString is assigned only at the end of the try block.
            if (errorHandler == null) {
                e.printStackTrace();
            } else {
                errorHandler.onError(e);
            }
        } finally {
            // Closes the buffered wrapper, the byte buffer and the raw stream, any of which may
            // still be null here.
            CloseableUtil.closeQuietly(bufferedinputstream, result, assetsInputStream);
        }
        return resultString;
    }


    /**
     * Callback that receives the exception when reading fails.
     */
    public interface ErrorHandler {
        void onError(Exception e);
    }
}
