/*
 * Static entry points that show the app's dialogs and sheets and act on the user's choice. Invite
 * codes go through DiscordHelper.getJoinedDiscord: checkDiscordCode and showInviteDialog use its
 * membership answer, and openDiscordOrInvite either switches the home page to a joined discord or
 * fetches and shows the detail of one not yet joined. For user actions, IMHelper is first asked
 * whether the user is blocked, and then showBlockReportSheet builds the block and report items.
 * checkUpgrade checks CommonHelper's upgrade data against the installed version and the last
 * version shown before offering the download.
 */
package com.d.mobile.gogo.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.discord.DetailHelper;
import com.d.mobile.gogo.business.discord.entity.DiscordJoinedData;
import com.d.mobile.gogo.business.discord.event.ShowInviteDialogEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.share.ShareHelper;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.common.entity.UpgradeData;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

import java.util.Objects;

public class Dlg {

    /**
     * Prefills the code and disallows blank input. On confirm it opens, or shows the detail of,
     * the discord the code belongs to.
     */
    public static void showInviteDialog(String code, DiscordJoinedData joinedData) {
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setTitle(RR.getString(R.string.text_code_input_hint));
        builder.setNoBlank(true);
        builder.setAutoInitEnableStatus(true);
        builder.setDefaultText(code);
        builder.setEditCallback((text) -> {
            // Without earlier lookup data, the edited text is looked up and a null answer does
            // nothing. With joinedData, the edited text is ignored and the known discord is
            // opened.
            if (joinedData == null) {
                DiscordHelper.getInstance().getJoinedDiscord(text, (joined) -> {
                    if (joined != null) {
                        openDiscordOrInvite(joined.hasMember, joined.discordId);
                    }
                });
            } else {
                openDiscordOrInvite(joinedData.hasMember, joinedData.discordId);
            }
        });
        DialogFragment fragment = builder.build();
        FragmentActivity currentActivity = GlobalConfig.getCurrentActivity();
        // Throws NullPointerException when no activity is current, before the dialog is shown.
        Objects.requireNonNull(currentActivity);
        FragmentManager fm = currentActivity.getSupportFragmentManager();
        fragment.show(fm, "");
        VdsAgent.showDialogFragment(fragment, fm, "");
    }

    public static void jumpToInviteResult(String code, DiscordJoinedData joinedData, String srcPage) {
        // joinedData must be non-null. Members go straight to the discord, non-members get the
        // invite dialog through an event, and each branch reports its own outcome label to
        // JumpHelper.
        if (joinedData.hasMember) {
            HomeDiscordMainFragment.notifyDiscordUpdate(joinedData.discordId);
            JumpHelper.reportGoto(srcPage, "code_joined", Cu.newHashMapOf("code", code));
        } else {
            // Posted through LiveEventBus with a 300 ms delay, so listeners for
            // ShowInviteDialogEvent receive it 300 ms later.
            LiveEventBus.get(ShowInviteDialogEvent.class.getSimpleName()).postDelay(
                    new ShowInviteDialogEvent(code, joinedData.discordId), 300);
            JumpHelper.reportGoto(srcPage, "code_unjoined", Cu.newHashMapOf("code", code));
        }
    }


