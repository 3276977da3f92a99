/*
 * Shows the user's channels as a list page with the my_channels string as its left title, starting
 * the presenter's first load with an empty argument once the base activity is created.
 */
package com.d.mobile.gogo.business.user;

import android.os.Bundle;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.mvp.MyChannelsPresenter;
import com.d.mobile.gogo.common.BaseSampleListCheckActivity;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public class MyChannelsActivity extends BaseSampleListCheckActivity<MyChannelsPresenter>
        implements SimpleListPageView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because presenter is used directly here.
        presenter.loadData("");
    }

    @Override
    public int getLeftTitleRes() {
        return R.string.my_channels;
    }
}
