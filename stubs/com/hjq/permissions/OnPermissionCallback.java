/*
 * Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): onDenied (the
 * permissions refused; true when Android will not ask again), onGranted (the permissions given;
 * true when all asked for were given).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onDenied(List<String> denied, boolean never);

    void onGranted(List<String> granted, boolean all);
}
