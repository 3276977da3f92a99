/*
 * Adds nothing to SearchBaseView; it exists as a distinct view type.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchUserAttentionPageView extends SearchBaseView {

}
