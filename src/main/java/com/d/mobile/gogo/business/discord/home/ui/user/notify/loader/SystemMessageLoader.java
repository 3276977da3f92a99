/*
 * Fetches interactive data asynchronously and, when some is available, adds one system item to the
 * transfer. The chain then continues from inside the fetch callback.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.loader;

import com.d.mobile.gogo.business.discord.home.ui.user.notify.NotifyDataTransfer;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.BaseNotifyData;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.SystemNotifyData;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.entity.InteractiveData;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.Callback;

import java.util.List;

/**
 * 获取交互消息
 */
public class SystemMessageLoader extends DataDelegateLoader{

    private void onInteractiveFetched(NotifyDataTransfer transfer ,Callback<List<BaseNotifyData>> callback , InteractiveData value) {
        if (value == null) {
            // 尝试使用缓存数据
            value = AppTool.getPreferenceProvider().getImChatProvider().getSystemNotifyData();
            if (value == null) {
                loadNext(transfer, callback);
                return;
            }
        }
        // Whichever value is used, fresh or cached, is written back. A later run can then fall
        // back to it if the fetch yields null.
        AppTool.getPreferenceProvider().getImChatProvider().setSystemNotifyData(value);

        BaseNotifyData data = new SystemNotifyData(value);
        // The largest possible timestamp makes this item compare at or above every other item by
        // time.
        data.setTimestamp(Long.MAX_VALUE);
        List<BaseNotifyData> tmp = Cu.newArrayListOf(data);
        transfer.addSortedData(tmp);
        loadNext(transfer,callback);
    }


    @Override
    public void load(NotifyDataTransfer transfer, Callback<List<BaseNotifyData>> callback) {
        IMHelper.getInstance().fetchInteractive((InteractiveData v) -> {
            // The chain continues only from inside this callback, so the next loader runs after
            // the fetch answers.
            onInteractiveFetched(transfer , callback , v);
        });
    }
}
