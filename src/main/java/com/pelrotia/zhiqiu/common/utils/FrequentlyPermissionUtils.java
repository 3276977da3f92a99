/*
 * Rate-limits location permission requests. SharedPreferences keeps a JSON map from permission
 * name to the last time it was recorded, and a location permission seen again within two days
 * counts as frequent. A check that answers no also records the permission, so the next call within
 * two days returns true. Other permissions are never frequent and are never stored.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.d.utils.Cu;
import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 判断高频权限
 */
public class FrequentlyPermissionUtils {
    private static final String KEY_FREQUENTLY_PERMISSIONS = "key_frequently_permissions";
    private static final String NAME_FREQUENTLY_PERMISSIONS = "sp_frequently_permissions";

    public static final List<String> LOCATION_PERMISSIONS = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

    /**
     * Stops at the first frequent permission, so the permissions after it are neither checked nor
     * stamped. Any exception counts as not frequent.
     */
    public static boolean hasFrequentPermission(List<String> permissions) {
        try {
            if (Cu.isNullOrEmpty(permissions)) return false;
            for (String permission : permissions) {
                if (isPermissionFrequent(permission)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isPermissionFrequent(String permission) {
        if (!LOCATION_PERMISSIONS.contains(permission)) return false;

        // The preferences come from GlobalConfig.getLifecycle(), so GlobalConfig.init must have
        // run.
        SharedPreferences preferences = GlobalConfig.getLifecycle().getSharedPreferences(NAME_FREQUENTLY_PERMISSIONS, Context.MODE_PRIVATE);
        Map<String, Long> frequentlyPermissions = GsonUtils.fromJson(preferences.getString(KEY_FREQUENTLY_PERMISSIONS, ""), new TypeToken<Map<String, Long>>() {
        }.getType());
        if (frequentlyPermissions == null) {
            frequentlyPermissions = new HashMap<>();
        }

        if (!Cu.isMapNotEmpty(frequentlyPermissions)) {
            // 如果Map为空，初始化并添加当前权限，不判定高频
            frequentlyPermissions.put(permission, System.currentTimeMillis());
            preferences.edit().putString(KEY_FREQUENTLY_PERMISSIONS, GsonUtils.toJson(frequentlyPermissions)).apply();
            return false;
        } else {
            // 如果Map不为空，检查当前权限
            Long lastExecuteTime = frequentlyPermissions.get(permission);

            // The window is 2*24*60*60*1000 = 172,800,000 ms. That product fits in an int before
            // it is widened for the long subtraction.
            if (lastExecuteTime != null && System.currentTimeMillis() - lastExecuteTime < 2 * 24 * 60 * 60 * 1000) {
                // 两天内弹出过权限弹框，判定高频
                return true;
            } else {
                // 两天前弹出过地址权限弹框，不判定高频
                // 如果是地址权限，则更新时间戳
                frequentlyPermissions.put(permission, System.currentTimeMillis());
                preferences.edit().putString(KEY_FREQUENTLY_PERMISSIONS, GsonUtils.toJson(frequentlyPermissions)).apply();
                return false;
            }
        }
    }
}
