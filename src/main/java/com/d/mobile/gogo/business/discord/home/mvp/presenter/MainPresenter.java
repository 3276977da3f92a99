/*
 * Runs the main screen's startup and resume work and supplies its tabs with their fragments.
 * onCreate sets the user id on Rifle and GrowingIO, logs in to IM, posts push handling to the main
 * thread, starts page preloading, checks for upgrades and listens for invite-dialog events.
 * onResume posts stashed jump handling the same way. tabs and fragments return parallel lists
 * whose orders must match.
 */
package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.d.mobile.gogo.business.discord.event.ShowInviteDialogEvent;
import com.d.mobile.gogo.business.discord.home.entity.ChannelTabEntity;
import com.d.mobile.gogo.business.discord.home.entity.MeTabEntity;
import com.d.mobile.gogo.business.discord.home.entity.MsgTabEntity;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordFragment;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.ui.HomeNotificationFragment;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.user.MeFragment;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.webview.mk.MKSetter;
import com.d.utils.Cu;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.rifle.Rifle;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;

import talvetra.com.mklibrary.fep.FepPublishManager;
import talvetra.com.mklibrary.fep.download.MkPreDownloader;
import talvetra.com.mklibrary.service.MKPrepareService;

import java.util.ArrayList;

public class MainPresenter extends BasePresenter<BaseView> {

    public void onCreate() {
        // 初始化Rifle用户
        Rifle.setUserId(AppTool.getUserId());

        //初始化GIO
        AbstractGrowingIO.getInstance().setUserId(AppTool.getUserId());
        // The user id is set on both SDKs before the start event is tracked, so the event is sent
        // with the user already set.
        AbstractGrowingIO.getInstance().track("main_page_start");

        // Log the user in to IM
        IMHelper.getInstance().login();

        // Push handling is posted to the main thread instead of running inside onCreate.
        MainThreadUtils.post(() -> JumpHelper.getInstance().handlePushMessage());

        mkPrepare();

        // 检查更新
        Dlg.checkUpgrade(view.getHostActivity(), false);

        // Observing with this presenter as the lifecycle owner ties the invite-dialog subscription
        // to the presenter's lifecycle.
        LiveEventBus.get(ShowInviteDialogEvent.class.getSimpleName(), ShowInviteDialogEvent.class)
                .observe(this, event -> showInviteDialog(event));
    }

    private void showInviteDialog(ShowInviteDialogEvent event) {
        // The dialog receives the discord and channel ids carried by the event.
        Dlg.showEditCodeDialog(view.getHostActivity(), event.discordId, event.channelId);
    }

    private void mkPrepare() {
        // The first job subscribes the pre-downloader to "launch", and the second job publishes
        // "launch".
        MKPrepareService.runJobs(view.getHostActivity(),
                Cu.newArrayListOf((Runnable) () -> FepPublishManager.getInstance().subscribe("launch", new MkPreDownloader()),
                        () -> FepPublishManager.getInstance().publish("launch")));
        // Subscribes the Lua pages' pre-downloader and loads the page config (MKKit.openMkUrl).
        MKSetter.Companion.preloadMk(view.getHostActivity());
    }

    public void onResume() {
        MainThreadUtils.post(() -> {
            // Any throwable is caught and passed to Rifle.reportThrowable, so resume continues.
            try {
                JumpHelper.getInstance().handleStashedData();
            } catch (Throwable throwable) {
                Rifle.reportThrowable(throwable);
            }
        });
    }

    public ArrayList<CustomTabEntity> tabs() {
        // Keep this order matched with fragments(): channel, message, me.
        return Cu.newArrayListOf(new ChannelTabEntity(), new MsgTabEntity(), new MeTabEntity());
    }

    public ArrayList<Fragment> fragments() {
        return Cu.newArrayListOf(new HomeDiscordFragment(),
                new HomeNotificationFragment(),
                new MeFragment());
    }
}
