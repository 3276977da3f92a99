/*
 * Holds the addresses of six web pages as public fields, with no logic beyond a toString that
 * lists each field.
 */
package com.d.mobile.gogo.common.entity;

public class H5ConfigEntity {
    /**
     * 隐私政策
     */
    public String privacy;
    /**
     * 用户协议
     */
    public String userAgree;
    /**
     * 举报
     */
    public String report;
    /**
     * 实名认证
     */
    public String certication;
    /**
     * 机器人
     */
    public String robot;
    /**
     * 积分商城
     */
    public String integralMall;

    @Override
    public String toString() {
        // A field that is null prints as the text "null", because string concatenation converts
        // it.
        return "H5ConfigEntity(privacy=" + privacy + ", userAgree=" + userAgree + ", report=" + report + ", certication=" + certication + ", robot=" + robot + ", integralMall=" + integralMall + ")";
    }
}
