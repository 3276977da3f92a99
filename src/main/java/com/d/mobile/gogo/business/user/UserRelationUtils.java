/*
 * Checks whether a uid belongs to the logged-in user by comparing it with AppTool.getUserId
 * through TextUtils.equals.
 */
package com.d.mobile.gogo.business.user;

import android.text.TextUtils;

import com.d.mobile.gogo.tools.AppTool;

/**
 * 用户与用户之间的关系的工具类
 */
public class UserRelationUtils {

    public static boolean isCurrentUser(String otherUid) {
        return TextUtils.equals(otherUid, AppTool.getUserId());
    }

}
