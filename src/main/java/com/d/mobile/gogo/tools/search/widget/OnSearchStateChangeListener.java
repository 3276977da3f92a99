/*
 * Receives a query to search for, or a cancel from the bar.
 */
package com.d.mobile.gogo.tools.search.widget;

public interface OnSearchStateChangeListener {

    void onSearch(String name);

    void onCancel();
}
