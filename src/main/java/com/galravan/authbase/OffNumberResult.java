/*
 * Carries a number-fetch outcome to IOfferNumberListener: a success flag, a code that defaults to
 * "-1", an empty description by default, and securityPhone. All fields are public and set
 * directly.
 */
package com.galravan.authbase;

/**
 * 取号返回的结果
 */
public class OffNumberResult {

    public boolean success;

    public String resultCode = "-1";

    public String desc = "";

    public String securityPhone;

    @Override
    public String toString() {
        return "OffNumberResult{" +
                "success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", desc='" + desc + '\'' +
                ", securityphone='" + securityPhone + '\'' +
                '}';
    }
}
