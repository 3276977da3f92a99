/*
 * Empty view contract; it declares nothing beyond the SearchBaseView methods.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchAndFindDiscordPageView extends SearchBaseView {

}
