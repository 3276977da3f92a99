/*
 * Empty contract; its page's view gets all methods from SearchBaseView.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchTopicPageView extends SearchBaseView {

}
