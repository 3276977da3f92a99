/*
 * Shows a fixed text notice card in the chat list, chosen by a TipType whose text can be replaced
 * at runtime. bindData styles the one text view either as the group variant or as the default
 * centred notice. It hides the whole row while the text is empty.
 */
package com.d.mobile.gogo.business.im.model;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.databinding.ItemTipChatViewBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * 文本IM消息模板Model(IM聊天固定文本提示Card)
 */
public class ItemIMChatTipModel extends
        BaseItemMessageModel<BaseIMChatMsgPresenter, ItemIMChatTipModel.ViewHolder> {

    private TipType tipType;

    public enum TipType {
        /**
         * TOP_TIP reads its text from resources once, when the enum is first loaded; TOP_GROUP_TIP
         * starts empty, so its row stays hidden until setTextTip gives it text.
         */
        TOP_TIP(RR.getString(R.string.text_chat_behavior_rule)),
        TOP_GROUP_TIP(""),
        ;

        private String textTip;

        TipType(String textTip) {
            this.textTip = textTip;
        }

        public String getTextTip() {
            return textTip;
        }

        /**
         * Enum constants are single shared instances, so this changes the text for every model
         * using that type, and rows that are already bound show it on their next bind.
         */
        public void setTextTip(String textTip) {
            this.textTip = textTip;
        }
    }

    public ItemIMChatTipModel(TipType tipType) {
        this.tipType = tipType;
    }

    public TipType getTipType() {
        return tipType;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        holder.binding.textTip.setText(tipType.getTextTip());
        // Each style property is set in both branches, so a reused view never keeps the other
        // variant's look: the group tip gets 20/12dp padding, 14sp text and 15dp side margins,
        // while the default tip gets centred 13sp text with only a 10dp bottom padding.
        boolean isSetSelfBg = TipType.TOP_GROUP_TIP == tipType;
        holder.binding.textTip.setPadding(
                ViewUtils.dp2px(isSetSelfBg ? 20 : 0f),
                ViewUtils.dp2px(isSetSelfBg ? 12 : 0f),
                ViewUtils.dp2px(isSetSelfBg ? 20 : 0f),
                ViewUtils.dp2px(isSetSelfBg ? 12 : 10f)
        );
        holder.binding.textTip.setTextColor(RR.getColor(
                isSetSelfBg ? R.color.black_80 : R.color.black_20
        ));
        holder.binding.textTip.setGravity(isSetSelfBg ? Gravity.NO_GRAVITY : Gravity.CENTER);
        holder.binding.textTip.setTextSize(isSetSelfBg ? 14 : 13);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.textTip.getLayoutParams();
        layoutParams.leftMargin = ViewUtils.dp2px(isSetSelfBg ? 15f : 0f);
        layoutParams.rightMargin = ViewUtils.dp2px(isSetSelfBg ? 15f : 0f);
        holder.binding.textTip.setLayoutParams(layoutParams);
        holder.itemView.setVisibility(TextUtils.isEmpty(tipType.getTextTip()) ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder<ItemTipChatViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tip_chat_view;
    }
}
