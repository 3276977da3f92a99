package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutLiveRoomFloatBinding extends ViewDataBinding {
    // the views are passed in but not kept as fields
    public LayoutLiveRoomFloatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView liveHostAvatar, ImageView micStatus) {
        // Callers must look both views up from the root view.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
