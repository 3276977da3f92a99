/*
 * Base activity for a page with one list under a title bar. onCreate relies on super.onCreate
 * having set up binding and presenter. It then hands the recycler to the presenter and fills the
 * title bar from the subclass hooks. The presenter reports back through showLoading and
 * finishLoadMore, which end the recycler's refresh and load-more states. A left click finishes the
 * activity, and title and floating-button clicks go to shared helpers.
 */
package com.pelrotia.zhiqiu.common.base.simplepage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelrotia.zhiqiu.common.ui.page.click.FloatingButtonHelper;
import com.pelrotia.zhiqiu.common.ui.page.click.TitleClickHelper;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;
import com.pelrotia.zhiqiu.common.databinding.ActivitySimpleListPageBinding;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

/**
 * 简单的单List Activity
 */
public abstract class BaseSimpleListActivity<P extends BaseSimpleListPresenter> extends BaseMVPActivity<P, ActivitySimpleListPageBinding> implements SimpleListPageView, SimpleTitleBarClickListener {

    @Override
    public int getTopInset() {
        return 20;
    }

    @Override
    public void showLoading() {
        // Ends the recycler's refresh state; nothing is started here.
        binding.recycler.refreshComplete();
    }

    @Override
    public void finishLoadMore(boolean hasLoadMore) {
        binding.recycler.loadMoreComplete();
        // Passes the presenter's hasLoadMore straight to the recycler, so false turns load-more
        // off.
        binding.recycler.setCanLoadMore(hasLoadMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first, because binding and presenter are used right after it.
        super.onCreate(savedInstanceState);
        // 初始化recycleView
        presenter.initRecyclerView(binding.recycler);
        // 初始化 title
        binding.titleBar.setLeftTitle(getLeftTitleRes() != 0 ? RR.getString(getLeftTitleRes()) : getLeftTitle());
        // The right button shows whenever getRightIcon() is non-null; title and icon are each
        // set only when given, so both can appear.
        binding.titleBar.setRightButtonVisible(getRightIcon() != null);
        if (getRightIcon() != null) {
            if (!TextUtils.isEmpty(getRightIcon().title)) {
                binding.titleBar.setRightButton(getRightIcon().title);
            }
            if (getRightIcon().resId != 0) {
                binding.titleBar.setRightIcon(getRightIcon().resId);
            }
        }
        // Registers this activity for title-bar clicks, so a left click runs onLeftClick and
        // finishes the page.
        binding.titleBar.setOnTitleBarClickListener(this);
    }

    @Override
    public void onLeftClick(View v) {
        NavigationUtils.finishActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list_page;
    }

    public abstract int getLeftTitleRes();

    /**
     * Used only when getLeftTitleRes() returns 0; the default empty string leaves the left title
     * blank.
     */
    public String getLeftTitle() {
        return "";
    }

    public void onFloatingButtonClick(View v) {
        FloatingButtonHelper.onFloatingButtonClick(this, v);
    }

    @Override
    public void onTitleClick(View v) {
        TitleClickHelper.onTitleClick(this, v);
    }

    /**
     * Empty by default; a subclass that shows a right button overrides this to react to it.
     */
    @Override
    public void onRightClick(View v) {

    }

}
