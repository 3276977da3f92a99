package com.ralrarix.fep_mlnpm.util

import android.content.Context

object AppVersion {
    /**
     * The app's versionName, "" when it can't be read.
     */
    fun getVersionName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
}
