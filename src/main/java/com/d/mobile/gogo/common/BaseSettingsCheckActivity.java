/*
 * Abstract settings-page base that hands floating-button and title clicks to FloatingButtonHelper
 * and TitleClickHelper with itself as the host, so settings pages handle these clicks the same way
 * as list pages.
 */
package com.d.mobile.gogo.common;

import android.view.View;

import com.pelrotia.zhiqiu.common.ui.page.click.FloatingButtonHelper;
import com.pelrotia.zhiqiu.common.ui.page.click.TitleClickHelper;

import com.pelrotia.zhiqiu.common.base.BaseSettingsActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public abstract class BaseSettingsCheckActivity<P extends BasePresenter> extends BaseSettingsActivity {

    @Override
    public void onFloatingButtonClick(View view) {
        FloatingButtonHelper.onFloatingButtonClick(this, view);
    }

    @Override
    public void onTitleClick(View view) {
        TitleClickHelper.onTitleClick(this, view);
    }
}
