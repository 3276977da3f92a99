/*
 * Provides a base fragment for detail pages: a collapsing app bar with an optional header,
 * swipe-to-refresh, a tabbed pager of child fragments and a bottom publish button that slides away
 * while content scrolls down. onCreateView restores or creates detailEntity, then wires the views
 * and inflates the header. setupTabs must run afterwards to build the pager from createTabs and
 * createTabFragment. Subclasses steer behaviour through isHeaderVisible, isCollapsible and
 * isRefreshable, and receive collapse progress through offsetCallback.
 */
package com.pelrotia.zhiqiu.common.detail.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.d.utils.Cu;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.adapter.CommonDoubleFlowFragAdapter;
import com.pelrotia.zhiqiu.common.aop.SingleClick;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.databinding.FragmentBaseDetailBinding;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDetailFragment<Presenter extends BasePresenter, HeadViewBinding extends ViewDataBinding>
    extends BaseMVPFragment<Presenter, FragmentBaseDetailBinding> implements View.OnClickListener {

    /**
     * True while the bottom button is moved off screen. It guards hideBottomBar and showBottomBar
     * so that each animation starts only when the state changes.
     */
    public boolean bottomHidden;
    public BaseDetailEntity detailEntity;
    public CommonDoubleFlowFragAdapter pagerAdapter;

    public Callback<Float> offsetCallback;

    public HeadViewBinding headBinding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_detail;
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {

    }

    /**
     * 滑动到折叠状态
     * @param alpha 0~1
     */
    public void dispatchOffset(float alpha) {
        if (offsetCallback != null) {
            offsetCallback.onResult(alpha);
        }
    }

    public void setDetailEntity(BaseDetailEntity detailEntity) {
        this.detailEntity = detailEntity;
    }

    public void setOffsetCallback(Callback<Float> offsetCallback) {
        this.offsetCallback = offsetCallback;
    }

    public void setupTabs() {
        if (!isAdded()) {
            return;
        }
        pagerAdapter = new CommonDoubleFlowFragAdapter(getChildFragmentManager());
        List<ItemTabEntity> tabEntities = createTabs();
        // With no tabs, a single page is built with a null tab and the tab strip is hidden.
        // detailEntity must be non-null here, or getId throws a NullPointerException.
        if (Cu.isNullOrEmpty(tabEntities)) {
            BaseMVPFragment<?, ?> fragment = createTabFragment(null, detailEntity.getId());
            fragment.setOnScrollListener(scrollListener);
            pagerAdapter.addFragment(fragment);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setVisibility(View.GONE);
            return;
        }
        for (ItemTabEntity tabEntity : tabEntities) {
            BaseMVPFragment<?, ?> fragment = createTabFragment(tabEntity, detailEntity.getId());
            fragment.setOnScrollListener(scrollListener);
            pagerAdapter.addFragment(fragment);
        }
        // Keeping as many offscreen pages as there are tabs keeps every tab's fragment alive while
        // switching tabs. The default two tabs give a limit of 2.
        binding.viewPager.setOffscreenPageLimit(tabEntities.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.onPageSelected(0);
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only collapsible pages move the bottom button. A negative dy shows it, a positive dy
            // hides it, and zero changes nothing.
            if (!isCollapsible()) return;
            if (dy < 0) {
                //上滑
                showBottomBar();
            } else if (dy > 0) {
                //下滑
                hideBottomBar();
            }
        }
    };

    public final void initViews() {
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
            onOffsetChanged(appBarLayout, verticalOffset));
        binding.refreshLayout.setEnabled(isRefreshable());
        binding.refreshLayout.setOnRefreshListener(() -> refreshContent());
        binding.textPublish.setOnClickListener(this);
        binding.textPublishButton.setVisibility(isCollapsible() ? View.VISIBLE : View.GONE);
        binding.ivImg.setVisibility(isHeaderVisible() ? View.VISIBLE : View.GONE);
        // Sizes the header image to the full screen width at a 2:1 ratio, for example 1080 by 540
        // pixels. The cast requires the image's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivImg.getLayoutParams();
        params.width = ViewUtils.getScreenWidth();
        params.height = (int) (ViewUtils.getScreenWidth() / 2f);
        binding.ivImg.requestLayout();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Maps collapse distance to the range 0 to 1 over the first 240 pixels. An offset of -120
        // gives 0.5, and anything beyond -240 stays at 1.
        dispatchOffset(Math.min(Math.abs(verticalOffset) / 240f, 1f));
        if (!isRefreshable()) {
            binding.refreshLayout.setEnabled(false);
        } else {
            // Pull-to-refresh is enabled only when the app bar is fully expanded, so a refresh
            // gesture can't start while the header is partly collapsed.
            if (verticalOffset >= 0) {
                binding.refreshLayout.setEnabled(true);
            } else {
                binding.refreshLayout.setEnabled(false);
            }
        }
    }

    private void refreshContent() {
        if (!isRefreshable()) return;
        //child refresh
        refreshTabs();
        // The spinner is stopped as soon as refreshTabs returns, without waiting for any child
        // load to finish.
        binding.refreshLayout.setRefreshing(false);
    }

    public String getHashTag() {
        return "#" + detailEntity.getName();
    }

    public abstract BaseMVPFragment<?, ?> createTabFragment(ItemTabEntity tabEntity, String id);

    /**
     * The default tabs are newest, then hot. Return an empty list to get the single untabbed page
     * in setupTabs.
     */
    public List<ItemTabEntity> createTabs() {
        List<ItemTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(ItemTabEntity.newest());
        tabEntities.add(ItemTabEntity.hot());
        return tabEntities;
    }

    public abstract int getHeaderLayoutId();

    public void onHeaderButtonBound(RadiusTextView headerButton) {
    }

    public abstract void updateHeader();

    public void addHeaderView() {
        // A layout id of 0 means there is no header, so nothing is inflated and updateHeader is
        // not called.
        if (getHeaderLayoutId() == 0) return;
        View headerView = ViewUtils.inflate(getHeaderLayoutId());
        headBinding = DataBindingUtil.bind(headerView);
        binding.layoutHead.addView(headerView);
        updateHeader();
    }

    public void refreshTabs() {
        updateHeader();
        // Reloads only the page currently shown. pagerAdapter stays null until setupTabs has run.
        if(pagerAdapter != null){
            pagerAdapter.loadFragment(binding.viewPager.getCurrentItem());
        }
    }

    public String getPageTag() {
        return getHashTag();
    }

    public boolean isHeaderVisible() {
        return false;
    }

    public boolean isCollapsible() {
        return false;
    }

    public boolean isRefreshable() {
        return true;
    }

    public void onTitleChanged(String title) { }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.textPublish) {
            onBottomButtonClick();
        }
    }

    /**
     * 底部添加按钮点击事件
     */
    public void onBottomButtonClick() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // When detailEntity wasn't set but saved state exists, it is rebuilt from the JSON written
        // in onSaveInstanceState. Failing that, an empty entity keeps later getName and getId
        // calls from hitting null.
        if (detailEntity == null && savedInstanceState != null) {
            detailEntity = GsonUtils.fromJson(savedInstanceState.getString("key_recycle_data"), BaseDetailEntity.class);
        }
        if (detailEntity == null) {
            detailEntity = new BaseDetailEntity();
        }
        initViews();
        addHeaderView();
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_recycle_data", GsonUtils.toJson(detailEntity));
    }

    public final void hideBottomBar() {
        if (bottomHidden) return;
        bottomHidden = true;
        // Slides the button 150 dp down instead of changing its visibility, so showBottomBar can
        // animate it back to 0.
        binding.textPublish.animate().translationY(ViewUtils.dp2px(150f));
    }

    public final void showBottomBar() {
        if (!bottomHidden) return;
        bottomHidden = false;
        binding.textPublish.animate().translationY(0);
    }

    public CommonDoubleFlowFragAdapter getPagerAdapter() {
        return pagerAdapter;
    }
}
