/*
 * Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout.DragAdapter), under the names
 * its callers use: b = the item layout, c = bind an item to its view, a = the item of a view.
 */
package com.heaven7.android.dragflowlayout;

import android.view.View;

public abstract class DragAdapter<T> {

    public abstract int b();

    public abstract void c(View view, int position, T item);

    public abstract T a(View view);
}
