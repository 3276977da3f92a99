/*
 * Abstract base for chat message list cells: it holds the PhotonIM message, its direction, the
 * other user and a preformatted timestamp, and offers bind helpers that subclasses call for their
 * views. Sender info is resolved through a callback. If the given toUser has a uid and an avatar
 * it is used, and otherwise IMUserInfoHelper is asked; the result drives avatars, nickname
 * alignment and a label taken from the user's first label or first role. A message whose extra map
 * has a discordChannel key is treated as received and switches which timestamp view shows. The
 * class also builds the long-press and resend bottom sheets.
 */
package com.d.mobile.gogo.business.im.model;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.diff.MediaSelectContainerActivity;
import com.d.mobile.gogo.business.diff.UserMainPageActivity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.IMUserInfoHelper;
import com.d.mobile.gogo.business.im.entity.CustomNoticeExtraType;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.business.user.UserLabel;
import com.d.mobile.gogo.databinding.LayoutLongClickActionSheetDialogBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementViewHolder;
import com.talvetra.mmutil.NetUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseSimpleCellModel;
import com.pelrotia.zhiqiu.common.ui.widget.CommonActionSheetDialog;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ClipboardUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NetworkUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.Arrays;
import java.util.List;

public abstract class BaseItemMessageModel<Presenter extends BaseIMChatMsgPresenter, VH extends CementViewHolder> extends BaseSimpleCellModel<Presenter, VH> {

    /**
     * The message this cell renders; most binders read from it, and the no-argument constructor
     * leaves it null.
     */
    public PhotonIMMessage itemMessage;
    /**
     * True for incoming messages and forced true for channel messages by the four-argument
     * constructor; it picks the avatar side, the nickname gravity, whose label is shown and the
     * status row gravity.
     */
    public boolean isReceive;
    public SimpleUserInfo toUser;
    /**
     * Preformatted time text; when it is null or empty, both timestamp views are hidden.
     */
    public String showChatTimestamp;
    /**
     * Passed to user lookups and the user panel; stays null unless setDiscordId is called.
     */
    public String discordId;
    /**
     * Set through setFromUpdate; nothing in this class reads it.
     */
    public boolean fromUpdate;

    /**
     * Leaves every field at its default; IMMsgModelCreator falls back to this when reflective
     * construction fails.
     */
    public BaseItemMessageModel() {

    }

    public BaseItemMessageModel(boolean isReceive, PhotonIMMessage message, SimpleUserInfo toUser, String showChatTimestamp) {
        this.itemMessage = message;
        // isDiscordMessage reads itemMessage, so the message must be assigned before this line; a
        // channel message counts as received even when isReceive is false.
        this.isReceive = isReceive || this.isDiscordMessage();
        this.toUser = toUser;
        this.showChatTimestamp = showChatTimestamp;
    }

    private boolean cannotAction() {
        return false;
    }

    /**
     * cannotAction returns false, so the guard never stops the page from opening with the given
     * user's uid.
     */
    private void openUserPage(SimpleUserInfo userInfo, View view) {
        if (cannotAction()) {
            return;
        }
        UserMainPageActivity.openWithFlag(userInfo.getUid(), true);
    }

    /**
     * Callback body for getRealUserInfo: userInfo is the resolved sender and currentUserInfo is
     * the logged-in user. The own avatar image itself is loaded in bindCommonUserInfo.
     */
    private void bindSenderInfo(
            ImageView ivSenderAvatar,
            ImageView ivOwnAvatar,
            SimpleUserInfo currentUserInfo,
            TextView nickname,
            RadiusTextView labelView,
            SimpleUserInfo userInfo
    ) {
        String avatar = userInfo.getAvatar();
        GlideUtils.loadCircleCached(avatar, ivSenderAvatar);

        // The start avatar opens the page of the resolved userInfo.
        ClickUtils.setOnClick(ivOwnAvatar, view -> openUserPage(currentUserInfo, view));
        ClickUtils.setOnClick(ivSenderAvatar, view -> openUserPage(userInfo, view));
        // For an outgoing message the nickname, and later the label, come from the logged-in user;
        // for an incoming one they come from the resolved sender.
        String nicknameValue = isReceive ? userInfo.getNickname() : currentUserInfo.getNickname();
        if (nickname != null) {
            // Channel messages force the nickname to be visible; otherwise it keeps whatever
            // visibility it already had.
            nickname.setVisibility(isDiscordMessage() ? View.VISIBLE : nickname.getVisibility());
            nickname.setText(RR.toStringOrEmpty(nicknameValue));
            // The nickname view's layout params must be LinearLayout params, or this cast throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nickname.getLayoutParams();
            params.gravity = isReceive ? Gravity.START : Gravity.END;
            nickname.setLayoutParams(params);
            // The label is updated only when a nickname view is given, so a null nickname also
            // leaves labelView untouched.
            setUserLabel(isReceive ? userInfo : currentUserInfo, labelView);
        }
    }

