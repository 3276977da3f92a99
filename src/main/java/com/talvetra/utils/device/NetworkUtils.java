package com.talvetra.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talvetra.encrypt.MDString;
import com.talvetra.utils.tools.PermUtils;

import org.json.JSONObject;

public class NetworkUtils {

    // wifi 获取SSID
    @SuppressLint("MissingPermission")
    public static JSONObject getWifiInfo(Context context) {
        String fallback = MDString.decode(new byte[]{});
        JSONObject wifiInfo = new JSONObject();
        try {
            // 有所需权限，并且开启了Wifi功能时，才采集Wifi信息
            if (!PermUtils.hasPermission(context, MDString.decode(new byte[]{}))) return null;
            WifiManager wifiManager = (WifiManager) context.getSystemService(MDString.decode(new byte[]{}));
            if (wifiManager == null) return null;
            if (!wifiManager.isWifiEnabled()) return null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                wifiInfo.put(MDString.decode(new byte[]{}), wifiManager.getConnectionInfo().getSSID().trim().replace(MDString.decode(new byte[]{}), ""));
            }
            // 8.x 上从当前网络的附加信息中读取
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(MDString.decode(new byte[]{}));
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    String ssid = info.getExtraInfo();
                    wifiInfo.put(MDString.decode(new byte[]{}),
                                 ssid.trim().replace(MDString.decode(new byte[]{}), ""));
                }
            } else {
                wifiInfo.put(MDString.decode(new byte[]{}), wifiManager.getConnectionInfo().getSSID().trim().replace(MDString.decode(new byte[]{}), ""));
            }
            int level = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 1001);
            wifiInfo.put(MDString.decode(new byte[]{}), level);
            String bssid = wifiManager.getConnectionInfo().getBSSID();
            wifiInfo.put(MDString.decode(new byte[]{}), bssid);
        } catch (Exception e) {
            try {
                wifiInfo.put(MDString.decode(new byte[]{}), fallback);
                wifiInfo.put(MDString.decode(new byte[]{}), fallback);
                wifiInfo.put(MDString.decode(new byte[]{}), fallback);
            }
            catch (Exception e1) {
            }
        }
        return wifiInfo;
    }
    @SuppressLint("MissingPermission")
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(MDString.decode(new byte[]{}));
        if(manager == null){
            return 0;
        }
        try{
            NetworkInfo activeInfo = manager.getActiveNetworkInfo();
            if (activeInfo != null && activeInfo.isAvailable()) {
                NetworkInfo infoWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (infoWifi != null) {
                    NetworkInfo.State wifiState = infoWifi.getState();
                    if (wifiState != null) {
                        if (wifiState == NetworkInfo.State.CONNECTED
                                || wifiState == NetworkInfo.State.CONNECTING) {
                            return 1;
                        }
                    }
                }

                NetworkInfo infoMobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (infoMobile != null) {
                    NetworkInfo.State mobileState = infoMobile.getState();
                    String subType = infoMobile.getSubtypeName();
                    if (mobileState != null) {
                        if (mobileState == NetworkInfo.State.CONNECTED
                                || mobileState == NetworkInfo.State.CONNECTING) {
                            switch (activeInfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                    return 2;
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    return 2;
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    return 3;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    return 4;
                                case TelephonyManager.NETWORK_TYPE_NR:
                                    return 6;
                                default:
                                    if (subType.equalsIgnoreCase(MDString.decode(new byte[]{}))
                                            || subType.equalsIgnoreCase(MDString.decode(new byte[]{}))
                                            || subType.equalsIgnoreCase(MDString.decode(new byte[]{}))
                                    ) {
                                        return 3;
                                    }
                                    return 5;
                            }

                        }

                    }
                }
            }
            return 0;
        }catch (Exception e){
            return -1;
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected() {
        if (MContext.getContext() == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) MContext.getContext().getSystemService(MDString.decode(new byte[]{}));
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Network[] networks = cm.getAllNetworks();
                if (networks != null) {
                    for (Network n : networks) {
                        NetworkInfo ni = null;
                        try {
                            ni = cm.getNetworkInfo(n);
                        }
                        catch (Exception e) {
                        }
                        if (ni != null) {
                            if (NetworkInfo.State.CONNECTED.equals(ni.getState())) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            catch (NoSuchMethodError e) {
                return hasConnectedNetworkInfo(cm);
            }
        }
        return hasConnectedNetworkInfo(cm);
    }

    @SuppressLint("MissingPermission")
    public static boolean hasConnectedNetworkInfo(ConnectivityManager cm) {
        NetworkInfo[] nis;
        try {
            nis = cm.getAllNetworkInfo();
        }
        catch (Exception ignore) {
            return false;
        }
        if (nis != null) {
            for (NetworkInfo ni : nis) {
                if (ni.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /********************** 获取代理服务器 **********************/

    /**
     * 判断是否设置了代理服务器
     *
     * @param ctx 上下文对象
     * @return 是否设置了代理服务器
     */
    public static boolean isProxySet(Context ctx) {
        String host;
        int port;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            host = System.getProperty(MDString.decode(new byte[]{}));
            String portStr = System.getProperty(MDString.decode(new byte[]{}));
            port = Integer.parseInt(portStr != null ? portStr : MDString.decode(new byte[]{}));
        } else {
            host = Proxy.getHost(ctx);
            port = Proxy.getPort(ctx);
        }
        return !TextUtils.isEmpty(host) && port != -1;
    }

    /** Wi-Fi signal level 0..4. */
    public static int getSignalLevel(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
