/*
 * Adds no methods to SearchBaseView; it only names this page's view.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchCreateChatPageView extends SearchBaseView {
}
