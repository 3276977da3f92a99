/*
 * Shows the messages tab's list, backed by the presenter's adapter. It asks
 * HomeNotificationPresenter to reload on the first data load, when the tab is shown again, on
 * resume while visible, and when a one-to-one IM message arrives. The presenter's loading flag
 * folds requests that overlap a running load into one follow-up load, so these triggers may fire
 * close together. After each load the presenter calls showEmpty back here.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.home.ui.user.HomeNotificationPresenter;
import com.d.mobile.gogo.business.im.event.ReceiveItemMessageEvent;
import com.d.mobile.gogo.databinding.FragmentNotificationsBinding;
import com.galravan.photon.im.PhotonIMMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;

/**
 * The messages tab of the main screen: IM sessions and system messages, reloaded each time the tab
 * shows.
 */
public class HomeNotificationFragment extends BaseMVPFragment<HomeNotificationPresenter, FragmentNotificationsBinding>
        implements HomeNotificationPresenter.NotificationView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(presenter.adapter);
        // A one-to-one message changes the sessions and the tab's badge, whichever tab shows.
        LiveEventBus.get(ReceiveItemMessageEvent.class.getSimpleName(), ReceiveItemMessageEvent.class)
                .observe(this, event -> {
                    // Only SINGLE messages trigger a reload; messages of any other chat type leave
                    // the list as it is.
                    if (event.message.chatType == PhotonIMMessage.SINGLE) {
                        presenter.loadData();
                    }
                });
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips reloading while the presenter is not in place yet.
        if (!hidden && presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a chat, whose unread count it cleared.
        if (!isHidden() && presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void showEmpty(boolean empty) {
        // The empty layout shows when the loaded list had no items, and hides otherwise.
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Finishing the host is replaced by switching MainActivity to its home tab. The cast needs the
     * host to be MainActivity.
     */
    @Override
    public void finishHostActivity() {
        ((MainActivity) getHostActivity()).backToHomeTab();
    }
}
