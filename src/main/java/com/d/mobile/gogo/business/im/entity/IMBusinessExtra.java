/*
 * Builds the string map of business extras attached to an IM message for one kind of chat. Each
 * constant's businessExtra hands itself and its value to get. Because value is a mutable field on
 * the enum constant, every caller shares it, so setValue must run on that constant before
 * businessExtra for the id to be included. of selects a constant by its exact name.
 */
package com.d.mobile.gogo.business.im.entity;

import android.text.TextUtils;

import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.HashMap;
import java.util.Map;

public enum IMBusinessExtra {

    singleChat("paperBallID") {
        @Override
        public HashMap<String, String> businessExtra(Map<String, String> src) {
            return IMBusinessExtra.get(this, src, value);
        }
    }, studyRoomChat("paperBallID") {
        @Override
        public HashMap<String, String> businessExtra(Map<String, String> src) {
            return IMBusinessExtra.get(this, src, value);
        }
    }, discordChannel("discordChannel") {
        @Override
        public HashMap<String, String> businessExtra(Map<String, String> src) {
            return IMBusinessExtra.get(this, src, value);
        }
    };
    public static final String DISCORD_CHANNEL_ID = "discordChannel";
    public String value;
    public String key;

    IMBusinessExtra(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public abstract HashMap<String, String> businessExtra(Map<String, String> src);

    /**
     * Copies src so the caller's map is untouched, then adds the constant's name mapped to itself
     * and its key mapped to value as converted by RR.toStringOrEmpty; these puts override the same
     * keys already in src. For example, singleChat with src {a=b} gives a, singleChat=singleChat
     * and paperBallID.
     */
    private static HashMap<String, String> get(IMBusinessExtra instance, Map<String, String> src, String value) {
        HashMap<String, String> map;
        if (Cu.isMapNotEmpty(src)) {
            map = new HashMap<>(src);
        } else {
            map = new HashMap<>();
        }
        map.put(instance.name(), instance.name());
        map.put(instance.key, RR.toStringOrEmpty(value));
        return map;
    }

    /**
     * Comparison is exact and case-sensitive; a null or unknown name, such as "group", falls back
     * to singleChat.
     */
    public static IMBusinessExtra of(String src) {
        for (IMBusinessExtra instance : IMBusinessExtra.values()) {
            if (TextUtils.equals(instance.name(), src)) {
                return instance;
            }
        }
        return singleChat;
    }

}
