/*
 * Base of a singly linked chain of loaders that fill one NotifyDataTransfer in turn. A loader
 * continues by calling loadNext, and the last loader delivers the collected list.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.loader;

import com.d.mobile.gogo.business.discord.home.ui.user.notify.NotifyDataTransfer;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.BaseNotifyData;
import com.pelrotia.zhiqiu.common.Callback;

import java.util.List;

public abstract class DataDelegateLoader {
    public DataDelegateLoader next;

    public DataDelegateLoader getNext() {
        return next;
    }

    /**
     * At the end of the chain the result goes to the callback and the factory registry is emptied.
     * Loaders must therefore be registered again before another run, or the factory's load throws.
     */
    public void loadNext(NotifyDataTransfer transfer, Callback<List<BaseNotifyData>> callback) {
        if (getNext() == null) {
            callback.onResult(transfer.getNotifyDataList());
            DataLoaderFactory.getInstance().clear();
            return;
        }
        getNext().load(transfer, callback);
    }

    public abstract void load(NotifyDataTransfer transfer, Callback<List<BaseNotifyData>> callback);

    public void setNext(DataDelegateLoader next) {
        this.next = next;
    }

}
