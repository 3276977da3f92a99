/*
 * Empty subtype of SearchBaseView, used as this page's own view type.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchContactFriendView extends SearchBaseView {

}
