/*
 * Callbacks a presenter uses to drive an audio room screen: refreshing room info and the online
 * count, showing toasts, an empty state or dismissing a dialog, reflecting hand raise, speaking,
 * mic, video and link state, and reading back a pair of seat values.
 */
package com.d.mobile.gogo.business.discord.live.view;

import androidx.core.util.Pair;

import com.d.mobile.gogo.business.discord.live.AgoraProvider;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

import java.io.Serializable;

public interface AudioRoomView extends BaseView {
    void refreshRoomInfo();

    void showOnlineCount(int wrap);

    void showToast(String link);

    void setHandRaised(boolean handRaised);

    void updateLinkState(AgoraProvider.LinkState link);

    void showEmptyState();

    void setSpeaking(boolean speaking);

    Pair<Serializable, Serializable> getSeatInfo();

    void setMicEnabled(boolean isOpen);

    void setVideoEnabled(boolean isOpen);

    void dismissDialog();
}
