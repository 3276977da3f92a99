/*
 * Stand-in for XXPermissions (com.hjq.permissions.IPermissionInterceptor): a hook around a
 * request; no caller gives it members.
 */
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
