/*
 * Gives callers non-null references to a channel room item's name text and type text. The root
 * layout is held by the subclass.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemChannelRoomBinding extends ViewDataBinding {

    @NonNull
    public final LargerSizeTextView tvChannelName;

    @NonNull
    public final TextView tvChannelType;

    /**
     * The name view comes first and the type view second; a subclass must keep this order.
     */
    public ItemChannelRoomBinding(Object obj, View view, int i, LargerSizeTextView tvChannelName, TextView tvChannelType) {
        super(obj, view, i);
        this.tvChannelName = tvChannelName;
        this.tvChannelType = tvChannelType;
    }
}
