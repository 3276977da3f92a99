/*
 * Small JSON, number and color helpers. sortKeys rebuilds an object with its keys in sorted order
 * and every value as a string. buildMessage wraps a name, a worker id and data into one JSON
 * string. normalizeColor resolves color names through ColorValues and expands short hex codes.
 */
package com.talvetra.mwc.sdk.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvetra.mwc.sdk.modules.canvas.ColorValues;

import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

    public static JSONObject sortKeys(JSONObject obj) {
        try {
            if (obj == null) {
                // A null input gives an empty object rather than null, and so does any exception
                // below.
                return new JSONObject();
            }
            String tag;
            Iterator iter = obj.keys();
            // TreeMap sorts keys in natural String order, so b, a, C comes out as C, a, b.
            SortedMap<String, String> tempMap = new TreeMap<>();
            while (iter.hasNext()) {
                tag = (String) iter.next();
                // Concatenation turns every value into text: numbers and nested objects become
                // strings, and a JSON null becomes "null".
                String value = obj.opt(tag) + "";
                tempMap.put(tag, value);
            }
            return new JSONObject(tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }


    public static boolean isPositiveFinite(float n) {
        // Zero, negatives, NaN and positive infinity all give false, while 0.5f gives true.
        return n > 0 && !Float.isNaN(n) && n != Float.POSITIVE_INFINITY;
    }

    public static String buildMessage(String name, String workerId,JSONObject data){
        // Fills an anonymous JSONObject subclass in its initializer; a failed put is only printed,
        // and the keys after it stay unset.
        JSONObject json = new JSONObject() {
            {
                try {
                    put("name", name);
                    put("workerId", workerId);
                    put("data", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
       return json.toString();
    }

    /**
     * 颜色字符串标准化：颜色名称转为色值，#rgb 扩展为 #rrggbb，#rrggbb 与 #rrggbbaa 原样返回，其余返回 null
     */
    @Nullable
    public static String normalizeColor(String pureColor) {
        if (TextUtils.isEmpty(pureColor)) {
            return null;
        }
        pureColor = pureColor.trim();

        // A color name that resolves wins over hex parsing; an unknown name falls through to the
        // hex check.
        final String color = ColorValues.getHex(pureColor);
        if(!TextUtils.isEmpty(color)){//能够 解析颜色名称
            return color;
        }

        // Only 3, 6 or 8 hex digits after # pass, so #1234 returns null.
        if (Pattern.matches("^#([a-f0-9A-F]{3}|[a-f0-9A-F]{6}|[a-f0-9A-F]{8})$", pureColor)) {
            final int lens = pureColor.length();
            if (lens == 4) {
                // 色彩代码 #abc 格式化 to #aabbcc
                final char[] arr = pureColor.toCharArray();
                // Each digit is doubled and its case is kept, e.g. #f0A becomes #ff00AA.
                return String.format("#%s%s%s%s%s%s", arr[1], arr[1], arr[2], arr[2], arr[3], arr[3]);
            } else if (lens == 7 || lens == 9) {
                return pureColor;
            }
        }
        return null;
    }
}
