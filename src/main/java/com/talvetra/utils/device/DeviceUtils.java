/*
 * Collects device and environment attributes as strings or 0/1 flags. Each method stands alone;
 * fallbackValue is the only shared state. Most methods catch failures and return null, a decoded
 * default or 0 instead of throwing, while getEthInfo declares Exception. Several lookups use names
 * that MDString decodes at run time.
 */
package com.talvetra.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.talvetra.encrypt.MDString;
import com.talvetra.utils.tools.MBase64;
import com.talvetra.utils.tools.MLog;
import com.talvetra.utils.tools.PermUtils;

import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceUtils {

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), MDString.decode(new byte[]{}));
	}

	/**
	 * Set once when the class loads, and appended by getWidevineId when reading the id fails.
	 */
	public static String fallbackValue;

	static {
		MDString.decode(new byte[]{});
		MDString.decode(new byte[]{});
		MDString.decode(new byte[]{});
		fallbackValue = MDString.decode(new byte[]{});
	}

	/**
	 * Cuts Build.FINGERPRINT at the last match of a decoded delimiter and splits that prefix on a
	 * second decoded separator. With more than two parts, the last two parts are joined by a third
	 * decoded string; otherwise the fingerprint is returned unchanged.
	 */
	public static String getBuildFingerprint() {
		String fprint = Build.FINGERPRINT;
		int lastPos = fprint.lastIndexOf(MDString.decode(new byte[]{}));
		if (lastPos > 0) {
			String[] arr = fprint.substring(0, lastPos).split(MDString.decode(new byte[]{}));
			if (arr.length > 2) {
				String t1 = arr[arr.length - 2] + MDString.decode(new byte[]{});
				String t2 = arr[arr.length - 1];
				fprint = t1 + t2;
			}
		}
		return fprint;
	}

	
	/**
	 * Below API 18, or when the property is null, the result is empty. Otherwise the id bytes come
	 * from a MediaDrm opened with a fixed scheme UUID and are Base64 encoded; an exception yields
	 * fallbackValue.
	 */
	public static String getWidevineId() {
		StringBuilder sb = new StringBuilder();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				android.media.MediaDrm mediaDrm = new MediaDrm(new UUID(-1301668207276963122L, -6645017420763422227L));
				byte[] id = mediaDrm.getPropertyByteArray(MDString.decode(new byte[]{}));
				if (id != null) {
					sb.append(MBase64.encode(id));
				}
				mediaDrm.release();
			}
		} catch (Exception ex) {
			sb.append(fallbackValue);
		}
		return sb.toString();
	}
	
	
	@SuppressLint("MissingPermission")
	public static String getImei(Context context) {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
	        return null;
        }
		String imei = null;
		try {
			if (PermUtils.hasPhoneStatePermission) {
				TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(MDString.decode(new byte[]{})));
				imei = telephonyManager.getDeviceId();
			}
		} catch (Exception e) {
			MLog.logError(e);
		}
		return imei;
	}

	@SuppressLint("MissingPermission")
	public static String getImsi(Context context) {
		try {
			if (PermUtils.hasPhoneStatePermission) {
				TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(MDString.decode(new byte[]{}))); 
				String imsi = telephonyManager.getSubscriberId();
				if (imsi == null) {
					imsi = MDString.decode(new byte[]{});
				}
				return imsi;
			}
		} catch (Exception e) {
			MLog.logError(e);
		}
		return MDString.decode(new byte[]{});
	}
	
	/**
	 * 手机系统版本
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Returns the external storage root only when the state equals a decoded value; otherwise it
	 * returns a decoded fallback, so the result is never null.
	 */
	public static String getExternalStoragePath() {
		String s = null;
		try {
			if (Environment.getExternalStorageState().equals(MDString.decode(new byte[]{}))) {
				s = Environment.getExternalStorageDirectory().toString();
			}
		} catch (Exception e) {
			MLog.logError(e);
		}
		if (s == null) {
			s = MDString.decode(new byte[]{});
		}
		return s;
	}

	/**
	 * 屏幕尺寸
	 */
	public static String getScreenInfo() {
		// Width and height are joined by a decoded separator, width first.
		String s = ScreenUtils.getScreenWidth() + MDString.decode(new byte[]{});
		return s + ScreenUtils.getScreenHeight();
	}

	/**
	 * Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN give 0; every other state, including a locked or
	 * PIN-required card, gives 1.
	 */
	public static int getSimState2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(MDString.decode(new byte[]{}));
		int state = tm.getSimState();
		if (state == TelephonyManager.SIM_STATE_ABSENT
				|| state == TelephonyManager.SIM_STATE_UNKNOWN) {
			return 0;
		}
		return 1;
	}

	/**
	 * Returns 1 as soon as an up interface with at least one address has either of two decoded
	 * names; no match, or any Throwable, gives 0.
	 */
	public static int getNetworkInterfaceState() {
		try {
		    Enumeration<NetworkInterface> faces = NetworkInterface.getNetworkInterfaces();
		    while (faces.hasMoreElements()) {
		        NetworkInterface face = faces.nextElement();
		      if (face.isUp() && face.getInterfaceAddresses().size() != 0) {
		        if(MDString.decode(new byte[]{}).equals(face.getName())
		            || MDString.decode(new byte[]{}).equals(face.getName())) {
		          return 1;
		        }
		      }
		    }
	    } catch (Throwable ex) {
	    	
	    }
		return 0;
	}

	/** Names of the network interfaces that are up, comma separated. */
	public static String getEthInfo() throws Exception {
		StringBuilder sb = new StringBuilder();
		// The null check covers an enumeration that is null; two up interfaces named a and b give
		// "a,b", with no leading comma.
		for (Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces(); e != null && e.hasMoreElements(); ) {
			NetworkInterface ni = e.nextElement();
			if (ni.isUp()) {
				sb.append(sb.length() > 0 ? "," : "").append(ni.getName());
			}
		}
		return sb.toString();
	}

	public static String getChannel() {
		return ParamHolder.channel;
	}

	/** "1" when the device has no hardware keys and shows the navigation bar. */
	public static String getVirtualButtons() {
		Context context = MContext.getContext();
		// Either a permanent menu key or a BACK key counts as hard keys.
		boolean hardKeys = android.view.ViewConfiguration.get(context).hasPermanentMenuKey()
				|| android.view.KeyCharacterMap.deviceHasKey(android.view.KeyEvent.KEYCODE_BACK);
		return hardKeys ? "0" : "1";
	}

	public static int checkRoot() {
		// Returns 1 if any of these four paths exists; only file existence is checked, and nothing
		// is executed.
		for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
			if (new java.io.File(path).exists()) {
				return 1;
			}
		}
		return 0;
	}

	public static int checkEmulator(Context context) {
		// A match on any one of these Build markers is enough to return 1.
		boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
				|| Build.HARDWARE.contains("ranchu") || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk");
		return emulator ? 1 : 0;
	}

	/** The advertising id where the system settings keep one. */
	public static String getAid(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
	}

	public static String getSecureAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@SuppressLint("MissingPermission")
	public static String getSsid(Context context) {
		android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.getConnectionInfo().getSSID();
	}
}
