/*
 * Starts a Lua view page for a script at a fixed path under the app's files directory. The
 * companion's start builds that path, packs it into the intent's extras and launches the activity
 * from the caller.
 */
package com.d.mobile.gogo.mln

import android.app.Activity
import android.content.Intent
import com.talvetra.mls.MLSBundleUtils
import com.talvetra.mls.activity.LuaViewActivity
import java.io.File

/**
 * Debug page: runs the entry script pushed to the device's hot-reload folder
 * (<filesDir>/MLNProjects/hotload/main.lua).
 */
class HotloadActivity : LuaViewActivity() {

    companion object {
        @JvmStatic
        fun start(act: Activity?, usb: Boolean) {
            // A null caller is silently ignored.
            if (act == null) return
            // The file is not checked for existence before the page opens.
            val entry = File(act.filesDir, "MLNProjects" + File.separator + "hotload" + File.separator + "main.lua")
            val intent = Intent(act, HotloadActivity::class.java)
            intent.putExtras(MLSBundleUtils.a(MLSBundleUtils.c(entry.absolutePath, true)))
            act.startActivity(intent)
        }
    }
}
