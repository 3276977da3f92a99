/*
 * SearchBaseView subtype with no members; SearchPresenter is typed against it.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchPageView extends SearchBaseView {

}
