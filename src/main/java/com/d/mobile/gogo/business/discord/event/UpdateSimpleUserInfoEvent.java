/*
 * Wraps one user info set in the constructor; getUserInfo returns it from the public, mutable
 * field.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.business.user.SimpleUserInfo;

public class UpdateSimpleUserInfoEvent {
    public SimpleUserInfo userInfo;

    public UpdateSimpleUserInfoEvent(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }
}