    /**
     * Uses toUser directly only when it is non-null and has a non-empty uid and avatar, and then
     * the callback runs before this method returns. A partial toUser still triggers a lookup by
     * the message's chatType, sender id and discordId.
     */
    private void getRealUserInfo(Callback<SimpleUserInfo> callback) {
        if (toUser != null && !TextUtils.isEmpty(toUser.getUid()) && !TextUtils.isEmpty(toUser.getAvatar())) {
            callback.onResult(toUser);
        } else {
            IMUserInfoHelper.getInstance().getUserInfo(itemMessage.chatType, this.itemMessage.from, discordId, callback);
        }
    }

    /**
     * Without a network connection, only a toast is shown and both views stay as they were.
     * Otherwise the loading bar replaces the resend icon before media preloading starts through
     * IMHelper.
     */
    private void resendMessage(ProgressBar loadingPb, ImageView resendIv, Boolean isSettingGroupRoles) {
        if (!NetworkUtils.isNetworkConnected(GlobalConfig.getAppContext())) {
            ToastUtils.showToastRes(R.string.text_network_error_tip);
            return;
        }
        loadingPb.setVisibility(View.VISIBLE);
        resendIv.setVisibility(View.GONE);
        IMHelper.getInstance().preloadMedia(itemMessage);
    }

    private void onResendClick(ProgressBar loadingPb, ImageView resendIv, View view) {
        // The sheet's resend button reports true, which reaches resendMessage as
        // isSettingGroupRoles.
        showResendItemMessageDialog(presenter.getCurrentActivity(), isSettingGroupRoles -> resendMessage(loadingPb, resendIv, isSettingGroupRoles));
    }

    private void onDiscordUserClick(SimpleUserInfo item, View view) {
        DiscordHelper.getInstance().showUserPanel(discordId, item);
    }

