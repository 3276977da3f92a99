/*
 * Keeps the more-icon image and the name text of an other-country row as typed fields, set once by
 * ItemOtherCountryViewBindingImpl from its mapped views.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemOtherCountryViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView moreImage;
    @NonNull
    public final android.widget.TextView nameText;

    /**
     * The subclass passes slot 2 as moreImage and slot 1 as nameText.
     */
    public ItemOtherCountryViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView moreImage
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreImage = moreImage;
        this.nameText = nameText;
    }

}
