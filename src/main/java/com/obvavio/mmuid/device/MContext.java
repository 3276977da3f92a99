/*
 * Static holder for one Context; getContext returns null until context is assigned.
 */
package com.obvavio.mmuid.device;

import android.content.Context;

/**
 * 保存全局Context，供包内其他工具类使用
 */
public class MContext {
    public static Context context;
    public static Context getContext(){
        return context;
    }
}
