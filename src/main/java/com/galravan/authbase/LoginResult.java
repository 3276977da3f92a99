/*
 * Carries a login outcome to ITokenListener. success starts false, resultCode starts at "-1" and
 * desc starts empty, so an unfilled result reads as failed; toString prints every field, token
 * included.
 */
package com.galravan.authbase;

/**
 * 登陆后的相关信息
 */
public class LoginResult {

    public boolean success;//是否成功

    public String resultCode = "-1";//结果编码
    public String desc = "";//结果描述

    public String token;//token
    public String accessCode;//授权码

    @Override
    public String toString() {
        return "LoginResult{" +
                "success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", desc='" + desc + '\'' +
                ", token='" + token + '\'' +
                ", accessCode='" + accessCode + '\'' +
                '}';
    }
}
