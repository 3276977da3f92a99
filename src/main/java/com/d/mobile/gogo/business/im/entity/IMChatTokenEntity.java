/*
 * Pairs a user id with its IM server token in a serializable bean.
 */
package com.d.mobile.gogo.business.im.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class IMChatTokenEntity implements Serializable {

    private String uid;

    /**
     * IM 服务器的 token
     */
    private String token;
}
