/*
 * Exposes the views of one audio seat item as public final fields so callers can reach them
 * without looking them up by id. A subclass finds the views in the inflated layout and passes them
 * to the constructor, which hands the binding component, root view and observed-field count to
 * ViewDataBinding before storing each reference.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ItemAudioSeatViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView bottomLight;

    @NonNull
    public final ImageView micStatus;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SVGAImageView speakingAnimBg;

    @NonNull
    public final TextView username;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * each view in exactly this position.
     */
    public ItemAudioSeatViewBinding(Object obj, View view, int i, ImageView avatar, ImageView bottomLight, ImageView micStatus, ConstraintLayout rootLayout, SVGAImageView speakingAnimBg, TextView username) {
        super(obj, view, i);
        this.avatar = avatar;
        this.bottomLight = bottomLight;
        this.micStatus = micStatus;
        this.rootLayout = rootLayout;
        this.speakingAnimBg = speakingAnimBg;
        this.username = username;
    }
}
