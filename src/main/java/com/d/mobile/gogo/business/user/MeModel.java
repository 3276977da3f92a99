/*
 * Builds and binds the single card of the "me" tab: profile header, points mall entry, a settings
 * row list, and a hidden debug menu in test builds. bindData is the entry point; it stores the
 * holder that every other method reads through holder.binding, so no other method may run before
 * the first bind. User data comes from AppTool.getUserInfo() and is later replaced by whatever
 * LiveEventBus delivers on the channel keyed by the user's uid, which re-renders the header and
 * re-broadcasts an UpdateSimpleUserInfoEvent. Settings toggles write through
 * DiscordHelper.updateUserInfo, and the points-mall "clicked" state is kept in SharedPreferences
 * across launches.
 */
package com.d.mobile.gogo.business.user;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.event.UpdateSimpleUserInfoEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.user.mvp.view.GradientColorTextView;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.databinding.FragmentMeBinding;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.mln.HotloadActivity;
import com.d.mobile.gogo.mln.MLNActivity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.utils.StringUtils;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.d.utils.Tu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class MeModel extends CementModel<MeModel.ViewHolder> {

    /**
     * Set on every bind and read by all UI methods; it is null until bindData has run at least
     * once.
     */
    public ViewHolder holder;
    public SimpleUserInfo userInfo;
    public String userTag; // 认证页面链接需要的参数
    /**
     * Uid whose LiveEventBus channel userInfoObserver is registered on, so the observer can be
     * removed from the right channel on the next bind.
     */
    private String observedUid;
    /**
     * Held in a field so the same instance is passed to both observe and removeObserver; a fresh
     * method reference each time could not be removed.
     */
    private final Observer<SimpleUserInfo> userInfoObserver = this::onUserInfoChanged;

    @NonNull
    @NotNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_me;
    }

    /**
     * Order matters: the holder is stored first because every following call reads holder.binding,
     * and updateProfileInfo needs userInfo loaded just before it. The observer is removed from the
     * old uid before being added to the new one, so rebinding, or a change of user, never leaves
     * two registrations delivering twice. It is tied to the lifecycle of the current activity,
     * which must be a LifecycleOwner, and requireNonNull throws if there is no current activity.
     */
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        this.holder = holder;
        userInfo = AppTool.getUserInfo();

        ClickUtils.setOnClickListener(holder.binding.profileLayout, this::onProfileClick);

        // 订阅积分商城点击事件
        ClickUtils.setOnClickListener(holder.binding.pointsMallLayout, this::onPointsMallClick);

        //加载动画
        loadSvgAnimations();

        updatePointsMallVisibility();

        // 初始化菜单项
        bindMenuItems();

        // 初始化用户个人信息
        updateProfileInfo();

        // 订阅个人信息更新事件
        if (observedUid != null) {
            LiveEventBus.get(observedUid, SimpleUserInfo.class).removeObserver(userInfoObserver);
        }
        observedUid = userInfo.getUid();
        LiveEventBus.get(observedUid, SimpleUserInfo.class)
                .observe((LifecycleOwner) Objects.requireNonNull(GlobalConfig.getCurrentActivity()), userInfoObserver);
        sizeViews(holder.binding);
    }

    /**
     * Only on small screens, each settings row is set to Metrics.compactItemHeight and the avatar
     * to a square of Metrics.compactAvatarSize; on other screens the layout sizes stay as
     * inflated. The avatar image is loaded on every call, whatever the screen size.
     */
    public void sizeViews(FragmentMeBinding binding){
        if(ViewUtils.isSmallScreen()) {
            // The row list is rebuilt when the bound views change and reused otherwise.
            if(layoutViews == null || layoutViews.get(0) != binding.studentCertificationItem.getRoot())  {
                layoutViews = Cu.newArrayListOf(
                        binding.studentCertificationItem.getRoot(),
                        binding.allowChatItem.getRoot(),
                        binding.myChannelsItem.getRoot(),
                        binding.privacySwitch.getRoot(),
                        binding.feedbackItem.getRoot(),
                        binding.aboutUsItem.getRoot()
                );
            }
            for (final View layoutView : layoutViews) {
                final ViewGroup.LayoutParams layoutParams = layoutView.getLayoutParams();
                layoutParams.height = Metrics.compactItemHeight;
                layoutView.requestLayout();
            }
            final ViewGroup.LayoutParams layoutParams = binding.avatarImage.getLayoutParams();
            layoutParams.height = Metrics.compactAvatarSize;
            layoutParams.width = Metrics.compactAvatarSize;
            binding.avatarImage.requestLayout();
        }
        GlideUtils.loadCircleCached(userInfo.getAvatar(),holder.binding.avatarImage);
    }

    /**
     * Cached rows resized by sizeViews, in the order they appear; stays null until the first
     * small-screen bind.
     */
    public List<View> layoutViews;

    /**
     * Switch states are restored before their listeners are attached, so on first bind the restore
     * itself does not call setAllowPrivateMsg or setAllowPush. Each flag counts as on only when it
     * equals 1; any other value shows the switch off.
     */
    public final void bindMenuItems() {
        holder.binding.studentCertificationItem.titleText.setText(R.string.text_student_certification);
        holder.binding.allowChatItem.titleText.setText(R.string.text_allow_be_chat);
        holder.binding.myChannelsItem.titleText.setText(R.string.my_channels);
        holder.binding.privacySwitch.titleText.setText(R.string.text_notify_settings);
        holder.binding.feedbackItem.titleText.setText(R.string.text_feedback);
        holder.binding.aboutUsItem.titleText.setText(R.string.text_about_us);

        holder.binding.allowChatItem.switchWidget.setChecked(AppTool.getUserInfo().allowPrivateMsg == 1);
        holder.binding.privacySwitch.switchWidget.setChecked(AppTool.getUserInfo().allowPush == 1);

        ClickUtils.setOnClickListener(holder.binding.allowChatItem.getRoot(), this::onAllowChatRowClick);
        holder.binding.allowChatItem.switchWidget.setOnCheckedChangeListener(this::onPrivateMsgChecked);

        ClickUtils.setOnClickListener(holder.binding.myChannelsItem.getRoot(), view -> {
            String url = Constants.getMlnUrl() + "/gogo_me/v-/1.x/sources/MyChannelsMua.lua?_bid=1003529";
            MLNActivity.start(GlobalConfig.getCurrentActivity(), url);
        });
        ClickUtils.setOnClickListener(holder.binding.privacySwitch.getRoot(), this::onPushRowClick);
        holder.binding.privacySwitch.switchWidget.setOnCheckedChangeListener(this::onPushChecked);

        ClickUtils.setOnClickListener(holder.binding.feedbackItem.getRoot(), this::onFeedbackRowClick);
        ClickUtils.setOnClickListener(holder.binding.aboutUsItem.getRoot(), view -> AboutUsActivity.start());

        // Outside test mode the debug entry gets no listener, so showDebugDialog can only be
        // reached in test builds.
        if (AppTool.isTestMode()) {
            ClickUtils.setOnMultiClickListener(holder.binding.debugEntry, this::onDebugRowClick);
        }
    }

    /**
     * Tapping the row toggles the switch the same way a direct tap does, so both paths go through
     * onPrivateMsgChecked.
     */
    private void onAllowChatRowClick(View view) {
        holder.binding.allowChatItem.switchWidget.performClick();
    }

    /**
     * Turning the switch on saves at once; turning it off only shows a confirmation dialog, and
     * the change is saved in onPrivateMsgConfirm. The switch is already shown as off while the
     * dialog is open. The dialog cannot be cancelled by tapping outside, and auto-dismiss is off,
     * so every path must call dismiss itself.
     */
    private void onPrivateMsgChecked(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
        if (isChecked) {
            setAllowPrivateMsg(true);
        } else {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity(), CommonAlertDialog.Type.NORMAL);
            builder.setCancelable2(false);
            builder.setContent("关闭后，所有人不可私信我");
            builder.disableAutoDismiss();
            builder.setNegativeTextRes(R.string.text_cancel);
            builder.setPositiveTextRes(R.string.text_confirm);
            builder.setHorizontalMargin(37);
            builder.setNegativeCallback(this::onPrivateMsgCancel);
            builder.setPositiveCallback(this::onPrivateMsgConfirm);
            Dialog dialog = builder.create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Setting the switch back to checked fires onPrivateMsgChecked with true, which calls
     * setAllowPrivateMsg(true) and sends an update even though the value was never saved as off.
     */
    private void onPrivateMsgCancel(CommonAlertDialog alertDialog, CommonAlertDialog.Action action) {
        alertDialog.dismiss();
        holder.binding.allowChatItem.switchWidget.setChecked(true);
    }

    private void onPrivateMsgConfirm(CommonAlertDialog alertDialog, CommonAlertDialog.Action action) {
        alertDialog.dismiss();
        setAllowPrivateMsg(false);
    }

    private void onPushRowClick(View view) {
        holder.binding.privacySwitch.switchWidget.performClick();
    }

    /**
     * Same confirm-before-disable flow as onPrivateMsgChecked, applied to the push notification
     * flag.
     */
    private void onPushChecked(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
        if (isChecked) {
            setAllowPush(true);
        } else {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity(), CommonAlertDialog.Type.NORMAL);
            builder.setCancelable2(false);
            builder.setContent("关闭后，将不会收到消息通知提醒");
            builder.disableAutoDismiss();
            builder.setNegativeTextRes(R.string.text_cancel);
            builder.setPositiveTextRes(R.string.text_confirm);
            builder.setHorizontalMargin(37);
            builder.setNegativeCallback(this::onPushCancel);
            builder.setPositiveCallback(this::onPushConfirm);
            Dialog dialog = builder.create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    /**
     * Re-checking the switch fires onPushChecked(true), which in turn calls setAllowPush(true).
     */
    private void onPushCancel(CommonAlertDialog alertDialog, CommonAlertDialog.Action action) {
        alertDialog.dismiss();
        holder.binding.privacySwitch.switchWidget.setChecked(true);
    }

    private void onPushConfirm(CommonAlertDialog alertDialog, CommonAlertDialog.Action action) {
        alertDialog.dismiss();
        setAllowPush(false);
    }

    /**
     * Edits the object returned by AppTool.getUserInfo() in place and passes it to DiscordHelper,
     * storing the flag as 1 for allowed and 0 for not allowed.
     */
    public final void setAllowPrivateMsg(boolean isAllow) {
        SimpleUserInfo userInfo = AppTool.getUserInfo();
        userInfo.allowPrivateMsg = isAllow ? 1 : 0;
        DiscordHelper.getInstance().updateUserInfo(userInfo);
    }

    public final void setAllowPush(boolean isAllow) {
        SimpleUserInfo userInfo = AppTool.getUserInfo();
        userInfo.allowPush = isAllow ? 1 : 0;
        DiscordHelper.getInstance().updateUserInfo(userInfo);
    }

    private void onDebugRowClick(View view) {
        showDebugDialog();
    }

    private void onFeedbackRowClick(View view) {
        showFeedbackDialog();
    }

    // 点击进入个人资料页面
    private void onProfileClick(View view) {
        ProfileEditActivity.start(userInfo);
    }

    // 积分商城点击事件
    private void onPointsMallClick(View view) {
        MKWebActivity.start(Objects.requireNonNull(GlobalConfig.getCurrentActivity()), Constants.integralMallUrl, "", null);
        recordPointsMallClick();
        // 延迟重新计算布局
        MainThreadUtils.postDelayed(this::updatePointsMallVisibility, 500);
    }

    /**
     * Besides re-rendering the name, join text and certification row, this posts the new info on
     * the bus so other screens listening for UpdateSimpleUserInfoEvent can update. The avatar is
     * not reloaded here; only sizeViews loads it.
     */
    private void onUserInfoChanged(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
        updateProfileInfo();
        loadSvgAnimations();
        LiveEventBus.get(UpdateSimpleUserInfoEvent.class.getSimpleName())
                .post(new UpdateSimpleUserInfoEvent(userInfo));
    }

    /**
     * userTag must already be set by refreshCertification, which is also what attaches this
     * listener; it fills the placeholder in Constants.certificationUrl.
     */
    private void onCertificationClick(View view) {
        String url = String.format(Constants.certificationUrl, userTag);
        MKWebActivity.startForResult(Objects.requireNonNull(GlobalConfig.getCurrentActivity()), url, "", null, 12288);
    }

    /**
     * createTime is multiplied by 1000 to put it in milliseconds, so it is in seconds. For
     * example, with a location "A" and 30 days since joining, the text becomes "A·加入我们 30 天". When
     * there is no student record, or its state is outside 0 to 3, the certification row text,
     * badge and click listener are left unchanged.
     */
    public final void updateProfileInfo() {
        long sign = Tu.daysBetween(System.currentTimeMillis(), userInfo.createTime * 1000L);
        holder.binding.joinInfoText.setText(formatJoinText(userInfo.getLocation(), sign));
        holder.binding.nicknameText.setText(userInfo.getNickname());
        if (userInfo.getStudent() != null) {
            switch (userInfo.getStudent().getState()) {
                // States 0 and 3 both show the prompt to start certification. 1 shows the
                // certified text plus the badge, and 2 shows the under-review text.
                case 0:
                case 3:
                    holder.binding.studentCertificationItem.valueText.setText(R.string.text_go_certification);
                    holder.binding.certifiedBadge.setVisibility(View.GONE);
                    refreshCertification();
                    break;
                case 1:
                    holder.binding.studentCertificationItem.valueText.setText(R.string.text_certified);
                    holder.binding.certifiedBadge.setVisibility(View.VISIBLE);
                    refreshCertification();
                    break;
                case 2:
                    holder.binding.studentCertificationItem.valueText.setText(R.string.text_under_review);
                    holder.binding.certifiedBadge.setVisibility(View.GONE);
                    refreshCertification();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Recomputes the tag from the current userInfo each time, so the certification link always
     * uses the latest status. Reattaching the click listener replaces the earlier one.
     */
    public final void refreshCertification() {
        userTag = StringUtils.getCertificateStatus(userInfo);
        ClickUtils.setOnClickListener(holder.binding.studentCertificationItem.getRoot(), this::onCertificationClick);
    }

    /**
     * Input is capped at 100 characters. Text that is empty after trimming only shows a toast;
     * anything else is sent through SettingHelper bound to the current activity's lifecycle, and a
     * success toast follows once the result arrives.
     */
    public final void showFeedbackDialog() {
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setTitle(RR.getString(R.string.text_feedback));
        builder.setMaxNum(100);
        builder.setEditCallback(s -> {
            if (TextUtils.isEmpty(s.trim())) {
                ToastUtils.show("输入内容不能为空");
                return;
            }
            SettingHelper.getInstance().sendFeedback((LifecycleOwner) Objects.requireNonNull(GlobalConfig.getCurrentActivity()), s, result -> ToastUtils.show("意见反馈成功"));
        });
        DialogFragment fragment = builder.build();
        FragmentManager fragmentManager = GlobalConfig.getCurrentActivity().getSupportFragmentManager();
        fragment.show(fragmentManager, "");
        VdsAgent.showDialogFragment(fragment, fragmentManager, "");
    }

    /**
     * Writes 1 under the same key and file that updatePointsMallVisibility reads. apply() saves
     * asynchronously, which the delayed re-check in onPointsMallClick has time to follow.
     */
    public final void recordPointsMallClick() {
        SharedPreferences sharedPreferences = GlobalConfig.getAppContext()
                .getSharedPreferences("points_mall_click_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("points_mall_click_state", 1);
        editor.apply();
    }

    /**
     * The two layouts are always opposite: with no saved value the default 0 shows the unclicked
     * layout and hides the clicked one; once 1 is stored, the clicked layout shows instead.
     */
    public final void updatePointsMallVisibility() {
        SharedPreferences sharedPreferences = GlobalConfig.getAppContext()
                .getSharedPreferences("points_mall_click_state", Context.MODE_PRIVATE);
        LinearLayout unclickedLayout = holder.binding.pointsMallUnclickedLayout;
        int unclickedVisibility = sharedPreferences.getLong("points_mall_click_state", 0) == 1 ? View.GONE : View.VISIBLE;
        unclickedLayout.setVisibility(unclickedVisibility);
        VdsAgent.onSetViewVisibility(unclickedLayout, unclickedVisibility);
        LinearLayout clickedLayout = holder.binding.pointsMallClickedLayout;
        int clickedVisibility = sharedPreferences.getLong("points_mall_click_state", 0) == 1 ? View.VISIBLE : View.GONE;
        clickedLayout.setVisibility(clickedVisibility);
        VdsAgent.onSetViewVisibility(clickedLayout, clickedVisibility);
    }


    /**
     * Each of the three assets is decoded on its own, so they may finish in any order. On a decode
     * error the view is left blank without notice, and the gradient label is set up straight away
     * either way.
     */
    public final void loadSvgAnimations() {
        GradientColorTextView gradientText = holder.binding.gradientText;

        gradientText.setText(R.string.points_mall_text);
        gradientText.setGradientColors(0xFFFE7E1D, 0xFFEEA85C);

        SVGAImageView unselectedCoin  = holder.binding.goldCoinUnselectedIcon;
        SVGAImageView textAnim   = holder.binding.pointsMallTextAnim;
        SVGAImageView selectedCoin = holder.binding.goldCoinSelectedIcon;

        // 金币图标未选中动画
        new SVGAParser(GlobalConfig.getAppContext())
                .decodeFromAssets("svg/ic_gold_coin_unselected.svga",
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                unselectedCoin.setVideoItem(videoItem);
                                // A loop count of 0 keeps the unselected coin repeating, while the
                                // other two play once. Not clearing after stop leaves their last
                                // frame on screen.
                                unselectedCoin.setLoops(0);
                                unselectedCoin.setClearsAfterStop(false);
                                unselectedCoin.startAnimation();
                            }
                            @Override public void onError() { }
                        });

        // 文字动画
        new SVGAParser(GlobalConfig.getAppContext())
                .decodeFromAssets("svg/ic_points_mall_text.svga",
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                textAnim.setVideoItem(videoItem);
                                textAnim.setLoops(1);
                                textAnim.setClearsAfterStop(false);
                                textAnim.startAnimation();
                            }
                            @Override public void onError() { }
                        });

        // 金币图标选中动画
        new SVGAParser(GlobalConfig.getAppContext())
                .decodeFromAssets("svg/ic_gold_coin_selected.svga",
                        new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                                selectedCoin.setVideoItem(videoItem);
                                selectedCoin.setLoops(1);
                                selectedCoin.setClearsAfterStop(false);
                                selectedCoin.startAnimation();
                            }
                            @Override public void onError() { }
                        });
    }






    /**
     * Test-only sheet. Its entries open the channels page, open hot-reload, show and copy the user
     * id, open a typed URL in the MK web page or the plain web view with its bar hidden, and show
     * the screen height.
     */
    public final void showDebugDialog() {
        CommonSheetDialog sheetDialog = CommonSheetDialog.newInstance();
        sheetDialog.addItem("test mln", view -> {
            String url = Constants.getMlnUrl() + "/gogo_me/v-/1.x/sources/MyChannelsMua.lua?_bid=1003529";
            MLNActivity.start(GlobalConfig.getCurrentActivity(), url);
        });
        sheetDialog.addItem("hotload mln", view -> {
            HotloadActivity.start(GlobalConfig.getCurrentActivity(), true);
        });
        sheetDialog.addItem("查看 userId", view -> {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity());
            builder.disableAutoDismiss();
            builder.setContent(AppTool.getUserId());
            builder.setHorizontalMargin(37);
            builder.setPositiveText("点击复制");
            builder.setNegativeCallback((alertDialog, action) -> alertDialog.dismiss());
            builder.setPositiveCallback((alertDialog, action) -> {
                ClipboardManager clipboard = (ClipboardManager) GlobalConfig.getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("userId", AppTool.getUserId());
                clipboard.setPrimaryClip(clip);
                alertDialog.dismiss();
                ToastUtils.show("已复制");
            });
            Dialog dialog = builder.create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        });
        sheetDialog.addItem("测试 H5 (MK)", view -> {
            TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
            builder.setAutoInitEnableStatus(true);
            builder.setTitle("(测试包) 请输入 mk url");
            builder.setDefaultText("https://test-mk.app.example/frontend/d-project-h5/src/apps/integral-mall/index.html?speed=true&_bid=1003465");
            builder.setEditCallback(s -> {
                MKWebActivity.start(GlobalConfig.getCurrentActivity(), s, "", "");
            });
            DialogFragment fragment = builder.build();
            FragmentManager fragmentManager = GlobalConfig.getCurrentActivity().getSupportFragmentManager();
            fragment.show(fragmentManager, "");
            VdsAgent.showDialogFragment(fragment, fragmentManager, "");
        });
        sheetDialog.addItem("测试 H5 (非 MK)", view -> {
            TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
            builder.setAutoInitEnableStatus(true);
            builder.setTitle("(测试包) 请输入 url");
            builder.setDefaultText("https://test-mk.app.example/frontend/d-project-h5/src/apps/agreements-pages/index.html?title=%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE&link=https%3A%2F%2Fapp.example%2Fgenz%2Fstatic%2Fprivacy");
            builder.setEditCallback(s -> {
                GotoBean.PrmBean bean = new GotoBean.PrmBean();
                bean.setNavigationBarHidden(true);
                CommonWebViewActivity.startWithBean(s, "", bean);
            });
            DialogFragment fragment = builder.build();
            FragmentManager fragmentManager = GlobalConfig.getCurrentActivity().getSupportFragmentManager();
            fragment.show(fragmentManager, "");
            VdsAgent.showDialogFragment(fragment, fragmentManager, "");
        });

        sheetDialog.addItem("查看屏幕高度", view -> {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity());
            builder.setContent(String.valueOf(ViewUtils.getScreenHeight(GlobalConfig.getAppContext())));
            builder.setHorizontalMargin(37);
            builder.setNegativeText("关闭");
            builder.setNegativeCallback((alertDialog, action) -> alertDialog.dismiss());
            Dialog dialog = builder.create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        });
        sheetDialog.show(GlobalConfig.getCurrentActivity().getSupportFragmentManager(), "");
    }

    /**
     * Returns just the day count when location is null or empty; otherwise it puts the location
     * and a middle dot before it.
     */
    public final String formatJoinText(String location, long sign) {
        if (TextUtils.isEmpty(location)) {
            return String.format("加入我们 %s 天", sign);
        }
        return String.format("%s·加入我们 %s 天", location, sign);
    }

    /**
     * Marks its row as spanning the full width so the card is never placed beside another item.
     */
    public static class ViewHolder extends BaseViewHolder<FragmentMeBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
            setFullSpan(true);
        }
    }
}
