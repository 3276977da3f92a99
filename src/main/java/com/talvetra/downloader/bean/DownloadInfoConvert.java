/*
 * Lets greenDAO store a DownloadInfo array in one text column as a JSON array of the objects from
 * DownloadInfo.toJson, and rebuild the array from that text on load. Null or empty arrays are
 * stored as null, and text that fails to parse loads as null.
 */
package com.talvetra.downloader.bean;

import android.text.TextUtils;

import org.greenrobot.greendao.converter.PropertyConverter;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 下载信息转换
 */

public class DownloadInfoConvert implements PropertyConverter<DownloadInfo[], String> {
    @Override
    public DownloadInfo[] convertToEntityProperty(String databaseValue) {
        try {
            return parseJsonString(databaseValue);
        } catch (Exception e) {
            // Any parse failure becomes null rather than a partial array, so a corrupt column
            // reads the same as an empty one.
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue(DownloadInfo[] entityProperty) {
        return convertToJsonString(entityProperty);
    }

    /**
     * 转json字符串
     */
    public final String convertToJsonString(DownloadInfo[] infos) {
        // An empty array is stored as null, so after reload it comes back as null, not as a
        // zero-length array.
        if (infos == null || infos.length <= 0) return null;

        JSONArray array = new JSONArray();
        for (DownloadInfo info : infos) {
            try {
                // A null element throws here and is skipped, so the stored array can be shorter
                // than the input.
                array.put(info.toJson());
            } catch (Exception ignored) {
            }
        }
        return array.toString();
    }

    /**
     * json对象转 目标对象
     */
    public final DownloadInfo[] parseJsonString(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) return null;
        JSONArray array = new JSONArray(jsonString);
        // The result is sized from the JSON array so positions map one to one. getJSONObject
        // throws for a non-object element, and convertToEntityProperty turns that into null.
        DownloadInfo[] infos = new DownloadInfo[array.length()];

        for (int i = 0; i < array.length(); i++) {
            DownloadInfo info = new DownloadInfo();
            info.readFromJson(array.getJSONObject(i));
            infos[i] = info;
        }
        return infos;
    }
}