    /**
     * A null lookup result leaves the card views as they were. The avatar, name and label all open
     * the same user panel for the current discordId.
     */
    private void bindUserCard(ImageView ivAvatar, TextView name, RadiusTextView label, SimpleUserInfo item) {
        if (item == null) {
            return;
        }
        GlideUtils.loadCircleCached(item.getAvatar(), ivAvatar, ImageLevel.S);
        name.setText(item.getNickname());
        setUserLabel(item, label);

        List<View> clickViews = Arrays.asList(ivAvatar, name, label);
        ClickUtils.setOnClickList(clickViews, view -> onDiscordUserClick(item, view));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable bgColor, and setUserLabel
     * checks only that it is non-empty.
     */
    private void setLabel(RadiusTextView labelView, UserLabel userLabel) {
        labelView.setText(userLabel.getName());
        labelView.setBackgroundStyle(
                Color.parseColor(userLabel.getBgColor()),
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                4
        );
        labelView.setVisibility(View.VISIBLE);
    }

    /**
     * The background falls back to transparent through parseColorOrTransparent. The text defaults
     * to white and is overridden only by a non-empty fontColor, which Color.parseColor must
     * accept.
     */
    private void setRole(RadiusTextView labelView, RoleEntity.ItemRoleBean roleBean) {
        labelView.setText(roleBean.getRoleName());
        labelView.setBackgroundStyle(
                DrawableBgUtils.parseColorOrTransparent(roleBean.getColor()),
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                4
        );
        labelView.setTextColor(RR.getColor(R.color.white));
        if (roleBean.getFontColor() != null && !TextUtils.isEmpty(roleBean.getFontColor())) {
            labelView.setTextColor(Color.parseColor(roleBean.getFontColor()));
        }
        labelView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first label and the first role are checked. For example, a user whose first label
     * has a name but an empty bgColor falls through to roles; if the first role also lacks a name
     * or a color, the view is hidden.
     */
    private void setUserLabel(SimpleUserInfo userInfo, RadiusTextView labelView) {
        if (labelView == null) {
            return;
        }
        //优先走标签
        if (!Cu.isNullOrEmpty(userInfo.getLabel())) {
            UserLabel userLabel = userInfo.getLabel().get(0);
            if (!TextUtils.isEmpty(userLabel.getName()) && !TextUtils.isEmpty(userLabel.getBgColor())) {
                setLabel(labelView, userLabel);
                return;
            }
        }
        //再走角色
        if (!Cu.isNullOrEmpty(userInfo.getRoles())) {
            RoleEntity.ItemRoleBean roleBean = userInfo.getRoles().get(0);
            if (!TextUtils.isEmpty(roleBean.getRoleName()) && !TextUtils.isEmpty(roleBean.getColor())) {
                setRole(labelView, roleBean);
                return;
            }
        }
        //兜底
        labelView.setVisibility(View.GONE);
    }

    /**
     * 有微信样式的频率卡发送时间
     */
    public void bindChatTimestamp(TextView tvChatTimestamp) {
        tvChatTimestamp.setText(RR.toStringOrEmpty(this.showChatTimestamp));
        // Shown only for non-channel messages with non-empty text; bindDiscordTitleTimestamp
        // covers the opposite case, so at most one of the two views is visible.
        tvChatTimestamp.setVisibility(this.isDiscordMessage() ? View.GONE : (TextUtils.isEmpty(this.showChatTimestamp) ? View.GONE : View.VISIBLE));
    }

    /**
     * Variant without a label view, so setUserLabel returns early.
     */
    public void bindCommonUserInfo(ImageView ivAvatarEnd, ImageView ivAvatarStart, TextView nicknameView, Space startSpace, Space endSpace) {
        bindCommonUserInfo(ivAvatarEnd, ivAvatarStart, nicknameView, null, startSpace, endSpace);
    }

    public void bindCommonUserInfo(ImageView ivAvatarEnd, ImageView ivAvatarStart, TextView nicknameView, RadiusTextView labelView, Space startSpace, Space endSpace) {
        //接收的消息左边显示头像
        ivAvatarStart.setVisibility(isReceive && presenter.canShowAvatar() ? View.VISIBLE : View.GONE);
        //自己的发送右边显示头像
        ivAvatarEnd.setVisibility((!isReceive && presenter.canShowAvatar()) ? View.VISIBLE : View.GONE);

        // When the presenter hides avatars, both spaces show in their place; otherwise both are
        // gone.
        startSpace.setVisibility(presenter.canShowAvatar() ? View.GONE : View.VISIBLE);
        endSpace.setVisibility(presenter.canShowAvatar() ? View.GONE : View.VISIBLE);

        // The own avatar is loaded from the logged-in user even when ivAvatarEnd is hidden.
        SimpleUserInfo userInfo = AppTool.getUserInfo();
        GlideUtils.loadCircleCached(userInfo.getAvatar(), ivAvatarEnd);

        // Sender details are bound inside the callback, so these views may change after this
        // method returns if the lookup completes later.
        getRealUserInfo(value -> this.bindSenderInfo(ivAvatarStart, ivAvatarEnd, userInfo, nicknameView, labelView, value));
    }

    /**
     * Loads only the avatar of the given chat target, looked up with no discordId.
     */
    public void bindCommonUserInfo(int chatType, String toId, ImageView ivAvatar) {
        IMUserInfoHelper.getInstance().getUserInfo(chatType, toId, null, value -> {
            GlideUtils.loadCircleCached(value.getAvatar(), ivAvatar);
        });
    }

    /**
     * 频道卡片 发送时间
     */
    public void bindDiscordTitleTimestamp(TextView tvDiscordTitleTimestamp) {
        tvDiscordTitleTimestamp.setText(RR.toStringOrEmpty(this.showChatTimestamp));
        // Mirror of bindChatTimestamp: shown only for channel messages whose timestamp text is
        // non-empty.
        tvDiscordTitleTimestamp.setVisibility(this.isDiscordMessage() ? (TextUtils.isEmpty(this.showChatTimestamp) ? View.GONE : View.VISIBLE) : View.GONE);
    }

    public void bindSendFailNotice(LinearLayout sendFailTipsView, HtmlTextView noticeView) {
        // The tip shows when the message has a notice, except for a received message whose sender
        // id is a reserved word.
        sendFailTipsView.setVisibility(
                (!TextUtils.isEmpty(itemMessage.notic) && !(AppTool.isReservedWord(itemMessage.from) && isReceive)) ?
                View.VISIBLE :
                View.GONE
        );

        noticeView.setHtmlText(RR.toStringOrEmpty(itemMessage.notic));

        // The notice type is read from extra once, at bind time; a null extra map is treated as
        // empty.
        CustomNoticeExtraType noticeExtraType = CustomNoticeExtraType.of(
                Cu.nullToEmptyMap(itemMessage.extra)
                        .get("type")
        );

        // Only the uploadTips type reacts to a tap, by opening media selection; other types do
        // nothing.
        ClickUtils.setOnClick(sendFailTipsView, view -> {
            switch (noticeExtraType) {
                case uploadTips:
                    MediaSelectContainerActivity.open();
                    break;
            }
        });
    }

    public void bindSendMessageStatus(LinearLayout messageStatusContainerView, ProgressBar loadingPb, ImageView resendIv) {
        // Received messages align the status row to the start and sent ones to the end.
        messageStatusContainerView.setGravity(isReceive ? Gravity.START : Gravity.END);
        // own message with status 2 while online shows the loading bar; otherwise status 2 or 3 shows the resend icon
        boolean loading = !isReceive && (itemMessage.status == PhotonIMMessage.SENDING) && NetUtils.isNetworkAvailable();
        loadingPb.setVisibility(
                loading ?
                View.VISIBLE :
                View.GONE
        );
        // Example: a sent message still sending while offline, or a received message still
        // sending, is not loading, so the resend icon shows; a failed message always shows it.
        resendIv.setVisibility(
                !loading && ((itemMessage.status == PhotonIMMessage.SEND_FAILED) ||
                (itemMessage.status == PhotonIMMessage.SENDING)) ?
                View.VISIBLE :
                View.GONE
        );
        // The listener is set on every bind regardless of visibility; a tap opens the resend sheet
        // on the presenter's current activity.
        resendIv.setOnClickListener(view -> onResendClick(loadingPb, resendIv, view));
    }

    /**
     * Card-style binding that looks up the sender every time, without the toUser shortcut used by
     * bindCommonUserInfo.
     */
    public void bindUserInfo(ImageView ivAvatar, TextView name, RadiusTextView labelView) {
        IMUserInfoHelper.getInstance().getUserInfo(
                itemMessage.chatType,
                this.itemMessage.from,
                this.discordId,
                value -> this.bindUserCard(ivAvatar, name, labelView, value)
        );
    }

    public PhotonIMMessage getItemMessage() {
        return itemMessage;
    }

    public boolean isDiscordMessage() {
        // Channel detection depends only on the discordChannel key being present in extra,
        // whatever its value.
        return this.itemMessage != null && this.itemMessage.extra != null && this.itemMessage.extra.containsKey("discordChannel");
    }

    public boolean isTheSameCell(String outerId) {
        // Needs a non-null itemMessage.id whenever a message is set; a null outerId then just
        // yields false.
        return this.itemMessage != null && this.itemMessage.id.equals(outerId);
    }

    public void setDiscordId(String discordId) {
        this.discordId = discordId;
    }

    public void setFromUpdate(boolean fromUpdate) {
        this.fromUpdate = fromUpdate;
    }

    /**
     * Replaces the message without recomputing isReceive, so a channel key on the new message does
     * not force it to true.
     */
    public void setItemMessage(PhotonIMMessage itemMessage) {
        this.itemMessage = itemMessage;
    }

    public void showLongClickActionSheet(
            Activity activity,
            PhotonIMMessage message,
            Callback<Boolean> deleteClickCallback
    ) {
        View sheetView = ViewUtils.inflate(R.layout.layout_long_click_action_sheet_dialog);
        LayoutLongClickActionSheetDialogBinding viewBinding = DataBindingUtil.bind(sheetView);
        // If data binding cannot bind the inflated view, no sheet is shown at all.
        if (viewBinding == null) {
            return;
        }
        CommonActionSheetDialog actionSheetDialog = CommonActionSheetDialog.showBottomSheet(activity, sheetView);
        // Delete only dismisses the sheet and reports true; the caller's callback does the actual
        // deletion.
        ClickUtils.setOnClick(viewBinding.deleteButton, view -> {
            actionSheetDialog.dismiss();
            if (deleteClickCallback != null) {
                deleteClickCallback.onResult(true);
            }
        });
        // Copy is hidden for non-text messages, and the click handler checks the type again before
        // casting the body to PhotonIMTextBody.
        viewBinding.copyButton.setVisibility(
                (message.messageType != PhotonIMMessage.TEXT) ?
                View.GONE :
                View.VISIBLE
        );
        ClickUtils.setOnClick(viewBinding.copyButton, view -> {
            actionSheetDialog.dismiss();
            if (message.messageType != PhotonIMMessage.TEXT) {
                return;
            }
            ToastUtils.showToast(RR.getString(R.string.text_copy_success));
            ClipboardUtils.copyText(
                    "item_chat",
                    ((PhotonIMTextBody)message.body).content
            );
        });
        ClickUtils.setOnClick(viewBinding.cancelButton, view -> actionSheetDialog.dismiss());
    }

    /**
     * Cancel only dismisses; resend dismisses first and then reports true to the callback if one
     * was given.
     */
    public void showResendItemMessageDialog(Activity activity, Callback<Boolean> clickCallback) {
        View sheetView = ViewUtils.inflate(R.layout.layout_resend_action_sheet_dialog);
        CommonActionSheetDialog actionSheetDialog = CommonActionSheetDialog.showBottomSheet(activity, sheetView);
        sheetView.findViewById(R.id.text_resend_button).setOnClickListener(view -> {
            actionSheetDialog.dismiss();
            if (clickCallback != null) {
                clickCallback.onResult(true);
            }
        });
        sheetView.findViewById(R.id.text_cancel_button).setOnClickListener(view -> {
           actionSheetDialog.dismiss();
        });
    }

}
