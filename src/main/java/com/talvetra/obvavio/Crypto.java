/*
 * Declares the client-name enum with four constants and nothing else.
 */
package com.talvetra.obvavio;

public class Crypto {

    /**
     * 客户端名称
     */
    public enum MOMO_CLIENT_NAME {
        MOMO_CLIENT_NAMED_XIAOMO,
        MOMO_CLIENT_NAMED_MATCHMAKER,
        MOMO_CLIENT_NAMED_VOGA,
        MOMO_CLIENT_NAMED_VCHAT
    }

}
