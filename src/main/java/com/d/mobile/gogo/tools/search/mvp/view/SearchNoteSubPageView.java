/*
 * Empty view contract that inherits every method from SearchBaseView.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchNoteSubPageView extends SearchBaseView {

}
