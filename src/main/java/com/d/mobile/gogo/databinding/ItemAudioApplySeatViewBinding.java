/*
 * Keeps non-null references to the avatar, username, two action texts, a link-state text and the
 * ConstraintLayout root of one seat-request row. The Impl subclass passes objArr[0], the inflated
 * root itself, as the ConstraintLayout, so rootLayout is the row's root view rather than a child.
 * The int argument goes to ViewDataBinding as the observable field count.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemAudioApplySeatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LargerSizeTextView ignoreButton;
    @NonNull
    public final LargerSizeTextView linkState;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LargerSizeTextView submitButton;
    @NonNull
    public final TextView username;

    /**
     * Arguments are matched by position. The three LargerSizeTextView arguments become
     * ignoreButton, linkState and submitButton in that order, so reordering them would swap the
     * buttons and the state text.
     */
    public ItemAudioApplySeatViewBinding(Object obj, View view, int i2, ImageView imageView, Guideline guideline, LargerSizeTextView largerSizeTextView, LargerSizeTextView largerSizeTextView2, ConstraintLayout constraintLayout, LargerSizeTextView largerSizeTextView3, TextView textView) {
        super(obj, view, i2);
        this.avatar = imageView;
        this.ignoreButton = largerSizeTextView;
        this.linkState = largerSizeTextView2;
        this.rootLayout = constraintLayout;
        this.submitButton = largerSizeTextView3;
        this.username = textView;
    }
}
