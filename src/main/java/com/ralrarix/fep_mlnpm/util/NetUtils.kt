/*
 * Reports true only when the active network is connected and is Wi-Fi, read through AppContext's
 * context; otherwise it reports false.
 */
package com.ralrarix.fep_mlnpm.util

import android.content.Context
import android.net.ConnectivityManager
import com.talvetra.mls.utils.AppContext

object NetUtils {
    fun isWifi(): Boolean {
        val cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
