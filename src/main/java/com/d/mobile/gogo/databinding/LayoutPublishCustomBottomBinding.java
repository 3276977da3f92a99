/*
 * Holds final references to an emoji button, a size prompt text and the root LinearLayout of a
 * bottom bar, all assigned once in the constructor. Unlike the other base bindings here, it keeps
 * the root as one of its own fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPublishCustomBottomBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageEmojiButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textSizePrompt;
    public LayoutPublishCustomBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageEmojiButton, LinearLayout rootLayout
        , TextView textSizePrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageEmojiButton = imageEmojiButton;
        this.rootLayout = rootLayout;
        this.textSizePrompt = textSizePrompt;
    }
}
