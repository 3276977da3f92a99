/*
 * Keeps non-null references to the group icon, group name and ConstraintLayout root of one
 * audio-invite row. The Impl subclass passes the inflated root as the ConstraintLayout, so
 * rootLayout is the root view itself.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAudioInviteViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView groupIcon;
    @NonNull
    public final TextView groupName;

    /**
     * Arguments are matched by position. The Impl supplies the guideline from slot 1 and the root
     * from slot 0.
     */
    public ItemAudioInviteViewBinding(Object obj, View view, int i2, Guideline guideline, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.groupIcon = imageView;
        this.groupName = textView;
    }
}
