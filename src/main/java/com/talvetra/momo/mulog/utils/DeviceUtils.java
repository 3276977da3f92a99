/*
 * Reads the app's version code from the package manager of the context held by MULogKit, and
 * returns 0 when the package lookup fails.
 */
package com.talvetra.momo.mulog.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.talvetra.momo.mulog.MULogKit;

public class DeviceUtils {
    public  static int getVersionCode(){
        int versionCode = 0;
        PackageManager packageManager = MULogKit.getContext().getPackageManager();

        String packageName = MULogKit.getContext().getPackageName();
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays 0 if getPackageInfo threw NameNotFoundException, so a failed lookup and a real
        // version code of 0 look the same to callers.
        return versionCode;
    }
}
