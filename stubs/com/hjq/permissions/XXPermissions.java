/*
 * Stand-in for XXPermissions (com.hjq.permissions.XXPermissions), under the names its callers
 * use: c/e = is granted, j = with(activity), g = permission(list), h = request(callback),
 * i = open the app's settings page. Requests go to Android through PermissionFragment.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {

    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions j(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean c(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean e(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!c(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void i(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public XXPermissions g(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void h(OnPermissionCallback callback) {
        if (e(activity, permissions.toArray(new String[0]))) {
            callback.b(permissions, true);
            return;
        }
        PermissionFragment.D(activity, permissions, callback);
    }
}
