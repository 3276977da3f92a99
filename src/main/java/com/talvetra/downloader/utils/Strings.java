/*
 * Takes the last path segment of a URL, without its query or its last extension.
 */
package com.talvetra.downloader.utils;

import android.text.TextUtils;

public class Strings {

    /**
     * For example, ".../a/file.tar.gz?x=1" gives "file.tar.gz" and then "file.tar", since only the
     * last dot is cut. Null or empty input gives "".
     */
    public static String extractFileNameWithoutExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            int slashIndex = url.lastIndexOf("/");
            int queryIndex = url.lastIndexOf("?");
            String fileName;
            // A "?" that comes before the last slash is not treated as a query marker, so the
            // whole tail after the slash is kept.
            if (queryIndex > slashIndex) {
                fileName = url.substring(slashIndex + 1, queryIndex);
            } else {
                fileName = url.substring(slashIndex + 1);
            }

            return fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
        }
    }

}
