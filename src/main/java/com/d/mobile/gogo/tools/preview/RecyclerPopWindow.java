/*
 * Popup window that shows a vertical list across the full width, backed by a RecyclerViewAdapter
 * that callers fill through getAdapter. The constructor inflates the list layout and binds the
 * adapter to it once. Because of that single binding, replacing the public adapter field
 * afterwards would not reach the list.
 */
package com.d.mobile.gogo.tools.preview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;

public class RecyclerPopWindow extends PopupWindow {
    public RecyclerViewAdapter adapter = new RecyclerViewAdapter();

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public RecyclerPopWindow(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.list_popup_window, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The color 0xffffff has zero alpha, so this background draws nothing while still giving
        // the popup a background drawable.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        // Focusable, so the popup takes input focus while shown and a tap outside it dismisses it.
        setFocusable(true);
        setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
