/*
 * Gathers local network facts: IPv4 address and netmask for two particular interface names, the
 * active connection type as a label, and TrafficStats byte counters. getInterfaceMap walks every
 * NetworkInterface and uses IpUtils to filter addresses and derive netmasks; getAllInterfaces
 * calls it with an empty type. getNetworkType2 reads the Context from com.obvavio.tools.MContext,
 * encodes Wi-Fi as -101 and no connection as -1, and hands the code to getNetworkTypeName. A
 * SocketException in getInterfaceMap and any Exception in getNetworkType2 are logged under logTag
 * instead of being thrown.
 */
package com.obvavio.network;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import com.obvavio.common.MCString;
import com.obvavio.tools.MContext;
import com.obvavio.tools.MLog;
import com.obvavio.tools.OsUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 本机网络信息：网卡地址、网络类型、流量统计
 */
public class NetworkUtils {
    /*Tag*/
    public static String logTag = MCString.decode(new byte[]{});
    /**
     * 获取网卡的IP和子网掩码
     * @param wType 额外返回所有网卡名称的类型
     */
    public static Map<String,String> getInterfaceMap(String wType){
        // HashMap, so key order is not kept; it is returned empty when the permission check fails.
        Map<String, String> retList = new HashMap<>();
        // Checks the permission named by the decoded string; if it is denied, no NetworkInterface
        // is queried.
        if (!OsUtils.hasPermission(MCString.decode(new byte[]{}))) {
            return retList;
        }
        // Collects every interface name, each followed by decoded text, for the optional all-names
        // entry.
        StringBuffer strBuffer = new StringBuffer();
        NetworkInterface netInterface = null;
        /*所有ipv4地址*/
        String neAddress = "";
        /*当前网卡最后一个非回环ipv4地址*/
        String ipAddress = "";
        // Only SocketException is caught here; entries put before a failure stay in the returned
        // map.
        try {
            // 获取所有的网络接口列表
            for (NetworkInterface validate : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                /*接口对象*/
                netInterface = validate;
                /*接口名字*/
                String name = netInterface.getName().toString();/*注册到缓冲区间*/
                // Every interface is recorded, including loopback and interfaces without any IPv4
                // address.
                strBuffer.append( name + MCString.decode(new byte[]{}) );
                // Reset for each interface so that an address from the previous interface never
                // ends up in this one's entry.
                ipAddress = "";
                for (InetAddress inetAddress : Collections.list(netInterface.getInetAddresses())) {
                    /*是否为本地回环地址*/
                    if (!inetAddress.isLoopbackAddress()) {/*网络地址*/
                        String address = inetAddress.getHostAddress().toString();
                        // Only addresses matching IpUtils.ipv4Pattern are kept.
                        if (IpUtils.isIpv4(address)) {
                            ipAddress = address;
                            neAddress = neAddress + ipAddress + MCString.decode(new byte[]{});
                        }
                    }
                }
                // Only two exact, case-sensitive name matches produce address and netmask entries;
                // all other interfaces add just their name to strBuffer.
                if (MCString.decode(new byte[]{}).equals(name)) {
                    retList.put(MCString.decode(new byte[]{}),ipAddress);
                    // The netmask comes from the interface's own aliases through
                    // IpUtils.getNetmask, independent of which address ipAddress kept.
                    retList.put(MCString.decode(new byte[]{}), IpUtils.getNetmask(netInterface));
                } else if( MCString.decode(new byte[]{}).equals(name)){
                    retList.put(MCString.decode(new byte[]{}),ipAddress);
                    retList.put(MCString.decode(new byte[]{}), IpUtils.getNetmask(netInterface));
                }
            }
            // The all-names entry is added only when wType equals the decoded value.
            if (MCString.decode(new byte[]{}).equals(wType)){
                String newAddress = strBuffer.toString();
                // Removes only the final character. With no interfaces the buffer is empty and
                // substring(0, -1) throws StringIndexOutOfBoundsException, which is not caught
                // here.
                retList.put(MCString.decode(new byte[]{}),newAddress.substring(0, newAddress.length() - 1));
            }
        } catch (SocketException e) {
            // Logged, not rethrown; the caller gets whatever was collected before the failure.
            MLog.logThrowable(logTag, e);
        }
        return retList;
    }

