/*
 * Binds one text message row: the content becomes @-mention spans plus emoji spans, web URLs are
 * auto-linked, and base helpers add the timestamp, sender and send status. A mention tap parses
 * its id into a navigation target, with a callback that finishes the current activity. A URL tap
 * first asks the server whether the link may open in the app. Allowed links open a web page, or an
 * invite result when the helper finds a share code. Refused links show the server's toast and set
 * isClickUrl, which makes the next long press skip the action sheet once.
 */
package com.d.mobile.gogo.business.im.model;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.CheckUrlApi;
import com.d.mobile.gogo.business.discord.entity.CheckUrlEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordJoinedData;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.common.entity.AtBean;
import com.d.mobile.gogo.databinding.ItemTextChatViewBinding;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.emoji.EmojiHelper;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.Arrays;

/**
 * 文本IM消息模板Model
 */
public class ItemTextMessageModel extends
        BaseItemMessageModel<BaseIMChatMsgPresenter, ItemTextMessageModel.ViewHolder> {

    public ItemTextMessageModel(boolean isReceive, PhotonIMMessage chatMessage, SimpleUserInfo otherItemUserInfo, String currentImFrom) {
        super(isReceive, chatMessage, otherItemUserInfo, currentImFrom);
    }

    /**
     * 删除消息操作
     *
     * @param isDelete 是否删除
     */
    private void onTextLongClickDelete(Boolean isDelete) {
        presenter.handleLongClickDeleteItemMessage(itemMessage);
    }

    /**
     * Set only when a URL check is refused; the next long press on this row clears it and returns
     * before showing the action sheet.
     */
    public boolean isClickUrl = false;

    /**
     * 顶部长按监听
     *
     * @param view 点击item控件
     */
    private void onTextClick(View view) {
        if (isClickUrl) {
            isClickUrl = false;
            return;
        }
        showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage, this::onTextLongClickDelete);
    }

    /**
     * 点击@后关闭当前页面
     */
    private void finishCurrentActivity(Object view) {
        // Passed as the callback for mention navigation; it finishes the current activity.
        presenter.getCurrentActivity().finish();
    }

    /**
     * 打开@的用户
     */
    private void openAtUser(ItemTextChatViewBinding viewBinding, AtBean bean) {
        // The text view is flagged before navigating; the mention's id field carries a JSON
        // navigation target that is parsed into a GotoBean.
        viewBinding.textMessage.setLinkClickSpan(true);
        IMMessageUtils.handleGotoBean(GsonUtils.fromJson(bean.id, GotoBean.class), this::finishCurrentActivity);
    }

    /**
     * 效验文本点击链接是否有限制
     *
     * @param url 点击业务对应的链接
     */
    private void checkUrl(String url) {
        // The request is tied to the global lifecycle rather than to this row, and its response
        // decides which of three paths below runs.
        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        request.api(new CheckUrlApi(url));
        request.request(new HttpCallback<ResponseData<CheckUrlEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<CheckUrlEntity> model) {
                        if (model.getData().isOpenInApp()) {
                            // A URL with no share code is reported and then opened in the in-app
                            // web view; a URL with a code first fetches the joined data for that
                            // code.
                            String shareCode = DiscordHelper.getInstance().extractShareCode(url);
                            if (TextUtils.isEmpty(shareCode)) {
                                JumpHelper.reportGoto(
                                        "channel",
                                        "goto_webview",
                                        Cu.newHashMapOf("url", url)
                                );
                                CommonWebViewActivity.start(url, "");
                            } else {
                                DiscordHelper.getInstance().getJoinedDiscord(shareCode, entity -> {
                                    enterDiscordChannel(shareCode, entity);
                                });
                            }

                        } else {
                            // Refused links show the server's failure text instead of opening.
                            isClickUrl = true;
                            ToastUtils.showToast(model.getData().getFailToast());
                        }
                    }

                    private void enterDiscordChannel(String shareCode, DiscordJoinedData entity) {
                        // Nothing happens if no joined data comes back; otherwise the main screen
                        // is set as the pending target, the chat activity finishes and the invite
                        // result opens with source p2p.
                        if (null != entity) {
                            MainActivity.setPendingJumpTarget("main");
                            presenter.getCurrentActivity().finish();
                            Dlg.jumpToInviteResult(shareCode, entity, "p2p");
                        }
                    }
                });

    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemTextChatViewBinding viewBinding = holder.binding;
        PhotonIMTextBody textBody = (PhotonIMTextBody) itemMessage.body;
        // Content made only of emoji gets 70dp emoji spans and anything else gets 20dp; this size
        // is used only by addEmojiSpans.
        int size = ViewUtils.dp2px(EmojiHelper.getInstance().isOnlyEmoji(textBody.content) ? 70F : 20F);
        // The auto-link mask has to be set before setText, because Android applies it when text is
        // set.
        viewBinding.textMessage.setAutoLinkMask(Linkify.WEB_URLS);
        // Empty content clears the text, so a reused view shows no earlier message.
        if (!TextUtils.isEmpty(textBody.content)) {
            // Mention spans are built first and emoji spans go into the same builder, so both
            // kinds sit in one text.
            SpannableStringBuilder spannableStringBuilder = CommentUtils.parseAtSpans(textBody.content, bean -> {
                openAtUser(viewBinding, bean);
            });
            EmojiHelper.getInstance().addEmojiSpans(spannableStringBuilder, size);
            viewBinding.textMessage.setText(spannableStringBuilder);
        } else {
            viewBinding.textMessage.setText("");
        }
        viewBinding.textMessage.setBackgroundResource(isReceive ? R.drawable.bg_chat_msg : R.drawable.bg_chat_msg_self);
        // Link taps go to checkUrl for the server check instead of opening straight away.
        viewBinding.textMessage.setOnUrlClick(this::checkUrl);
        viewBinding.textMessage.setLinkTextColor(RR.getColor(R.color.color_67b));
        // Without LinkMovementMethod, the clickable mention and link spans would not react to
        // taps.
        viewBinding.textMessage.setMovementMethod(LinkMovementMethod.getInstance());
        bindChatTimestamp(viewBinding.textTimestamp);
        bindCommonUserInfo(
                viewBinding.imageAvatarLeft, viewBinding.imageAvatarRight,
                viewBinding.textUserName, viewBinding.layoutUserLeft, viewBinding.layoutUserRight);
        bindSendMessageStatus(
                viewBinding.layoutMessageContent, viewBinding.progressSending, viewBinding.imageSendFail);
        bindSendFailNotice(
                viewBinding.layoutSendFailNotice, viewBinding.textSendFailNotice
        );
        // A long press on the row or on the message runs onTextClick, which opens the delete sheet
        // unless isClickUrl is set.
        ClickUtils.setOnLongClick(Arrays.asList(holder.itemView, viewBinding.textMessage), this::onTextClick);
    }

    public static class ViewHolder extends BaseViewHolder<ItemTextChatViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_text_chat_view;
    }
}
