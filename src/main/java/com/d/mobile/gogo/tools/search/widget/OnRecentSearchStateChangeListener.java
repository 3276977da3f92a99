/*
 * Receives a tapped recent-search entry or the clear-all action.
 */
package com.d.mobile.gogo.tools.search.widget;

public interface OnRecentSearchStateChangeListener {

    void onRecentSearchSelected(String name);

    void onClearRecentSearch();
}
