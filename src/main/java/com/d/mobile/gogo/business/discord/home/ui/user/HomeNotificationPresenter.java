package com.d.mobile.gogo.business.discord.home.ui.user;

import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.NotifyDataTransfer;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.BaseNotifyData;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.IMChatSessionData;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.SystemNotifyData;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.loader.DataLoaderFactory;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.loader.IMChatSessionLoader;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.loader.SystemMessageLoader;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.model.ItemChatSessionModel;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.model.ItemSystemNotifyModel;
import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.talvetra.framework.cement.CementModel;

import java.util.List;

/**
 * The messages tab: one-to-one IM sessions and the system messages entry, loaded through the
 * notify loader chain. The unread total goes to the main screen's badge.
 */
public class HomeNotificationPresenter extends BasePresenter<HomeNotificationPresenter.NotificationView> {

    public final RecyclerViewAdapter adapter = new RecyclerViewAdapter();
    public boolean loading;
    /** Asked for while a load ran (the factory runs one chain at a time): loaded once it ends. */
    public boolean reloadPending;

    public void loadData() {
        if (loading) {
            reloadPending = true;
            return;
        }
        loading = true;
        // The chain clears its loaders when it ends, so they are registered for every load.
        DataLoaderFactory.getInstance()
                .register(new SystemMessageLoader())
                .register(new IMChatSessionLoader())
                .load(new NotifyDataTransfer(), list -> MainThreadUtils.post(() -> bindData(list)));
    }

    private void bindData(List<BaseNotifyData> list) {
        loading = false;
        adapter.clearModels();
        int unread = 0;
        for (BaseNotifyData data : list) {
            if (data instanceof IMChatSessionData) {
                unread += ((IMChatSessionData) data).getItemSession().unreadCount;
                adapter.addModel(new ItemChatSessionModel((IMChatSessionData) data).setPresenter(this));
            } else if (data instanceof SystemNotifyData) {
                unread += ((SystemNotifyData) data).getSession().latestCount;
                adapter.addModel(new ItemSystemNotifyModel((SystemNotifyData) data).setPresenter(this));
            }
        }
        if (view != null && view.getHostActivity() instanceof MainActivity) {
            ((MainActivity) view.getHostActivity()).postUnreadCount(unread);
        }
        if (view != null) {
            view.showEmpty(list.isEmpty());
        }
        if (reloadPending) {
            reloadPending = false;
            loadData();
        }
    }

    /** Removes the item from the list; a chat's session is deleted, so it stays gone on reloads. */
    public void removeItem(CementModel<?> model) {
        if (model instanceof ItemChatSessionModel) {
            PhotonIMSession session = ((ItemChatSessionModel) model).data.getItemSession();
            PhotonIMDatabase.getInstance().deleteSession(session.chatType, session.chatWith);
        }
        adapter.removeModel(model);
        loadData();
    }

    public interface NotificationView extends BaseView {
        void showEmpty(boolean empty);
    }
}
