/*
 * Describes one byte range of a download: from, now and to mark its start, progress point and end.
 * It converts to and from a flat JSON object keyed by field name, with needCoo stored as 1 or 0.
 */
package com.talvetra.downloader.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfo {
    public String url;
    public String label;
    public boolean needCoo;
    public int index;

    public String fileName;
    public String filePath;

    public long from;//开始下载的字节
    public long now;//当前下载好字节的位置
    public long to;//终点

    public DownloadInfo() {
    }

    /**
     * 解析json
     * url,index,from,now,to,needCoo
     */
    public void readFromJson(JSONObject jsonObject) throws JSONException {
        // The opt getters return "", 0 or 0L for missing keys instead of throwing, so a partial
        // object still loads with default values.
        url = jsonObject.optString("url");// optString返回指定的key的字符串
        index = jsonObject.optInt("index");// optInt ：返回int
        from = jsonObject.optLong("from");
        now = jsonObject.optLong("now");
        to = jsonObject.optLong("to");
        // Any value other than 1, including a missing key, reads as false.
        needCoo = jsonObject.optInt("needCoo") == 1;
    }

    /**
     * 转换成json
     */
    public JSONObject toJson() {
        // label, fileName and filePath are not part of the JSON and come back unset after a round
        // trip.
        JSONObject obj = new JSONObject();
        try {
            obj.put("url", url);
            obj.put("index", index);
            obj.put("from", from);
            obj.put("now", now);
            obj.put("to", to);
            obj.put("needCoo", needCoo ? 1 : 0);
        } catch (JSONException ignored) {
        }
        return obj;
    }
}
