/*
 * Exposes the views of one channel template item, which has a group title row, a preview label and
 * an item row with an icon and a name. A subclass passes the views in, and each is stored as a
 * non-null public field for direct access.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemChannelTemplateBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutItemTemplate;

    @NonNull
    public final LargerSizeTextView groupTitleText;

    @NonNull
    public final LargerSizeTextView templatePreview;

    @NonNull
    public final LinearLayout templateGroupTitle;

    @NonNull
    public final ImageView templateIcon;

    @NonNull
    public final LargerSizeTextView templateName;

    /**
     * The three LargerSizeTextView parameters and the two LinearLayout parameters share types, so
     * a subclass that swaps two of them would still compile but would bind the wrong view. The
     * order here also differs from the field declarations.
     */
    public ItemChannelTemplateBinding(Object obj, View view, int i, ImageView templateIcon, LinearLayout layoutItemTemplate, LinearLayout templateGroupTitle, LargerSizeTextView templatePreview, LargerSizeTextView groupTitleText, LargerSizeTextView templateName) {
        super(obj, view, i);
        this.templateIcon = templateIcon;
        this.layoutItemTemplate = layoutItemTemplate;
        this.templateGroupTitle = templateGroupTitle;
        this.templatePreview = templatePreview;
        this.groupTitleText = groupTitleText;
        this.templateName = templateName;
    }
}
