/*
 * Binds the system-messages row of the messages list from one SystemNotifyData.
 * HomeNotificationPresenter builds one of these on each load and adds the same latestCount to the
 * main screen's badge. This row shows that count and opens the entry's web page on a tap.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.model;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.user.HomeNotificationPresenter;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.SystemNotifyData;
import com.d.mobile.gogo.business.im.entity.InteractiveData;
import com.d.mobile.gogo.databinding.ItemActivitySessionViewBinding;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.talvetra.framework.cement.CementAdapter;

/**
 * The system messages entry: its icon, title, latest text and count; a tap opens its page.
 */
public class ItemSystemNotifyModel extends BaseItemNotifyModel<HomeNotificationPresenter, ItemSystemNotifyModel.ViewHolder> {

    public final SystemNotifyData data;

    public ItemSystemNotifyModel(SystemNotifyData data) {
        this.data = data;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        InteractiveData session = data.getSession();
        ItemActivitySessionViewBinding b = holder.binding;
        b.textMainTitle.setText(session.title);
        b.textSubTitle.setText(session.desc);
        // A count of zero or below shows no text: latestCount 0 gives "" and 5 gives "5".
        b.textUnreadCount.setText(session.latestCount > 0 ? String.valueOf(session.latestCount) : "");
        GlideUtils.loadCircle(session.iconUrl, b.imageUserAvatar);
        // A session with an empty gotoUrl makes the tap do nothing. Otherwise the page opens over
        // the activity GlobalConfig reports as current, titled with the session title.
        ClickUtils.setOnClick(holder.itemView, v -> {
            if (!TextUtils.isEmpty(session.gotoUrl)) {
                MKWebActivity.start(GlobalConfig.getCurrentActivity(), session.gotoUrl, session.title, null);
            }
        });
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        // Each holder wraps a row inflated from getLayoutRes, and bindData fills it through its
        // binding.
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_activity_session_view;
    }

    public static class ViewHolder extends BaseViewHolder<ItemActivitySessionViewBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
