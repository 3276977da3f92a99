/*
 * Holds a login verification reply: a profile and session, or a registerId when registered is 0.
 */
package com.d.mobile.gogo.business.login.entity;

import com.d.mobile.gogo.business.user.SimpleUserInfo;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class VerifyData {
    private SimpleUserInfo profile;
    private String session;
    private String registerId;
    /**
     * OAuthPresenter reads 0 as "not registered" and opens registration. Any other value is
     * treated as a finished login.
     */
    private int registered;
}
