/*
 * Hosts the detail screen opened by Detail.start: a custom title bar over a ViewPager of
 * fragments. initData reads the extras from the launch intent. onCreate then builds the title bar,
 * right icons and pager from them, and subscribes to refresh and floating-button events. As pages
 * scroll, scrollCallback fades the title bar and switches it between a light and a dark look,
 * showing the floating button and auto title once past halfway. Right-icon and floating-button
 * clicks go to the pager adapter for the current page.
 */
package com.d.mobile.gogo.business.discord.detail.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.Detail;
import com.d.mobile.gogo.business.discord.detail.base.DetailViewPagerAdapter;
import com.d.mobile.gogo.business.discord.detail.mvp.presenter.DetailPresenter;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityDetailBinding;
import com.d.utils.Metrics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.detail.base.DetailRefreshEvent;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.detail.base.TitleFloatButtonEvent;
import com.pelrotia.zhiqiu.common.detail.base.TitleRightIcon;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ImmersionBarUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class DetailActivity extends BaseMVPCheckActivity<DetailPresenter, ActivityDetailBinding> implements SimpleTitleBarClickListener {
    public DetailViewPagerAdapter pagerAdapter;
    /**
     * Filled in initData. Every init method below reads it, so initData must have run first.
     */
    public Detail.Extras extras = new Detail.Extras();

    // 标题文字颜色
    public boolean titleBarDark;
    // bar的渐变透明色
    public Callback<Float> scrollCallback = scrollChange -> {
        // scrollChange works as a fraction of the scroll. For example, 0.4 gives an alpha of
        // (int)(255 times 0.4) = 102 on a white background.
        if (extras.isUseImmersion()) {
            binding.titleBar.setBackgroundColor(Color.argb((int) (255 * scrollChange.floatValue()), 255, 255, 255));
        }
        // The local shadows the field. Comparing it to the stored state lets the method return
        // early, so show or hide animations start only when the value crosses 0.5, for example
        // going from 0.49 to 0.51. A true value means dark back and right icons.
        boolean titleBarDark = scrollChange > 0.5f;
        if (titleBarDark == isTitleBarDark()) {
            return;
        }
        this.titleBarDark = titleBarDark;
        if (isTitleBarDark()) {
            showTitleBar();
        } else {
            hideTitleBar();
        }

        updateTitleBar(titleBarDark);
    };

    @Override
    public void onLeftClick(View v) {
        NavigationUtils.finishActivity(this);
    }

    @Override
    public void onTitleClick(View v) {
        SimpleTitleBarClickListener.super.onTitleClick(v);
    }

    @Override
    public void onRightClick(View v) {
        SimpleTitleBarClickListener.super.onRightClick(v);
    }

    private void onFloatingViewClick(View v) {
        onFloatingButtonClick(binding.titleFloatingButton);
    }

    private void onRightIconClick(Integer integer, View v) {
        // The id captured in addRightIcons is turned back into its RightIconEnum and sent for the
        // page now shown.
        pagerAdapter.dispatchRightIconClick(binding.viewPager.getCurrentItem(), RightIconEnum.get(integer));
    }

    /**
     * The event carries no target, so whichever page is showing reloads and the others keep their
     * data.
     */
    private void onRefreshEvent(DetailRefreshEvent event) {
        // 通知当前页刷新
        pagerAdapter.fragments.get(binding.viewPager.getCurrentItem()).loadData();
    }

    private void onTitleFloatButtonEvent(TitleFloatButtonEvent event) {
        // Kept in extras so that a later showTitleBar uses the new text to decide whether the
        // button shows.
        extras.setTitleBarOperateButton(event.text);
        binding.titleFloatingButton.setText(event.text);
        binding.titleFloatingButton.setTextColor(RR.getColor(event.textColor));
        binding.titleFloatingButton.setBackground(RR.getDrawable(event.background));
        int visibility = TextUtils.isEmpty(event.text) ? View.GONE : View.VISIBLE;
        binding.titleFloatingButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.titleFloatingButton, visibility);
    }

    @Override
    public void initData() {
        super.initData();
        extras.readIntent(getIntent());
        // mInAnim and mOutAnim are base-activity fields. They take the animations sent by the
        // launcher.
        mInAnim = extras.getAnimIn();
        mOutAnim = extras.getAnimOut();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * 更新TitleBar的颜色，图标
     *
     * @param titleBarDark 标题文字是否是深色的
     */
    public void updateTitleBar(boolean titleBarDark) {
        // Without immersion, the icons keep the colours set in addRightIcons.
        if (!extras.isUseImmersion()) {
            return;
        }
        this.titleBarDark = titleBarDark;
        // 返回图标的颜色
        binding.titleBar.setLeftIcon(titleBarDark ? R.drawable.icon_common_back : R.drawable.icon_common_back_white);
        // 右边图标的颜色
        for (int i = 0; i < binding.layoutRightContainer.getChildCount(); i++) {
            View v = binding.layoutRightContainer.getChildAt(i);
            // Only TitleRightIcon children are recoloured; other views in the container are left
            // as they are.
            if (v instanceof TitleRightIcon) {
                ((TitleRightIcon) v).setWhite(!titleBarDark);
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    public final void initTitleBar() {
        binding.titleBar.setTitle(extras.getTitle());
        binding.titleBar.setClickListener(this);
        binding.titleFloatingButton.setText(extras.getTitleBarOperateButton());
        addRightIcons();

        // With LEFT the title sits 50 dp in from the left; any other position centres it.
        binding.titleAuto.setText(extras.getAutoTitleText());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.titleAuto.getLayoutParams();
        if (extras.getAutoTitlePosition() == Detail.AutoTitlePosition.LEFT) {
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            params.leftMargin = ViewUtils.dpToPx(50);

        } else {
            params.gravity = Gravity.CENTER;
        }

        ClickUtils.setOnClickListener(binding.titleFloatingButton, this::onFloatingViewClick);
        // 自绘的titlebar
        hideTitleBar();
        // With immersion, the bar is padded by the status bar height and made transparent, so the
        // page shows behind it until scrolling fades in white.
        if (extras.isUseImmersion()) {
            // 启用沉浸式状态栏
            binding.titleBar.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
            binding.titleBar.setBackgroundColor(RR.getColor(R.color.white_00));
        }
    }

    public void addRightIcons() {
        // 重置白色图标
        binding.titleBar.setLeftIcon(extras.isUseImmersion() ? R.drawable.icon_common_back_white : R.drawable.icon_common_back);

        // With immersion the bar starts over page content, so the back icon and right icons begin
        // white. updateTitleBar switches them when scrolling crosses halfway.
        for (Integer id : extras.getRightIconList()) {
            RightIconEnum rightIconEnum = RightIconEnum.get(id);
            TitleRightIcon titleRightIcon = rightIconEnum.icon(this);
            binding.layoutRightContainer.addView(titleRightIcon, titleRightIcon.getParam());
            // 右边图标的颜色
            titleRightIcon.setWhite(extras.isUseImmersion());

            // Each listener captures its own id, so one handler serves all icons.
            ClickUtils.setOnClickListener(titleRightIcon, v -> this.onRightIconClick(id, v));
        }
    }

    public final void initViewPager() {
        // The adapter receives scrollCallback, which is how page scrolling drives the title bar.
        pagerAdapter = new DetailViewPagerAdapter(getSupportFragmentManager(), extras, scrollCallback);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.onPageSelected(0); // 默认选中第一个
        int tabVisibility = extras.getFragmentList().size() >= 1 ? View.VISIBLE : View.GONE;
        binding.tabLayout.setVisibility(tabVisibility);
        VdsAgent.onSetViewVisibility(binding.tabLayout, tabVisibility);
        // Keeps every page alive so switching tabs does not recreate them. A list of n fragments
        // keeps n pages off screen.
        binding.viewPager.setOffscreenPageLimit(extras.getFragmentList().size());

        // 启用自绘标题的时候，禁用Tablayout显示
        int autoTitleTabVisibility = TextUtils.isEmpty(extras.getAutoTitleText()) ? View.VISIBLE : View.GONE;
        binding.tabLayout.setVisibility(autoTitleTabVisibility);
        VdsAgent.onSetViewVisibility(binding.tabLayout, autoTitleTabVisibility);

        // With notNap, the pages sit below the title bar with 7 dp of top padding instead of
        // underneath it.
        if (extras.isNotNap()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutPageContainer.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
            binding.layoutPageContainer.setLayoutParams(layoutParams);
            binding.viewPager.setPadding(0, ViewUtils.dpToPx(7), 0, 0);
        }

        // -1 means transparent; any other value is used as a background resource id.
        binding.viewPager.setBackgroundResource(extras.getExtraValue() == -1 ? R.color.transparent : extras.getExtraValue());
    }

    private boolean isTitleBarDark() {
        return titleBarDark;
    }

    public void showTitleBar() {
        int buttonVisibility = extras.hasTitleBarOperateButton() ? View.VISIBLE : View.GONE;
        binding.titleFloatingButton.setVisibility(buttonVisibility);
        VdsAgent.onSetViewVisibility(binding.titleFloatingButton, buttonVisibility);
        binding.titleFloatingButton.animate().translationY(0);
        int autoTitleVisibility = TextUtils.isEmpty(extras.getAutoTitleText()) ? View.GONE : View.VISIBLE;
        binding.titleAuto.setVisibility(autoTitleVisibility);
        VdsAgent.onSetViewVisibility(binding.titleAuto, autoTitleVisibility);
        binding.titleAuto.animate().translationY(0);
        if (extras.isUseImmersion()) {
            // The status bar switches together with the title bar between its shown and hidden
            // states.
            ImmersionBarUtils.setTransparentStatusBar(this, true);
        }
    }

    public void hideTitleBar() {
        // This is also the starting state set by initTitleBar: the floating button and auto title
        // are moved off by Metrics.DP_40 until scrolling shows them.
        binding.titleFloatingButton.animate().translationY(Metrics.DP_40);
        binding.titleAuto.animate().translationY(Metrics.DP_40);
        if (extras.isUseImmersion()) {
            ImmersionBarUtils.setTransparentStatusBar(this, false);
        }
    }

    public void setTitle(String title) {
        // The text moves to the auto title, which appears only once scrolling shows the title bar.
        // Extras keeps it, so showTitleBar treats it as non-empty.
        binding.titleBar.setTitle("");
        binding.titleAuto.setText(title);
        extras.setAutoTitleText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initViewPager();
        if (extras.isUseImmersion()) {
            ImmersionBarUtils.setTransparentStatusBar(this, false);
        }

        LiveEventBus.get(DetailRefreshEvent.class.getSimpleName(), DetailRefreshEvent.class)
                .observe(this, this::onRefreshEvent);


        // Floating-button events are keyed by the param's id, so only events for this entity reach
        // this screen. With no param, there is no subscription.
        if (extras.getParam() != null) {
            LiveEventBus.get(extras.getParam().getId(), TitleFloatButtonEvent.class)
                    .observe(this, this::onTitleFloatButtonEvent);
        }
    }

    public void onFloatingButtonClick(View view) {
        // The floating button re-sends the page-selected notice for the current page to the
        // adapter.
        pagerAdapter.notifyPageSelected(binding.viewPager.getCurrentItem());
    }
}
