/*
 * Checks whether the stored context holds a permission; false when there is no context or the name
 * is null or empty.
 */
package com.obvavio.tools;

import android.content.pm.PackageManager;

public class OsUtils {

    public static boolean hasPermission(String permission) {
        return MContext.getContext() != null && !MStringUtils.isEmpty(permission)
                && MContext.getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
