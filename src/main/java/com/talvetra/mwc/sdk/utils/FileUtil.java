package com.talvetra.mwc.sdk.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * @Description 文件工具类
 */
public class FileUtil {

    @Nullable
    public static String readFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) return null;
        // 去掉 file:/// 前缀
        if (fileName.startsWith("file:///")) {
            fileName = fileName.substring(8);
        }
        StringBuilder builder = new StringBuilder();
        FileInputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            inputStream = new FileInputStream(fileName);//打开文件
            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);//定义读入编码类型
            BufferedReader br = new BufferedReader(reader);//读入数据流
            while (true) {
                String line = br.readLine();
                //读入数据每一行
                if (line == null) {
                    break;
                }
                // Every line gets a trailing newline, including the last, so a file without a
                // final newline gains one.
                builder.append(line).append("\n");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseableUtil.closeQuietly(reader, inputStream);
        }
        // An empty builder gives null, which covers an empty file and a failure before the first
        // line; a read that fails partway still returns what was gathered.
        return builder.length() == 0 ? null : builder.toString();
    }
}