    /**
     * 获取网络类型
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkType2(){
        // Stays 0, which getNetworkTypeName handles as NETWORK_TYPE_UNKNOWN, when the connection
        // is neither Wi-Fi nor mobile or when an exception is caught before assignment.
        int netWorkType = 0;
        try {
            //获得ConnectivityManager对象
            ConnectivityManager connMgr = (ConnectivityManager)MContext.getContext().getSystemService(MCString.decode(new byte[]{}));
            //获取当前活动网络的信息
            NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
            //判断网络连接类型
            if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
                int mgr = activeNetInfo.getType();
                if (ConnectivityManager.TYPE_WIFI == mgr) {
                    // -101 and -1 are local markers that getNetworkTypeName matches before the
                    // TelephonyManager constants.
                    netWorkType = -101;
                }
                else if (ConnectivityManager.TYPE_MOBILE == mgr) {
                    TelephonyManager tele = (TelephonyManager) MContext.getContext().getSystemService(MCString.decode(new byte[]{}));//移动网络
                    // For mobile data the TelephonyManager radio code, for example
                    // NETWORK_TYPE_LTE, is passed on unchanged.
                    netWorkType = tele.getNetworkType();
                }
            } else netWorkType = -1;
        } catch (Exception e) {
            MLog.logThrowable(logTag,e);
        }
        return getNetworkTypeName(netWorkType);
    }

    /**
     * 根据网络类型获取网络类型的字符描述
     * -101为WIFI，-1为无网络
     */
    public static String getNetworkTypeName(int networkType){
        // Maps -101, -1 and each listed TelephonyManager code to a fixed label; any other value,
        // such as a radio code missing from this list, falls to the default branch.
        switch (networkType){
            case -101: return MCString.decode(new byte[]{});
            case -1: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_UNKNOWN: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_GPRS: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_EDGE: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_UMTS: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_CDMA: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_EVDO_0: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_EVDO_A: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_1xRTT:   return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_HSDPA:   return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_HSUPA: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_HSPA: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_IDEN: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_EVDO_B: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_LTE: return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return MCString.decode(new byte[]{});
            case TelephonyManager.NETWORK_TYPE_HSPAP: return MCString.decode(new byte[]{});
            // networkType is the only format argument, so the decoded pattern decides how the raw
            // code appears.
            default:return String.format(MCString.decode(new byte[]{}),networkType);
        }
    }

    /**
     * 读取设备移动网络及总的流量数据
     */
    public static Map<String,Long> getTrafficStats(){
        // LinkedHashMap keeps insertion order: mobile received, mobile sent, total sent, total
        // received.
        Map<String, Long> retMap = new LinkedHashMap<>();
        // 移动网络接收的字节总数
        long mobileReceive = TrafficStats.getMobileRxBytes();
        // 移动网络发送的字节总数
        long mobileSend = TrafficStats.getMobileTxBytes();
        // 发送的字节总数
        long totalSend = TrafficStats.getTotalTxBytes();
        // 接收的字节总数
        long totalReceive = TrafficStats.getTotalRxBytes();
            // Values are stored as read, with no check; a device without counter support reports
            // TrafficStats.UNSUPPORTED, which is -1.
            retMap.put(MCString.decode(new byte[]{}), mobileReceive);
            retMap.put(MCString.decode(new byte[]{}), mobileSend);
            retMap.put(MCString.decode(new byte[]{}), totalSend);
            retMap.put(MCString.decode(new byte[]{}), totalReceive);
        return retMap;
    }

    /**
     * 获取设备网卡信息
     */
    public static Map<String,String> getAllInterfaces(){
        // Same lookup as getInterfaceMap, including its permission check, with an empty wType.
        return getInterfaceMap("");
    }

}
