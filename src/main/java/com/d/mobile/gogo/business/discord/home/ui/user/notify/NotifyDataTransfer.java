package com.d.mobile.gogo.business.discord.home.ui.user.notify;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.BaseNotifyData;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.IMChatSessionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the notify loaders collect, passed down the chain: the items, newest first.
 */
public class NotifyDataTransfer {

    private final List<BaseNotifyData> notifyDataList = new ArrayList<>();

    /** Adds the items and keeps the whole list sorted by timestamp, newest first. */
    public void addSortedData(List<BaseNotifyData> list) {
        notifyDataList.addAll(list);
        Collections.sort(notifyDataList, (a, b) -> Long.compare(b.timestamp, a.timestamp));
    }

    public boolean containsChatWith(String chatWith) {
        for (BaseNotifyData data : notifyDataList) {
            if (data instanceof IMChatSessionData
                    && TextUtils.equals(((IMChatSessionData) data).getItemSession().chatWith, chatWith)) {
                return true;
            }
        }
        return false;
    }

    public List<BaseNotifyData> getNotifyDataList() {
        return notifyDataList;
    }
}
