/*
 * Runs a configurable search screen. The static launchers build a Search setup for adding or
 * removing members of a group and start it. initData reads that setup back from the intent into
 * searchParam, and onCreate then builds the pager, search bar, title bar and optional result
 * fragment from it. A keyword from the bar, a recent entry or the default keyword goes through
 * updateSearchKeyword to the result fragment and to every pager page. Keyboard, refresh and
 * title-button events are forwarded to the pages through pagerAdapter.
 */
package com.d.mobile.gogo.tools.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivitySearchBinding;
import com.d.mobile.gogo.tools.search.Search;
import com.d.mobile.gogo.tools.search.SearchEnum;
import com.d.mobile.gogo.tools.search.adapter.SearchViewPagerAdapter;
import com.d.mobile.gogo.tools.search.fragment.BaseSearchFragment;
import com.d.mobile.gogo.tools.search.fragment.SearchDiscordMemberFragment;
import com.d.mobile.gogo.tools.search.mvp.presenter.SearchPresenter;
import com.d.mobile.gogo.tools.search.widget.OnRecentSearchStateChangeListener;
import com.d.mobile.gogo.tools.search.widget.OnSearchStateChangeListener;
import com.d.utils.Metrics;
import com.google.android.material.appbar.AppBarLayout;
import com.talvetra.mmutil.StringUtils;
import com.pelrotia.zhiqiu.common.ui.base.ActivityAnim;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.ArrayList;

public class SearchActivity extends BaseMVPCheckActivity<SearchPresenter, ActivitySearchBinding> implements OnSearchStateChangeListener, OnRecentSearchStateChangeListener, SimpleTitleBarClickListener {

    /**
     * Opens the add-member search for a group with the current members preselected and the Add
     * text on the finish button; the result is returned to the given fragment.
     */
    public static void startAddMemberSearch(Fragment fragment, String groupId, ArrayList<String> existsMembers) {
        Search search = Search.create();
        search.setTitle(RR.getString(R.string.text_add_member));
        search.setType(SearchEnum.ADD);
        search.setCancelButtonType(Search.CancelButtonType.HIDE);
        search.setDefaultSelectList(existsMembers);  // 选中已存在的成员
        search.setShowFinishText(RR.getString(R.string.text_add));  // 完成按钮
        search.setSearchHint(RR.getString(R.string.text_input_content)); // 搜索提示
        search.enableRealTime();   // 实时模式
        search.setResId(groupId);
        search.setAnimIn(ActivityAnim.IN.DEFAULT);
        search.setAnimOut(ActivityAnim.OUT.DEFAULT);
        search.addFragmentClass(SearchDiscordMemberFragment.class);
        search.setFragmentForResult(fragment);
        search.start();
    }

    /**
     * Unlike the add variant, nothing is preselected and the result is returned to the activity
     * under request code 20001.
     */
    public static void startRemoveMemberSearch(FragmentActivity activity, String groupId) {
        Search search = Search.create();
        search.setTitle(RR.getString(R.string.text_remove_member));
        search.setType(SearchEnum.DEL);
        search.setCancelButtonType(Search.CancelButtonType.HIDE);
        search.setShowFinishText(RR.getString(R.string.text_remove));  // 完成按钮
        search.setSearchHint(RR.getString(R.string.text_input_content)); // 搜索提示
        search.enableRealTime();   // 实时模式
        search.setResId(groupId);
        search.setAnimIn(ActivityAnim.IN.DEFAULT);
        search.setAnimOut(ActivityAnim.OUT.DEFAULT);
        search.addFragmentClass(SearchDiscordMemberFragment.class);
        search.setActivityForResult(activity, 20001);
        search.start();
    }

