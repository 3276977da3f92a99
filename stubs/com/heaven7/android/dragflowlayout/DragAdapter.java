/*
 * Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout.DragAdapter): getItemLayoutId,
 * onBindData (bind an item to its view), getData (the item of a view).
 */
package com.heaven7.android.dragflowlayout;

import android.view.View;

public abstract class DragAdapter<T> {

    public abstract int getItemLayoutId();

    public abstract void onBindData(View view, int position, T item);

    public abstract T getData(View view);
}
