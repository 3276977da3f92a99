/*
 * Shows one emoji in the chat keyboard grid, either as a drawable looked up by its resource name
 * or as plain text. The constructor fixes the mode and content, and the callback is set
 * afterwards. On tap, the cell reports a key: in image mode, EmojiHelper maps the drawable name
 * back to its key; in text mode, it reports the text itself.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.tools.emoji.EmojiHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.talvetra.framework.cement.CementViewHolder;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.SystemUtils;

/**
 * Description : 表情包
 */
public class CommonItemEmojiModel extends CementModel<CommonItemEmojiModel.ViewHolder> {
    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_chat_keyborad_emoji_view;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        if (isImage){
            // getIdentifier returns 0 when no drawable has this name.
            int emojiIndex = GlobalConfig.getAppContext().getResources().getIdentifier(content, "drawable", SystemUtils.getPackageName());
            holder.imageView.setImageResource(emojiIndex);
        }else {
            holder.textView.setText(content);
        }
        // Both views are set on every bind because holders are reused, so exactly one of them
        // shows.
        holder.imageView.setVisibility(isImage ? View.VISIBLE : View.GONE);
        holder.textView.setVisibility(isImage ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.textView, isImage ? View.GONE : View.VISIBLE);
        // The listener is reset on each bind so a reused view reports this model's content.
        holder.itemView.setOnClickListener(this::OnItemClicked);
    }

    private void OnItemClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        // For images, content is a resource name, so it is turned back into an emoji key; text is
        // already the key.
        String key = isImage ? EmojiHelper.getInstance().getEmojiKeyForValue(content) : content;
        if (callback != null) {
            callback.onResult(key);
        }
    }

    /**
     * When null, taps are ignored.
     */
    public Callback<String> callback;
    public void setCallback(Callback<String> callback){
        this.callback = callback;
    }

    public boolean isImage;
    public String content;

    public CommonItemEmojiModel(boolean isImage,String content) {
        this.isImage = isImage;
        this.content = content;
    }

    public static class ViewHolder extends CementViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_item_emoji);
            textView = itemView.findViewById(R.id.text_item_emoji);
        }
    }
}
