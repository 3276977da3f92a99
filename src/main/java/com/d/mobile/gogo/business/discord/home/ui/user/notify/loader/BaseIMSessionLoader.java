/*
 * Turns IM sessions into notify items and then passes control down the loader chain. Subclasses
 * supply the sessions and their item type. load queries them, and loadSessions filters, wraps and
 * adds them to the shared transfer, then calls loadNext on every path.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.loader;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.PhotonIMSession;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.NotifyDataTransfer;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.BaseNotifyData;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.IMChatSessionData;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.Callback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIMSessionLoader extends DataDelegateLoader{

    public abstract List<PhotonIMSession> querySessions();

    public abstract BaseNotifyData.DataType getDataType();

    @Override
    public void load(NotifyDataTransfer transfer, Callback<List<BaseNotifyData>> callback) {
        // The query result goes straight into loadSessions. A null or empty list adds nothing and
        // moves on to the next loader.
        loadSessions(transfer, callback, querySessions());
    }

    public final void loadSessions(NotifyDataTransfer transfer , Callback<List<BaseNotifyData>> callback , List<PhotonIMSession> sessions){
        if (Cu.isNullOrEmpty(sessions)) {
            loadNext(transfer,callback);
            return;
        }
        List<BaseNotifyData> tmp = new ArrayList<>();
        for (PhotonIMSession item : sessions) {
            // 已经存在相同的对话
            if (transfer.containsChatWith(item.chatWith)) {
                continue;
            }

            // 跳过群聊
            if(item.chatType == PhotonIMMessage.GROUP) {
                continue;
            }

            // Each kept session becomes one item tagged with the subclass's data type. The whole
            // batch goes to the transfer in a single addSortedData call.
            tmp.add(new IMChatSessionData(item,getDataType()));
        }

        transfer.addSortedData(tmp);
        loadNext(transfer,callback);
    }
}
