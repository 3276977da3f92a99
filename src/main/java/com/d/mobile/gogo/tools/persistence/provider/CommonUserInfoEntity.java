/*
 * Pairs a login token with the user's info; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.d.mobile.gogo.tools.persistence.provider;

import com.d.mobile.gogo.business.user.SimpleUserInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommonUserInfoEntity implements Serializable {

    private String token;
    private SimpleUserInfo userInfo;
}
