/*
 * No methods of its own; it extends SearchBaseView under this name.
 */
package com.d.mobile.gogo.tools.search.mvp.view;

public interface SearchTagPageView extends SearchBaseView{
}
