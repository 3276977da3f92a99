/*
 * Builds and shows the share action sheet. showShareDialog needs data, a live current activity and
 * at least one installed channel. It then inflates the share layout and opens it as a full sheet.
 * addShareChannels fills it with a button for each usable channel, and an optional preview view
 * goes into the preview container. A channel button closes the sheet and hands the share to its
 * ThirdSDKType, while the preview and cancel areas only close it.
 */
package com.d.mobile.gogo.business.discord.share;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.share.entity.ShareDataEntity;
import com.d.mobile.gogo.business.discord.share.entity.ThirdSDKType;
import com.d.mobile.gogo.databinding.LayoutCommonShareViewBinding;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.ui.widget.CommonActionSheetDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class Share {
    /**
     * Shared instance; the class keeps no state of its own, so every caller gets the same
     * behaviour.
     */
    public static Share instance = new Share();

    public static Share getInstance() {
        return instance;
    }

    /**
     * A null child leaves the container's current content untouched, so showShareDialog without a
     * preview keeps whatever the layout put there.
     */
    public void replaceView(FrameLayout frameLayout, View child) {
        if (child == null) {
            return;
        }
        frameLayout.removeAllViews();
        frameLayout.addView(child);
    }

    /**
     * 生成分享渠道
     */
    public void addShareChannels(String chanel, FragmentActivity fragmentActivity, LinearLayout shareThirdSdkContainer, CommonActionSheetDialog commonActionSheetDialog, ShareDataEntity shareDataEntity) {
        // Clearing first means a second call on the same container rebuilds the buttons instead of
        // adding a second set.
        shareThirdSdkContainer.removeAllViews();
        ThirdSDKType[] canBeSharedChannels = shareDataEntity.getCanBeSharedChannels();
        for (ThirdSDKType thirdSDKType : canBeSharedChannels) {
            // feed shares do not offer the copy-code channel
            if (thirdSDKType.isInstalled() && !(TextUtils.equals(chanel, "feed") && thirdSDKType == ThirdSDKType.COPY_CODE)) {
                TextView textView = createChannelView(thirdSDKType.getIconRes(), thirdSDKType.getChannelText());
                ClickUtils.setOnClick(
                        textView, view -> {
                            // The sheet is dismissed before share runs, so the share flow starts
                            // with the sheet already closing.
                            commonActionSheetDialog.dismiss();
                            thirdSDKType.share(chanel, fragmentActivity, shareDataEntity);
                        }
                );
                shareThirdSdkContainer.addView(textView);
            }
        }

    }

    public final TextView createChannelView(int resId, String text) {
        TextView shareChannelView = new TextView(GlobalConfig.getAppContext());
        shareChannelView.setTextColor(RR.getColor(R.color.black_40));
        shareChannelView.setTextSize(10f);
        shareChannelView.setPadding(Metrics.DP_10, 0, Metrics.DP_10, 0);
        shareChannelView.setGravity(Gravity.CENTER);
        shareChannelView.setCompoundDrawables(null, RR.getDrawableWithBounds(resId), null, null);
        shareChannelView.setCompoundDrawablePadding(Metrics.DP_8);
        shareChannelView.setText(text);
        return shareChannelView;
    }

    /**
     * Returns true at the first installed channel; an empty channel array gives false. It ignores
     * the feed rule in addShareChannels, so for "feed" with only copy-code installed it says true
     * while no button would be built.
     */
    public boolean canShare(ShareDataEntity shareDataEntity) {
        ThirdSDKType[] canBeSharedChannels = shareDataEntity.getCanBeSharedChannels();
        for (ThirdSDKType thirdSDKType : canBeSharedChannels) {
            if (thirdSDKType.isInstalled()) {
                return true;
            }
        }
        return false;
    }

    public void share(ShareDataEntity shareDataEntity) {
        showShareDialog(shareDataEntity, null);
    }

    public void showShareDialog(ShareDataEntity shareDataEntity, View currentView) {
        if (shareDataEntity == null) {
            return;
        }
        FragmentActivity currentActivity = GlobalConfig.getCurrentActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        if (!canShare(shareDataEntity)) {
            ToastUtils.showText("没有可分享的渠道");
            return;
        }

        View dataBindingView = ViewUtils.inflate(R.layout.layout_common_share_view);
        LayoutCommonShareViewBinding binding = DataBindingUtil.bind(dataBindingView);
        // If the inflated view cannot be bound, the method returns without showing a sheet or a
        // message.
        if (binding == null) {
            return;
        }
        // The sheet is shown before its buttons exist; the click handlers below capture this
        // reference so they can dismiss it.
        CommonActionSheetDialog commonActionSheetDialog = CommonActionSheetDialog.showFullSheet(currentActivity, dataBindingView);
        // The channel passed is the fixed string "channel", so the feed-only exclusion of
        // copy-code never applies here and, since canShare passed, at least one button is added.
        addShareChannels("channel", currentActivity, binding.shareThirdSdkContainer, commonActionSheetDialog, shareDataEntity);
        replaceView(binding.previewContainer, currentView);
        ClickUtils.setOnClick(binding.previewContainer, v -> commonActionSheetDialog.dismiss());
        ClickUtils.setOnClick(binding.cancelButton, v -> commonActionSheetDialog.dismiss());
    }
}