    /**
     * Created in initViewPager; the keyboard, refresh, cancel and keyword handlers dereference it,
     * so they depend on onCreate having built it first.
     */
    public SearchViewPagerAdapter pagerAdapter;
    /**
     * Stays null when no result fragment class is configured; updateSearchKeyword checks for that
     * before touching it.
     */
    public BaseSearchFragment<?, ?> searchFragment;
    /**
     * Empty until initData fills it from the intent; every init method reads it afterwards.
     */
    public Search.SearchParam searchParam = new Search.SearchParam();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * An empty title means the title bar is hidden, so back closes the screen; with a title shown,
     * back only dismisses the keyboard.
     */
    public void onBackClicked() {
        if (StringUtils.isEmpty(searchParam.getTitle())) {
            NavigationUtils.finishActivity(this);
        } else {
            binding.searchBar.hideKeyboard();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 从intent读取参数
        searchParam.readFromIntent(getIntent());
        // 获取进入/退出动画参数
        mInAnim = searchParam.getAnimIn();
        // Hands the configured enter and exit animations to the inherited animation fields.
        mOutAnim = searchParam.getAnimOut();
    }

    /**
     * 切换到头部无法移动的状态
     */
    public final void disableAppBarScroll() {
        // Clearing the scroll flags of the app bar's first child keeps the header fixed while
        // content scrolls; the cast needs that child to use AppBarLayout.LayoutParams.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.appBar.getChildAt(0).getLayoutParams();
        layoutParams.setScrollFlags(0);
    }

    public final void initSearchView() {
        // 接受 SearchBar 的状态回调
        binding.searchBar.setOnSearchStateChangeListener(this);
        // 设置输入提示
        binding.searchBar.setHint(searchParam.getFragmentClassHint());
        // 设置按钮显示
        binding.searchBar.setType(searchParam.getButtonType());
        // 设置显示状态
        binding.searchBar.setVisibility(searchParam.isHideSearchBar() ? View.GONE : View.VISIBLE);
        // 接受键盘的状态回调
        binding.searchBar.setKeyboardStateChangedCallback(this::onKeyboardStateChanged);
        // 设置 实时模式
        binding.searchBar.setRealTime(searchParam.isRealTime());


        // 进入页面时，弹起键盘
        if (searchParam.isDefaultShowKeyboard()) {
            // The keyboard is requested 500 ms later on the main thread rather than during setup.
            MainThreadUtils.postDelayed(this::showKeyboard, 500);
        } else {
            binding.searchBar.hideKeyboard();
        }
    }


    public final void initResultFragment() {
        // Without a configured result class, no fragment is added and searchFragment stays null.
        Class resultFragment = searchParam.getResultFragment();
        if (resultFragment == null) {
            return;
        }

        // Created by class name through the FragmentFactory, so the configured class must be a
        // BaseSearchFragment or this cast throws.
        searchFragment = (BaseSearchFragment<?, ?>) getSupportFragmentManager()
                .getFragmentFactory()
                .instantiate(getClassLoader(), resultFragment.getName());

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.search_result_frag, searchFragment)
                .commit();
    }

