/*
 * Handles member-management actions from the channel settings. onButtonClick sends a button type
 * to the ban or admin flow, and confirmKickOut sends it to the kick-out flow. Each flow checks
 * ButtonActionData first. It then opens a confirmation on the current activity, and only the
 * positive button runs the action. Kick-out and admin changes post a request built from an Api
 * builder and report through sendRequest, while the ban flow writes the chosen days into
 * actionData before calling applyBan. On success the admin flow also rewrites
 * actionData.permissions, so callers see the same object change.
 */
package com.d.mobile.gogo.business.discord.setting.helper;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.DiscordKickOutApi;
import com.d.mobile.gogo.business.discord.api.GrantOrCancelAdminApi;
import com.d.mobile.gogo.business.discord.entity.AfterButtonClickData;
import com.d.mobile.gogo.business.discord.entity.ButtonActionData;
import com.d.mobile.gogo.databinding.LayoutDiscordBanDialogBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.CommonActionSheetDialog;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class DiscordSettingHelper {

    /**
     * Shared instance with no fields. All per-action state travels in ButtonActionData and the
     * callbacks.
     */
    public static final DiscordSettingHelper instance = new DiscordSettingHelper();

    /**
     * 按钮点击
     *
     * @param buttonType       当前按钮类型
     * @param actionData       相关的一些数据
     * @param afterActionEvent 当操作完之后, 比如点击完再底部弹框上的按钮, 对应的状态
     */
    public void onButtonClick(int buttonType, ButtonActionData actionData, Callback<AfterButtonClickData> afterActionEvent) {
        // Types 2 and 3 open the ban flow and types 1 and 4 open the admin flow; any other value
        // does nothing and the callback is never called.
        if (buttonType == 2 || buttonType == 3) {
            showBanDialog(actionData, afterActionEvent);
        } else if (buttonType == 1 || buttonType == 4) {
            showAdminDialog(actionData, afterActionEvent);
        }
    }


    /**
     * 踢出确认
     */
    public void confirmKickOut(int buttonType, ButtonActionData actionData, Callback<Boolean> callback) {
        // Only types 2 and 3 can kick out. For other types no dialog appears and callback is never
        // called.
        if (buttonType == 2 || buttonType == 3) {
            showConfirmDialog("确认踢出？",
                    "该成员将被踢出社区，且30天内无法主动加入",
                    v -> kickOut(actionData, callback, v));
        }
    }

    /**
     * 踢出
     */
    private void kickOut(ButtonActionData actionData, Callback<Boolean> callback, Void v) {
        // Runs only after the confirmation is accepted. The target is the same discordId and
        // remoteId pair that the ban and admin flows use.
        DiscordKickOutApi.DiscordKickOutApiBuilder builder = DiscordKickOutApi.builder();
        builder.discordId(actionData.discordId).remoteId(actionData.remoteId);

        DiscordKickOutApi api = builder.build();
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        request.api(api);
        sendRequest(request, callback);
    }


    /**
     * 发请求, 成功回调 true, 失败回调 false
     */
    public final void sendRequest(PostRequest request, Callback<Boolean> callback) {
        // The response body is ignored; callers learn only success or failure.
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onFail(Exception e) {
                // The base class gets the exception before the caller is told false.
                super.onFail(e);
                callback.onResult(false);
            }

            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                callback.onResult(true);
            }
        });
    }

    /**
     * 禁言或取消禁言
     *
     * @param actionData 关联的信息
     */
    public final void showBanDialog(ButtonActionData actionData, Callback<AfterButtonClickData> callback) {
        // If any of these three checks fails, the method returns without a dialog and never calls
        // callback.
        if (!hasAnyPermission(actionData.permissions)) {
            return;
        }
        if (TextUtils.isEmpty(actionData.discordId) || TextUtils.isEmpty(actionData.remoteId)) {
            return;
        }
        Activity activity = GlobalConfig.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // A days value of 0 means the member is not banned now, so the 7 or 30 day picker opens;
        // any other value offers to lift the ban.
        boolean needBan = actionData.days == 0;
        if (needBan) {
            View view = ViewUtils.inflate(R.layout.layout_discord_ban_dialog);
            LayoutDiscordBanDialogBinding binding = DataBindingUtil.bind(view);
            // The binding is required because the click targets below come from it.
            if (binding == null) {
                return;
            }
            CommonActionSheetDialog dialog = CommonActionSheetDialog.showBottomSheet(activity, view);

            // 取消
            ClickUtils.setClickListener(binding.cancelText, v -> {
                dialog.dismiss();
            });

            // 7天  30天
            List<View> views = Arrays.asList(new View[]{binding.textBan7Day, binding.textBan30Day});
            // Both day options share one listener; onBanDaysChosen tells them apart by which view
            // was clicked.
            ClickUtils.setClickListeners(views, v -> onBanDaysChosen(dialog, binding, actionData, callback, v));
        } else {
            showConfirmDialog(
                    "取消禁言？",
                    "确定取消禁言该用户",
                    v -> unban(actionData, callback, v));
        }
    }


    /**
     * 是否为3
     */
    public boolean isTypeThree(int permission) {
        return permission == 3;
    }


    /**
     * 是不是整数4
     */
    public boolean isSubChannelManage(int permission) {
        // This is an exact match, unlike hasDiscordManage's bit test: 6 fails here even though it
        // includes bit 4.
        return permission == 4;
    }

    /**
     * 是普通 或者频道权限
     */
    public boolean isNormalOrDiscordManage(int permission) {
        // Also an exact match, so 3 (bits 1 and 2 together) returns false.
        return permission == 1 || permission == 2;
    }

    /**
     * 是否有频道管理权限
     */
    public boolean hasDiscordManage(int permission) {
        // A value of -1 has every bit set, so it passes; 6 also passes because 6 & 2 is 2.
        return permission == -1 || ((permission & 2) != 0);
    }

    /**
     * 是否有任意一个权限
     */
    public boolean hasAnyPermission(int permission) {
        // Any nonzero value counts, including -1 and values made only of NORMAL.
        return permission != 0;
    }

    /**
     * 是否只有普通权限
     */
    public boolean isNormal(int permission) {
        return permission == 1;
    }

    /**
     * 7 或 30天禁言
     */
    private void onBanDaysChosen(CommonActionSheetDialog dialog,
                                 LayoutDiscordBanDialogBinding binding,
                                 ButtonActionData actionData,
                                 Callback<AfterButtonClickData> callback,
                                 View view) {
        dialog.dismiss();
        // The sheet is dismissed before the confirmation opens, so the two dialogs never show at
        // once. Any view other than the 7-day text counts as 30 days.
        int days = (view == binding.textBan7Day) ? 7 : 30;
        showConfirmDialog(
                "确认禁言？",
                "该用户将被禁言" + days + "天",
                v -> banForDays(actionData, days, callback, v));
    }

    /**
     * 设置为管理员 取消管理员
     */
    public final void showAdminDialog(ButtonActionData actionData, Callback<AfterButtonClickData> callback) {
        if (!hasAnyPermission(actionData.permissions)) {
            return;
        }
        if (TextUtils.isEmpty(actionData.discordId) || TextUtils.isEmpty(actionData.remoteId)) {
            return;
        }
        // Grant is offered only when permissions is exactly 1; every other nonzero value leads to
        // cancel.
        boolean needGrantAdmin = isNormal(actionData.permissions);
        showConfirmDialog(needGrantAdmin ? "确认任命？" : "取消任命？",
                needGrantAdmin ? "该成员将成为管理员" : "该成员将被取消管理员",
                v -> grantOrCancelAdmin(needGrantAdmin, actionData, callback, v));
    }

    /**
     * 7或30 天禁言
     */
    private void banForDays(ButtonActionData actionData,
                            int days,
                            Callback<AfterButtonClickData> callback,
                            Void v) {
        // The chosen days are written into the shared actionData before applyBan, so the caller's
        // object shows the new ban state.
        actionData.days = days;
        applyBan(actionData, callback, true);
    }

    /**
     * 解除禁言
     */
    private void unban(ButtonActionData actionData, Callback<AfterButtonClickData> callback, Void v) {
        // Setting 0 puts the member back in the unbanned state that showBanDialog checks for.
        actionData.days = 0;
        applyBan(actionData, callback, false);
    }

    public final void applyBan(ButtonActionData actionData, Callback<AfterButtonClickData> callback, boolean ban) {

    }

    /**
     * 添加或删除 管理员
     */
    private void grantOrCancelAdmin(boolean isGrant,
                                    ButtonActionData actionData,
                                    Callback<AfterButtonClickData> callback,
                                    Void v) {
        GrantOrCancelAdminApi.GrantOrCancelAdminApiBuilder builder = GrantOrCancelAdminApi.builder();
        builder.isGrant(isGrant).discordId(actionData.discordId).remoteIds(actionData.remoteId);

        GrantOrCancelAdminApi api = builder.build();
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        request.api(api);
        sendRequest(request, success -> {
            if (!success) {
                // On failure the callback gets null instead of data, and permissions stays
                // unchanged.
                callback.onResult(null);
                return;
            }
            // A grant sets 31 (every bit except DISBAND) and a cancel resets to 1. These match the
            // isNormal check that picks the next action in showAdminDialog.
            actionData.permissions = isGrant ? 31 : 1;
            // The background drawable depends on the new role, so the caller can restyle the
            // button without reading the permissions itself.
            AfterButtonClickData afterButtonClickData = AfterButtonClickData.builder()
                    .permissions(actionData.permissions)
                    .buttonBGRes(isGrant
                            ? R.drawable.shape_color_244_17_radius_bg
                            : R.drawable.shape_canary_yellow_17_radius_bg)
                    .build();
            callback.onResult(afterButtonClickData);
        });
    }

    /**
     * 是否拥有全部权限 (-1)
     */
    public boolean isAllPermissions(int permission) {
        // Only -1 counts; a value with all six bits set (63) does not.
        return permission == -1;
    }

    public final void showConfirmDialog(String title, String content, Callback<Void> callback) {
        // A confirm dialog is an alert dialog whose positive button uses the standard confirm
        // label.
        showAlertDialog(title, content, R.string.confirm, callback);
    }

    /**
     * 显示带取消按钮的确认弹框, 点击确认时回调
     */
    public void showAlertDialog(String title, String content, @StringRes int material, Callback<Void> callback) {
        Activity activity = GlobalConfig.getCurrentActivity();
        // With no live activity, no dialog appears and callback is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setNegativeTextRes(R.string.cancel);
        builder.setPositiveTextRes(material);
        // Not cancelable, so the dialog closes only through one of its two buttons; the negative
        // button makes no callback.
        builder.setCancelable(false);
        // The callback gets null because only the confirmation event matters.
        builder.setPositiveCallback((dialog, action) -> callback.onResult(null));
        Dialog show = builder.create();
        show.show();
        // The shown dialog is also passed to VdsAgent.showDialog.
        VdsAgent.showDialog(show);
    }
}
