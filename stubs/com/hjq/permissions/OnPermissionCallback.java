/*
 * Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback), under the names its
 * callers use: a = denied (the permissions refused; true when Android will not ask again),
 * b = granted (the permissions given; true when all asked for were given).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void a(List<String> denied, boolean never);

    void b(List<String> granted, boolean all);
}
