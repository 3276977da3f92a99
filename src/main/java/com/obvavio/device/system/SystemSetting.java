/*
 * Collects assorted device and system properties for callers. These include reflected settings
 * values, boot time, input methods, OS version, language, time zone and user agent. They also
 * include class details of the telephony and window binders, and a result from checking class
 * names, file paths and a native command. Most readers fall back on a default value, an empty
 * collection or a logged exception when a lookup fails. The context comes from MContext for all
 * methods except getSettingInt, which takes it as a parameter.
 */
package com.obvavio.device.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import com.obvavio.coded.Native;
import com.obvavio.common.MCString;
import com.obvavio.reflect.Reflect;
import com.obvavio.service.ServiceManager;
import com.obvavio.service.WrapperTelephonyManager;
import com.obvavio.service.WrapperWindowManager;
import com.obvavio.tools.MContext;
import com.obvavio.tools.MLog;
import com.obvavio.tools.MStringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class SystemSetting {

	public static final String TAG = MCString.decode(new byte[] {});

	// Reads a settings flag; when it is 1, the matching settings value is split into a list.
	public static List<String> getSettingList() {
		List<String> list = new ArrayList<String>();
		int enabled;
		try {
			// Any reflection failure, including a null result that cannot be unboxed, is treated
			// as flag 0, so the list stays empty.
			enabled = (Integer) Reflect.onClassName(MCString.decode(new byte[] {}))
					.callWithArgs(MCString.decode(new byte[] {}),
							MContext.getContext().getContentResolver(),
							MCString.decode(new byte[] {}))
					.get();
		} catch (Exception e) {
			MLog.logThrowable(TAG, e);
			enabled = 0;
		}
		if (enabled == 1) {
			// This call is not wrapped in a try, and it uses toString() on the Reflect result
			// rather than get(). Failures here propagate to the caller.
			String value = Reflect.onClassName(MCString.decode(new byte[] {}))
					.callWithArgs(MCString.decode(new byte[] {}),
							MContext.getContext().getContentResolver(),
							MCString.decode(new byte[] {})).toString();
			if (value != null) {
				// Arrays.asList returns a fixed-size list, so callers cannot add to it.
				list = Arrays.asList(value.split(MCString.decode(new byte[] {})));
			}
		}
		return list;
	}

	public static long getBootTime() {
		// Wall-clock time minus time since boot. For example, 1000000 ms now minus 400000 ms
		// elapsed gives 600000.
		return System.currentTimeMillis() - SystemClock.elapsedRealtime();
	}

	public static int getSettingInt(Context ctx) {
		// Stays -1 if the reflected call or the unboxing of its result throws.
		int r = -1;
		try {
			Reflect reflect = Reflect.onClassName(MCString.decode(new byte[] {}));
			r = (Integer) reflect.callWithArgs(
					MCString.decode(new byte[] {}),
					ctx.getContentResolver(), MCString.decode(new byte[] {}))
					.get();
		} catch (Exception e) {
			;
		}
		return r;
	}

	public static Map<String, String> getInputMethods() {
		HashMap<String, String> mm = new HashMap<String, String>();
		InputMethodManager imm = (InputMethodManager) MContext
				.getContext().getSystemService(
						MCString.decode(new byte[] {}));
		// A null InputMethodManager makes this throw. The map is keyed by the id after
		// MStringUtils.replacePattern, so ids that map to the same key keep only the last label.
		List<InputMethodInfo> mList = imm.getInputMethodList();
		for (InputMethodInfo item : mList) {
			CharSequence label = item.loadLabel(MContext.getContext()
					.getPackageManager());
			String key = MStringUtils.replacePattern(item.getId());
			String value = label.toString();
			mm.put(key, value);
		}
		return mm;
	}

	public static String readVersionFromFile() {
		File f = new File(MCString.decode(new byte[] {}));
		String version = null;
		if (f.exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(f));
				String line = br.readLine();
				if (line != null
						&& line.startsWith(MCString.decode(new byte[] {})))
					version = line.substring(14);
				br.close();
			} catch (Exception e) {
				MLog.logThrowable(TAG, e);
			}
		}
		return version;
	}

	public static String getOsVersion() {
		String s = readVersionFromFile();
		// An empty or missing file value falls back to a system property.
		if (s != null && s.length() > 0)
			return s;
		return System.getProperty(MCString.decode(new byte[] {}));
	}

	public static String getLanguage2() {
		Locale aLocale = Locale.getDefault();
		return aLocale.getLanguage();
	}

	public static Map<String, String> getTelephonyBinderInfo() {
		HashMap<String, String> mm = new HashMap<String, String>();

		WrapperTelephonyManager mWrapperTelephonyManager = ServiceManager
				.getInstance().getTelephonyManager();

		try {
			IBinder mIBinder = mWrapperTelephonyManager.getBinder();
			String telephonyBinderClass = mIBinder.getClass().getName();
			mm.put(MCString.decode(new byte[] {}), telephonyBinderClass);
			// getInterfaces()[0] throws if the binder class has no interfaces. The catch then
			// returns the entries already put.
			String telephonyBinderInterface = mIBinder.getClass().getInterfaces()[0].getName();
			mm.put(MCString.decode(new byte[] {}), telephonyBinderInterface);
			String telephonyBinderLoader = mIBinder.getClass().getClassLoader().toString();
			mm.put(MCString.decode(new byte[] {}), telephonyBinderLoader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mm;
	}

	public static String getTimeZoneName() {
           TimeZone mtime = null;
	       try {
             mtime = TimeZone.getDefault();
	         // This returns the short display name with daylight time applied. Any exception or
	         // AssertionError yields a fixed decoded fallback.
	         return mtime.getDisplayName(true, TimeZone.SHORT);
	       } catch (AssertionError e) {
	         return MCString.decode(new byte[] {});
	       } catch (Exception e) {
	         return MCString.decode(new byte[] {});
	       }
	}

	@SuppressLint("ObsoleteSdkInt")
	public static String getUserAgent() {
		String agent = "";
		// WebSettings.getDefaultUserAgent is used from API 17. On older levels, or if it throws, a
		// system property is used instead.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				agent = WebSettings.getDefaultUserAgent(MContext.getContext());
			} catch (Exception err) {
				agent = System.getProperty(MCString.decode(new byte[] {}));
			}
		} else {
			agent = System.getProperty(MCString.decode(new byte[] {}));
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0, length = agent.length(); i < length; i++) {
			char c = agent.charAt(i);
			// Only characters from 0x20 to 0x7E are kept as they are. Any other character is
			// formatted from its integer code.
			if (c > 0x1f && c < 0x7f) {
				sb.append(c);
			} else {
				sb.append(String.format(MCString.decode(new byte[] {}), (int) c));
			}
		}
		return sb.toString();
	}

	public static Map<String, String> getWindowBinderInfo() {
		HashMap<String, String> mm = new HashMap<String, String>();

		WrapperWindowManager mWrapperWindowManager = ServiceManager
				.getInstance().getWindowManager();

		try {
			IBinder mIBinder = mWrapperWindowManager.getBinder();
			String windowBinderClass = mIBinder.getClass().getName();
			mm.put(MCString.decode(new byte[] {}), windowBinderClass);
			String windowBinderInterface = mIBinder.getClass().getInterfaces()[0].getName();
			mm.put(MCString.decode(new byte[] {}), windowBinderInterface);
			String windowBinderLoader = mIBinder.getClass().getClassLoader().toString();
			mm.put(MCString.decode(new byte[] {}), windowBinderLoader);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mm;
	}

	/**
	 * Returns true if any of the five class names can be loaded. Each lookup runs even after an
	 * earlier one succeeds.
	 */
	public static boolean hasRootClass() {

		boolean root = false;
		try {
			Class.forName(MCString.decode(new byte[] {}));
			root = true;
		} catch (Exception e) {

		}
		try {
			Class.forName(MCString.decode(new byte[] {}));
			root = true;
		} catch (Exception e) {

		}
		try {
			Class.forName(MCString.decode(new byte[] {}));
			root = true;
		} catch (Exception e) {

		}
		try {
			Class.forName(MCString.decode(new byte[] {}));
			root = true;
		} catch (Exception e) {

		}
		try {
			Class.forName(MCString.decode(new byte[] {}));
			root = true;

		} catch (Exception e) {

		}
		return root;
	}

	public static boolean isRooted() {
		// hasRootFiles is not called when hasRootClass already returned true.
		return hasRootClass() || hasRootFiles();
	}

	public static boolean hasRootFiles() {
		boolean rootfile = false;
		File suFile = new File(MCString.decode(new byte[] {}));
		File superuserApkFile = new File(
				MCString.decode(new byte[] {}));
		if (suFile.exists() || superuserApkFile.exists())
			rootfile = true;
		// The native layer is queried even when one of the files exists.
		String status = new String(Native.doCommand(
				MCString.decode(new byte[] {}).getBytes(),106));
		// Returns true if either file exists or the native status string equals the decoded value.
		if (status.equals(MCString.decode(new byte[] {})) || rootfile)
			return true;
		return false;
	}
}
