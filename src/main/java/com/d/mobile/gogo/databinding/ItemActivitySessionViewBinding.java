/*
 * Holds non-null references to the avatar, main title, subtitle and unread-count views of one
 * session row, so callers reach them without searching the view tree. The Impl subclass finds the
 * views in the inflated layout and passes them to the constructor, which hands the binding
 * component, root view and observable field count on to ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemActivitySessionViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageUserAvatar;
    @NonNull
    public final LargerSizeTextView textMainTitle;
    @NonNull
    public final TextView textSubTitle;
    @NonNull
    public final LargerSizeTextView textUnreadCount;

    /**
     * The int argument is the number of observable local fields; the Impl passes 0 because the row
     * binds no variables.
     */
    public ItemActivitySessionViewBinding(Object obj, View view, int i2, ImageView imageView, LargerSizeTextView largerSizeTextView, TextView textView, TextView textView2, LargerSizeTextView largerSizeTextView2) {
        super(obj, view, i2);
        this.imageUserAvatar = imageView;
        this.textMainTitle = largerSizeTextView;
        this.textSubTitle = textView;
        this.textUnreadCount = largerSizeTextView2;
    }
}
