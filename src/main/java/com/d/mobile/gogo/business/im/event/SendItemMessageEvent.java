/*
 * Event that pairs a sent PhotonIM message with its user info. Both references are stored as given
 * in public fields and are also returned by getters.
 */
package com.d.mobile.gogo.business.im.event;

import com.galravan.photon.im.PhotonIMMessage;
import com.d.mobile.gogo.business.user.SimpleUserInfo;

public class SendItemMessageEvent {

    public PhotonIMMessage message;
    public SimpleUserInfo userInfo;

    public SendItemMessageEvent(PhotonIMMessage message, SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
        this.message = message;
    }

    public PhotonIMMessage getMessage() {
        return this.message;
    }

    public SimpleUserInfo getUserInfo() {
        return this.userInfo;
    }

}