    /**
     * Each item is added only when the user's flags allow it, so with neither flag the sheet opens
     * with no items. blocked decides the block item's label and what a tap on it does.
     */
    public static void showBlockReportSheet(Context context, SimpleUserInfo user, boolean blocked, Callback<Object> callback) {
        CommonSheetDialog dialog = CommonSheetDialog.newInstance();
        if (user.isCanBlock()) {
            dialog.addIconItem(blocked ? RR.getString(R.string.text_block_cancel) :
                            RR.getString(R.string.text_block), 0, R.drawable.ic_block,
                    (view) -> {
                        // Unblocking runs at once without confirmation and does not call callback.
                        // Blocking asks first and calls callback only after blockUser answers.
                        if (blocked) {
                            IMHelper.getInstance().blockUser(user.getUid(), 0, (ret) -> {
                                ToastUtils.showToastRes(R.string.text_block_cancel_success);
                            });
                        } else {
                            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context, CommonAlertDialog.Type.NORMAL);
                            builder.setCancelable2(false);
                            builder.setTitle(RR.getFormattedString(R.string.text_block_someone, user.getNickname()));
                            builder.setContentRes(R.string.text_block_confirm_tip);
                            builder.disableAutoDismiss();
                            builder.setNegativeTextRes(R.string.text_cancel);
                            builder.setPositiveTextRes(R.string.text_confirm);
                            builder.setHorizontalMargin(37);
                            builder.setNegativeCallback((blockDialog, action) -> blockDialog.dismiss());
                            builder.setPositiveCallback((blockDialog, action) -> {
                                // The second argument is 1 to block, where the unblock path above
                                // passes 0. The confirm dialog stays open until blockUser answers
                                // and is dismissed then.
                                IMHelper.getInstance().blockUser(user.getUid(), 1, (ret) -> {
                                    blockDialog.dismiss();
                                    ToastUtils.showToastRes(R.string.text_block_success);
                                    callback.onResult(null);
                                });
                            });
                            Dialog blockDialog = builder.create();
                            blockDialog.show();
                            VdsAgent.showDialog(blockDialog);
                        }
                    });
        }
        if (user.isCanReport()) {
            dialog.addIconItem(RR.getString(R.string.text_report), RR.getColor(R.color.report), R.drawable.ic_report,
                    (view) -> {
                        // Opens the report web page for this user; getReportUrl adds the session
                        // token and status bar height.
                        MKWebActivity.start(context, Constants.getReportUrl("user", user.getUid()), "", null);
                    });
        }
        Activity currentActivity = GlobalConfig.getCurrentActivity();
        Objects.requireNonNull(currentActivity);
        // The cast throws ClassCastException if the current activity is not a FragmentActivity.
        // The sheet is shown on that activity even when context refers to another.
        FragmentManager fm = ((FragmentActivity) currentActivity).getSupportFragmentManager();
        dialog.show(fm, "");
    }

    public static void checkDiscordCode(String code, boolean ignoreJump, Callback<Object> callback, String srcPage) {
        DiscordHelper.getInstance().getJoinedDiscord(code, (joinedData) -> {
            // A null answer counts as not joined, and the invite dialog then looks the code up
            // again on confirm. Outcome labels are reported only when srcPage is deeplink.
            if (joinedData == null || !joinedData.hasMember) { //未加入
                Dlg.showInviteDialog(code, joinedData);
                if (TextUtils.equals(srcPage, "deeplink")) {
                    JumpHelper.reportGoto(srcPage, "code_unjoined", Cu.newHashMapOf("code", code));
                }
            } else {//加入了直接跳转
                if (TextUtils.equals(srcPage, "deeplink")) {
                    JumpHelper.reportGoto(srcPage, "code_joined", Cu.newHashMapOf("code", code));
                }
                // ignoreJump lets a caller learn membership through callback without the home page
                // switching.
                if (!ignoreJump) {
                    HomeDiscordMainFragment.notifyDiscordUpdate(joinedData.discordId);
                }
            }
            // callback is optional and receives joinedData, which may be null.
            if (callback != null) {
                callback.onResult(joinedData);
            }
        });
    }

    public static void openDiscordOrInvite(boolean hasMember, String discordId) {
        if (hasMember) {
            HomeDiscordMainFragment.notifyDiscordUpdate(discordId);
        } else {
            // Passes the fetched detail to DetailHelper.showDiscordDetail rather than switching
            // the home page.
            DiscordHelper.getInstance().getDiscordDetail(discordId, DetailHelper::showDiscordDetail);
        }
    }

    public static void showUserActions(Context context, SimpleUserInfo user, Callback<Object> callback) {
        // Only users who can be blocked need their block state. For the others blocked is passed
        // as false, which only affects the block item, and that item is not shown for them.
        if (user.isCanBlock()) {
            IMHelper.getInstance().checkBlocked(user.getUid(), (blocked) -> {
                Dlg.showBlockReportSheet(context, user, blocked, callback);
            });
        } else {
            Dlg.showBlockReportSheet(context, user, false, callback);
        }
    }

    public static void checkUpgrade(Activity activity, boolean isClick) {
        CommonHelper.getInstance().checkUpgrade((upgradeData) -> {
            // Example: installed 118, server 120. A tap always shows the dialog. An automatic
            // check skips it when 120 is already recorded as last shown, unless forceUpdate is
            // set. A server version of 118 or lower ends here, with a toast only when the user
            // tapped.
            if (upgradeData.version <= AppTool.getVersionCode()) {
                if (isClick) {
                    ToastUtils.showToast("已经是最新版本了~");
                }
                return;
            }
            // 非点击检测且非强制更新时，若更新版本与已记录版本一致，不显示弹窗
            if (!isClick && !upgradeData.forceUpdate &&
                    upgradeData.version == AppTool.getPreferenceProvider().getAppConfigProvider().getLastCheckUpgradeVersion()) {
                return;
            }
            // Forced versions are never recorded, so every automatic check shows them again. Other
            // versions are recorded, so an automatic check shows each one only once.
            if (!upgradeData.forceUpdate) {
                AppTool.getPreferenceProvider().getAppConfigProvider().setLastCheckUpgradeVersion(upgradeData.version);
            }
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity, CommonAlertDialog.Type.NORMAL);
            builder.setCancelable2(false);
            builder.setTitle(upgradeData.title);
            builder.setContent(upgradeData.content);
            builder.disableAutoDismiss();
            builder.setNegativeTextRes(R.string.text_ignore);
            builder.setPositiveTextRes(R.string.text_upgrade);
            builder.setHorizontalMargin(37);
            builder.setNegativeCallback((dialog, action) -> dialog.dismiss());
            builder.setPositiveCallback((dialog, action) -> {
                dialog.dismiss();
                Uri uri = Uri.parse(upgradeData.url);
                // Opens upgradeData.url with an ACTION_VIEW intent started from the given
                // activity.
                activity.startActivity(new Intent("android.intent.action.VIEW").setData(uri));
            });
            Dialog dialog = builder.create();
            dialog.show();
            VdsAgent.showDialog(dialog);
        });
    }

    /**
     * Confirming opens the detail page of the discord the edited code names.
     */
    public static void showEditCodeDialog(FragmentActivity activity, String code, String discordId) {
        // Uses the same prefilled, non-blank code dialog as showInviteDialog, but shows it on the
        // given activity and checks the code through ShareHelper.verifyCode.
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setTitle(RR.getString(R.string.text_code_input_hint));
        builder.setNoBlank(true);
        builder.setAutoInitEnableStatus(true);
        builder.setDefaultText(code);
        builder.setEditCallback((text) -> {
            ShareHelper.getInstance().verifyCode(activity, text, DetailHelper::showDiscordDetail);
        });
        DialogFragment fragment = builder.build();
        FragmentManager fm = activity.getSupportFragmentManager();
        fragment.show(fm, "");
        VdsAgent.showDialogFragment(fragment, fm, "");
    }
}
