package com.d.mobile.gogo.tools.secret;

/**
 * Which key encrypts a request or reply; type is the "isServerKey" value on the wire.
 */
public enum PublicKeyType {
    /** 没有公钥，明文 */
    NONE(0),
    /** 客户端初始密钥 */
    INIT_KEY(1),
    /** 与服务端交换得到的密钥 */
    SERVER_KEY(2);

    public final int type;

    PublicKeyType(int type) {
        this.type = type;
    }

    public static PublicKeyType of(int type) {
        for (PublicKeyType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return NONE;
    }
}
