/*
 * Presenter for the search page; it adds nothing to BasePresenter's behavior.
 */
package com.d.mobile.gogo.tools.search.mvp.presenter;

import com.d.mobile.gogo.tools.search.mvp.view.SearchPageView;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchPageView> {

}
