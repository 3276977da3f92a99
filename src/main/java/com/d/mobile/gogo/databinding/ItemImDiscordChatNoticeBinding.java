/*
 * Abstract base for the notice chat item. It holds two views as public fields, a plain View named
 * line and a TextView named notice, which the implementation fills from its mapped slots.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImDiscordChatNoticeBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final TextView notice;
    /**
     * Arguments are stored in the order given, so the implementation must pass the View first and
     * the TextView second.
     */
    public ItemImDiscordChatNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, TextView notice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.notice = notice;
    }
}
