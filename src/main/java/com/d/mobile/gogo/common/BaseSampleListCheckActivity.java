/*
 * Abstract list-page base that routes floating-button and title clicks to FloatingButtonHelper and
 * TitleClickHelper, passing itself as the host. Subclasses get this shared click handling unless
 * they override these methods.
 */
package com.d.mobile.gogo.common;

import android.view.View;

import com.pelrotia.zhiqiu.common.ui.page.click.FloatingButtonHelper;
import com.pelrotia.zhiqiu.common.ui.page.click.TitleClickHelper;

import com.pelrotia.zhiqiu.common.base.simplepage.activity.BaseSimpleListActivity;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;

public abstract class BaseSampleListCheckActivity<P extends BaseSimpleListPresenter> extends BaseSimpleListActivity<P> {

    @Override
    public void onFloatingButtonClick(View view) {
        FloatingButtonHelper.onFloatingButtonClick(this, view);
    }

    @Override
    public void onTitleClick(View view) {
        TitleClickHelper.onTitleClick(this, view);
    }
}
