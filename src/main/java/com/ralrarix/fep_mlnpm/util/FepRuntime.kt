package com.ralrarix.fep_mlnpm.util

import android.os.Build
import android.os.Process
import androidx.annotation.RequiresApi

object FepRuntime {
    @RequiresApi(Build.VERSION_CODES.M)
    fun is64Bit(): Boolean {
        return Process.is64Bit()
    }

    /** url moved to the base URL in the system property "gogo.server" (path and query kept) when it is set, else url. */
    fun localUrl(url: String): String {
        val base = System.getProperty("gogo.server") ?: return url
        val uri = java.net.URI.create(url)
        return base.trimEnd('/') + uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
