/*
 * View contract with no members beyond those inherited from SearchBaseView.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchUserPageView extends SearchBaseView {
}
