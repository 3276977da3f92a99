/*
 * Reads device identity values: device id, model, OS release and the app's version code. Model and
 * OS version are cached in BaseDeviceUtils fields, so later calls return the cached value without
 * reading Build again. The read before caching also logs the value through the
 * SupervisionLoggerRouter bean obtained from AppAsm. A model string is checked with
 * hasNonPrintableChars and, if it fails, passed through urlEncode before it is cached.
 */
package com.d.mobile.gogo.webview.mk.util

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.galravan.mdlog.MDLog
import com.talvetra.hdata.android.MDevice
import com.talvetra.mmutil.BaseDeviceUtils
import com.talvetra.mmutil.SupervisionLoggerRouter
import info.torvemex.android.appasm.AppAsm
import java.net.URLEncoder
import java.util.HashMap

object DeviceUtils {

	fun getDeviceId(): String? {
		return MDevice.getDeviceId()
	}

	fun getDeviceModel(): String? {
		// The model is cached in BaseDeviceUtils.model, so only the first successful call reports it
		// to the supervision logger.
		if (!TextUtils.isEmpty(BaseDeviceUtils.model)) {
			return BaseDeviceUtils.model
		}
		var model = Build.MODEL
		val map: MutableMap<String, String> = HashMap()
		map["device"] = model
		AppAsm.getBean(SupervisionLoggerRouter::class.java).log(SupervisionLoggerRouter.SupervisionAct.ACT_DEVICE, map)
		// An empty model returns "unknown" without being cached, so the next call reads and logs
		// it again.
		if (TextUtils.isEmpty(model)) {
			return "unknown"
		}
		// Models with control or non-ASCII characters are stored URL-encoded
		if (hasNonPrintableChars(model)) {
			model = urlEncode(model)
		}
		BaseDeviceUtils.model = model
		return model
	}

	val osVersion: String?
		get() {
			if (!TextUtils.isEmpty(BaseDeviceUtils.osVersion)) {
				return BaseDeviceUtils.osVersion
			}
			// Any throwable is logged, and whatever is cached, possibly still null, is returned.
			try {
				if (TextUtils.isEmpty(BaseDeviceUtils.osVersion)) {
					BaseDeviceUtils.osVersion = Build.VERSION.RELEASE
					val map: MutableMap<String, String> = HashMap()
					map["version"] = BaseDeviceUtils.osVersion!!
					AppAsm.getBean(SupervisionLoggerRouter::class.java).log(SupervisionLoggerRouter.SupervisionAct.ACT_OS, map)
				}
				return BaseDeviceUtils.osVersion
			} catch (th: Throwable) {
				MDLog.printErrStackTrace("getName", th)
				return BaseDeviceUtils.osVersion
			}
		}

	// Returns "momo" when encoding fails
	fun urlEncode(value: String): String {
		var encode = "momo"
		try {
			encode = URLEncoder.encode(value, "UTF-8")
		} catch (unused: Exception) {
		}
		return encode
	}

	/**
	 * From API 28 the long version code is used; older releases widen the int versionCode. A
	 * missing package or any failure yields 0.
	 */
	fun getVersionCode(mContext: Context): Long {
		try {
			val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0) ?: return 0L
			return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
		} catch (th: Throwable) {
			MDLog.printErrStackTrace("getName", th)
			return 0
		}
	}

	/**
	 * Codes 0–31 and 127 upward count, so "Pixel 7" gives false while "Café" gives true, since é
	 * is code 233.
	 */
	fun hasNonPrintableChars(text: String): Boolean {
		if (TextUtils.isEmpty(text)) {
			return false
		}
		for (c in text.toCharArray()) {
			if (c.code <= 31 || c.code >= 127) {
				return true
			}
		}
		return false
	}
}
