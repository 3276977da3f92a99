/*
 * Empty contract that gives its page a distinct SearchBaseView subtype.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchCommunityContentDescPageView extends SearchBaseView {

}
