/*
 * Event that announces a change to a live seat. Only the user and the seat index are stored, and
 * the two getters read them back. The state and duration arguments are not kept.
 */
package com.d.mobile.gogo.business.discord.live.messages;

import com.d.mobile.gogo.business.discord.live.AgoraProvider;
import com.d.mobile.gogo.business.user.SimpleUserInfo;

public class UpdateLiveMessageEvent {
    public UpdateLiveMessageEvent(SimpleUserInfo userInfo, AgoraProvider.LinkState state, int index, int duration){
        this.userInfo = userInfo;
        this.index = index;
    }

    public SimpleUserInfo userInfo;

    public int index;

    public int getIndex() {
        return index;
    }

    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }
}
