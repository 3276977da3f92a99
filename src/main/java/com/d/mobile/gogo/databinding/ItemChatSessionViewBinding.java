/*
 * Exposes the avatar, title, subtitle, timestamp and unread count views of one chat session row as
 * non-null public fields. A subclass finds the views and passes them through the constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemChatSessionViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LargerSizeTextView mainTitle;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final LargerSizeTextView unreadCount;

    /**
     * mainTitle and unreadCount share a type, as do subTitle and timestamp, so a subclass passing
     * them swapped would still compile; the order must be kept.
     */
    public ItemChatSessionViewBinding(Object obj, View view, int i, ImageView avatar, LargerSizeTextView mainTitle, TextView subTitle, TextView timestamp, LargerSizeTextView unreadCount) {
        super(obj, view, i);
        this.avatar = avatar;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.timestamp = timestamp;
        this.unreadCount = unreadCount;
    }
}
