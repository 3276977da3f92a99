package talvetra.com.mklibrary.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Device and app facts for the container's user agent.
 */
public class MKDeviceUtils {
    /** The CPU ABI. */
    public static String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** The device model. */
    public static String getModel() {
        return Build.MODEL;
    }

    /** The Android release. */
    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /** The app's versionName, "" when unknown. */
    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The app's versionCode, 0 when unknown. */
    public static long getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    /** Whether Google Play services are installed. */
    public static boolean hasGooglePlayServices() {
        try {
            MKKit.getContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
