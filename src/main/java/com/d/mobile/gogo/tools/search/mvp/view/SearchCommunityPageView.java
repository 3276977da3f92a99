/*
 * Declares no methods; all behavior comes from the SearchBaseView contract.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchCommunityPageView extends SearchBaseView {

}
