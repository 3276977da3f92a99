/*
 * Enumerates the share targets shown to the user, pairing each icon resource and label with its
 * own install check, login and share behaviour. Every share follows one path:
 * ShareHelper.requestShareInfo is called with a channel key, the share type and the entity's id.
 * Its callback then either fills the ShareDataEntity and passes it to WeChatClient or QQClient, or
 * copies a code to the clipboard. Install flags are cached per constant, and setInstalled can
 * overwrite them.
 */
package com.d.mobile.gogo.business.discord.share.entity;

import android.app.Activity;
import android.content.Intent;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.share.ShareHelper;
import com.d.mobile.gogo.business.discord.share.client.QQClient;
import com.d.mobile.gogo.business.discord.share.client.WeChatClient;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;
import com.pelrotia.zhiqiu.common.utils.ClipboardUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public enum ThirdSDKType {

    WECHAT(R.drawable.icon_wx, "微信") {
        // Evaluated once, when the enum class is initialized, so WeChatClient must be usable by
        // the first time ThirdSDKType is touched; after that the value only changes through
        // setInstalled.
        private boolean isInstalled = WeChatClient.getInstance().getApi().isWXAppInstalled();

        @Override
        public boolean isInstalled() {
            return isInstalled;
        }

        @Override
        public void setInstalled(boolean installed) {
            this.isInstalled = installed;
        }

        @Override
        public void login(Activity activity) {
            WeChatClient.getInstance().loginWeChat(activity);
        }


        @Override
        public void share(String shareType, Activity mActivity, ShareDataEntity intent) {
            // The cast throws ClassCastException unless the caller passes a BaseActivity. The
            // callback writes the returned type and info into the same entity the caller passed
            // in, so the caller's object is modified.
            ShareHelper.getInstance().requestShareInfo((BaseActivity) mActivity, "weixin", shareType, intent.getId(), shareInfo -> {
                // The channel tag is the only value that separates this path from WECHAT_FRIEND's,
                // which makes the same shareWebPage call.
                intent.setShareChannel(ThirdSDKType.WECHAT);
                intent.setShareType(shareInfo.getShare_type());
                intent.setShareInfo(shareInfo.getShare_info());
                WeChatClient.getInstance().shareWebPage(mActivity, intent);
            });
        }
    },
    WECHAT_FRIEND(R.drawable.icon_wechat_friend, "朋友圈") {
        // Same WeChat check as WECHAT but cached separately, so calling setInstalled on one
        // constant leaves the other unchanged.
        private boolean isInstalled = WeChatClient.getInstance().getApi().isWXAppInstalled();

        @Override
        public boolean isInstalled() {
            return isInstalled;
        }

        @Override
        public void setInstalled(boolean installed) {
            this.isInstalled = installed;
        }

        @Override
        public void login(Activity mActivity) {

        }


        @Override
        public void share(String shareType, Activity mActivity, ShareDataEntity intent) {
            ShareHelper.getInstance().requestShareInfo((BaseActivity) mActivity, "weixin_friend", shareType, intent.getId(), shareInfo -> {
                intent.setShareChannel(ThirdSDKType.WECHAT_FRIEND);
                intent.setShareType(shareInfo.getShare_type());
                intent.setShareInfo(shareInfo.getShare_info());
                WeChatClient.getInstance().shareWebPage(mActivity, intent);
            });
        }
    },
    QQ(R.drawable.icon_qq, "QQ") {
        // Reads QQ install state through the app context during enum initialization, so QQClient
        // and GlobalConfig must be ready before ThirdSDKType is first used.
        private boolean isInstalled = QQClient.getInstance().getTencent().isQQInstalled(GlobalConfig.getAppContext());

        @Override
        public boolean isInstalled() {
            return isInstalled;
        }

        @Override
        public void setInstalled(boolean installed) {
            this.isInstalled = installed;
        }

        @Override
        public void login(Activity mActivity) {
            QQClient.getInstance().login(mActivity);
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            QQClient.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void share(String shareType, Activity mActivity, ShareDataEntity intent) {
            ShareHelper.getInstance().requestShareInfo((BaseActivity) mActivity, "qq", shareType, intent.getId(), shareInfo -> {
                intent.setShareChannel(ThirdSDKType.QQ);
                intent.setShareType(shareInfo.getShare_type());
                intent.setShareInfo(shareInfo.getShare_info());
                QQClient.getInstance().shareWebPage(mActivity, intent);
            });
        }
    },
    QQ_ZONE(R.drawable.icon_qq_zone, "QQ空间") {
        private boolean isInstalled = QQClient.getInstance().getTencent().isQQInstalled(GlobalConfig.getAppContext());

        @Override
        public boolean isInstalled() {
            return isInstalled;
        }

        @Override
        public void setInstalled(boolean installed) {
            this.isInstalled = installed;
        }

        @Override
        public void login(Activity mActivity) {
            QQClient.getInstance().login(mActivity);
        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            QQClient.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void share(String shareType, Activity mActivity, ShareDataEntity intent) {
            // Only the channel key and the channel tag differ from QQ's share; both go through
            // QQClient.shareWebPage.
            ShareHelper.getInstance().requestShareInfo((BaseActivity) mActivity, "qzone", shareType, intent.getId(), shareInfo -> {
                intent.setShareChannel(ThirdSDKType.QQ_ZONE);
                intent.setShareType(shareInfo.getShare_type());
                intent.setShareInfo(shareInfo.getShare_info());
                QQClient.getInstance().shareWebPage(mActivity, intent);
            });
        }
    },
    COPY_CODE(R.drawable.icon_code_copy, "复制口令") {
        // Starts true because copying needs no external app, though setInstalled can still clear
        // it.
        private boolean isInstalled = true;

        @Override
        public boolean isInstalled() {
            return isInstalled;
        }

        @Override
        public void setInstalled(boolean installed) {
            this.isInstalled = installed;
        }

        @Override
        public void login(Activity mActivity) {

        }


        @Override
        public void share(String shareType, Activity mActivity, ShareDataEntity intent) {
            // Unlike the other channels, this one never updates the entity; it only uses the code
            // from the returned share info.
            ShareHelper.getInstance().requestShareInfo((BaseActivity) mActivity, "code", shareType, intent.getId(), shareInfo -> {
                ClipboardUtils.copyText("邀请口令", shareInfo.getShare_info().getCode());
                ToastUtils.showToast("口令已复制到剪贴板");
            });
        }
    };

    /**
     * Set once by the constructor and exposed only through the getters below.
     */
    private int iconRes;
    private String channelText;

    public String getChannelText() {
        return channelText;
    }

    public int getIconRes() {
        return iconRes;
    }

    ThirdSDKType(int iconRes, String channelText) {
        this.iconRes = iconRes;
        this.channelText = channelText;
    }

    /**
     * Each constant returns its cached flag, not a fresh check.
     */
    public abstract boolean isInstalled();

    public abstract void login(Activity mActivity);

    /**
     * Empty by default; only QQ and QQ_ZONE override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Replaces the value cached at initialization, and isInstalled returns whatever was last set
     * here.
     */
    public abstract void setInstalled(boolean isInstalled);

    /**
     * The actual share, or copy, runs inside the requestShareInfo callback.
     */
    public abstract void share(String shareType, Activity mActivity, ShareDataEntity intent);

}
