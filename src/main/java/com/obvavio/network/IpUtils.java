/*
 * IPv4 helpers: a full-match test against ipv4Pattern, and netmask text built from a prefix
 * length. prefixToNetmask shifts all ones left by 32 minus the prefix and emits bytes from high to
 * low, so 24 gives 0xFFFFFF00, that is, 255, 255, 255, 0 joined by MCString.decode results.
 */
package com.obvavio.network;

import com.obvavio.common.MCString;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.regex.Pattern;

/**
 * IP地址操作工具
 */
public class IpUtils {
    /*ipv4地址匹配规则*/
    public static final Pattern  ipv4Pattern=Pattern.compile(MCString.decode(new byte[]{}));

    /**
     * 子网掩码
     * @param bytes 网络前缀长度（位数）
     */
    public static String prefixToNetmask(int bytes){
        /*左移32-bytes拿到高位网络地址*/
        int netmask = 0xFFFFFFFF << (32 - bytes);
        /*从高到低依次取出每个字节*/
        return (netmask >> 24 & 0xff) + MCString.decode(new byte[]{}) + (netmask >> 16 & 0xff) + MCString.decode(new byte[]{})
                + (netmask >> 8 & 0xff) + MCString.decode(new byte[]{}) + (netmask & 0xff);
    }

    /**
     * 获取网络接口对象的子网掩码
     */
    public static String getNetmask(NetworkInterface intf) {
        String netmask = "";
        // Each alias that passes isIpv4 overwrites netmask, so only the last IPv4 alias of the
        // interface counts.
        for (InterfaceAddress alias : intf.getInterfaceAddresses()){
            /*只处理ipv4地址*/
            if (isIpv4(alias.getAddress().getHostAddress())){
                /*根据掩码长度获取子网掩码*/
                netmask = prefixToNetmask(alias.getNetworkPrefixLength()) + MCString.decode(new byte[]{});
            }
        }
        /*去掉末尾的分隔符*/
        if (netmask.length()>1){ return netmask.substring(0,netmask.length()-1); }
        // Reached with the empty string when no alias passes isIpv4; otherwise the last character,
        // appended in the loop, has been stripped.
        return netmask;
    }

    /**
     * 判断ip地址是否为ipv4地址
     */
    public static boolean isIpv4(String ip){
        // Requires the whole string to match; a null ip throws NullPointerException from matcher.
        return ipv4Pattern.matcher(ip).matches();
    }
}
