package com.d.mobile.gogo.tools.secret;

/**
 * The server's public key and its sign.
 */
public class ExchangePublicKeyEntity {

    private String sPublicKey;

    private String sign;

    public String getSPublicKey() {
        return sPublicKey;
    }

    public String getSign() {
        return sign;
    }
}