    public final void initTitleBar() {
        //设置标题栏
        binding.titleBar.setVisibility(StringUtils.isEmpty(searchParam.getTitle()) ? View.GONE : View.VISIBLE);
        // A 44 dp top padding keeps the search layout below a visible title bar; with no title the
        // bar is gone and the padding is 0.
        binding.layoutSearch.setPadding(0, StringUtils.isEmpty(searchParam.getTitle()) ? 0 : Metrics.DP_44, 0, 0);
        binding.titleBar.setLeftTitle(searchParam.getTitle());
        binding.titleBar.setOnTitleBarClickListener(this);

        // 处理右边按钮文本
        binding.titleBar.setRightButtonVisible(!TextUtils.isEmpty(searchParam.getShowFinishText()));
        binding.titleBar.setRightButton(searchParam.getShowFinishText());
        // The right title button calls onCancelSearch, which runs onRetryClick on every page.
        binding.titleBar.setOnRightButtonClickListener(this::onCancelSearch);

        // 滚到顶部时才允许下拉刷新
        binding.appBar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        // Sets only the starting state; onAppBarOffsetChanged toggles it again as the header
        // moves.
        binding.refreshLayout.setEnabled(searchParam.isEnableRefresh());
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    public final void initViewPager() {
        // 关联 viewPager ,tabLayout
        this.pagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), searchParam);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);

        // 默认选中第一个
        binding.tabLayout.onPageSelected(0);
        // 控制 tabLayout 隐藏
        binding.tabLayout.setVisibility(searchParam.getFragmentList().size() > 1 ? View.VISIBLE : View.GONE);
        binding.viewLine.setVisibility(binding.tabLayout.getVisibility());
        // An offscreen limit equal to the page count keeps every page attached, not just the
        // neighbours of the current one.
        binding.viewPager.setOffscreenPageLimit(searchParam.getFragmentList().size());
    }

    public final void initData3() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化 viewPager
        initViewPager();

        initData3();

        // 初始化搜索视图
        initSearchView();

        // 初始化 标题栏
        initTitleBar();

        // 初始化 搜索结果页
        initResultFragment();

        if (!searchParam.isEnableHeadScroll()) {
            disableAppBarScroll();
        }

        if (!TextUtils.isEmpty(searchParam.getDefaultKeyword())) {
            binding.searchBar.setSearchText(searchParam.getDefaultKeyword());
            // The bar text is set at once, but the keyword reaches the fragments on a later
            // main-thread turn, after onCreate has returned.
            MainThreadUtils.post(this::restoreSearchText);
            // Half a second later the keyboard is dismissed, so the screen opens with the default
            // keyword filled in and no keyboard.
            MainThreadUtils.postDelayed(this::showSearchInput, 500);
        }
    }

    private void onKeyboardStateChanged(Boolean isKeyboardShown) {
        // Each page gets the keyboard state together with the bar's current text.
        pagerAdapter.dispatchKeyboardState(isKeyboardShown, binding.searchBar.getSearchKey());
    }

    /**
     * 弹出键盘
     */
    private void showKeyboard() {
        binding.searchBar.showKeyboard();
    }

    /**
     * 标题栏右侧按钮点击
     */
    private void onCancelSearch(View view) {
        pagerAdapter.cancelAll();
    }

    /**
     * 滚到顶部才能刷新
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (!searchParam.isEnableRefresh()) {
            binding.refreshLayout.setEnabled(false);
            return;
        }
        // An offset of 0 means the header is fully expanded and pull-to-refresh is allowed; any
        // scroll, such as -20, makes it negative and refresh is disabled.
        if (verticalOffset >= 0) {
            binding.refreshLayout.setEnabled(true);
        } else {
            binding.refreshLayout.setEnabled(false);
        }
    }

    private void onRefresh() {
        if (!searchParam.isEnableRefresh()) {
            return;
        }
        // Only the page at the current pager position is refreshed.
        refreshCurrentPage();
        // The spinner is stopped at once, not when the page finishes loading.
        binding.refreshLayout.setRefreshing(false);
    }

    private void restoreSearchText() {
        updateSearchKeyword(searchParam.getDefaultKeyword());
    }

    private void showSearchInput() {
        binding.searchBar.hideKeyboard();
    }

    @Override
    public void onRecentSearchSelected(String keyword) {
        updateSearchKeyword(keyword);
    }

    public final void updateSearchKeyword(String keyword) {
        if (searchFragment != null) {
            // A null or empty keyword hides the result container, while "abc" shows it; setContent
            // still receives the empty value either way.
            binding.searchResultFrag.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
            searchFragment.setContent(keyword);
        }

        // Pages receive the keyword whether or not a result fragment exists.
        pagerAdapter.dispatchSearchText(keyword);
    }

    public void resetSearchInput() {
        binding.searchBar.hideKeyboard();
    }

    public final void refreshCurrentPage() {
        pagerAdapter.refreshFragment(binding.viewPager.getCurrentItem());
    }

    @Override
    public void onLeftClick(View v) {
        // Unlike onBackClicked, the left title click always closes the screen.
        NavigationUtils.finishActivity(this);
    }


    @Override
    public void onSearch(String keyword) {
        // Bar text, result fragment and pages are updated in that order, then the keyboard is
        // hidden. The bar's own text is not set again: its watcher would search once more.
        if (!TextUtils.equals(keyword, binding.searchBar.getSearchKey())) {
            binding.searchBar.setSearchText(keyword);
        }
        updateSearchKeyword(keyword);
        binding.searchBar.hideKeyboard();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClearRecentSearch() {
    }

}
