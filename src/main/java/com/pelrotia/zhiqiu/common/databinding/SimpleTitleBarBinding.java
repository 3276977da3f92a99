/*
 * Declares the six title bar views as public final fields: a RadiusTextView button, left and right
 * images, the right-hand LinearLayout and two titles. Subclasses fill them once through the
 * constructor, so callers reach the views without lookups.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class SimpleTitleBarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView buttonRight;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleLeft;
    @NonNull
    public final TextView titleRight;

  public SimpleTitleBarBinding(Object bindingComponent, View root, int localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView buttonRight
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , android.widget.LinearLayout right
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleLeft
        , android.widget.TextView titleRight
        ) {
    // localFieldCount tells the base binding how many observable fields to track.
    super(bindingComponent, root, localFieldCount);
        // Each view argument is stored as given, with no null check.
        this.buttonRight = buttonRight;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.right = right;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
  }
}
