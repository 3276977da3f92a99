/*
 * Passes permission requests and their results between callers and the permission library. A
 * request is started through PermissionFragment with the caller's callback. The two notify methods
 * pass a denial or a grant straight to that same callback with the list and flag unchanged.
 */
package c.d.a.permission;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public final class PermissionCallbackHelper {
    /**
     * The permission list is copied into a new ArrayList before it goes to
     * PermissionFragment.beginRequest, so later changes to the caller's list do not change the
     * request in progress.
     */
    public static void requestPermissionsWithFragment(IPermissionInterceptor interceptor, FragmentActivity activity, OnPermissionCallback callback, List permissions) {
        PermissionFragment.beginRequest(activity, new ArrayList(permissions), callback);
    }

    public static void notifyPermissionsDenied(IPermissionInterceptor interceptor, FragmentActivity activity, OnPermissionCallback callback, List permissions, boolean doNotAskAgain) {
        // The doNotAskAgain flag reaches onDenied as given, so the callback decides how to react
        // to a permanent denial.
        callback.onDenied(permissions, doNotAskAgain);
    }

    public static void notifyPermissionsGranted(IPermissionInterceptor interceptor, FragmentActivity activity, OnPermissionCallback callback, List permissions, boolean allGranted) {
        callback.onGranted(permissions, allGranted);
    }
}
