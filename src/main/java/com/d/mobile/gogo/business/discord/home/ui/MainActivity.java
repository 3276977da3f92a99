/*
 * Hosts the bottom tab bar with the fragments supplied by the presenter, and slides the bar out or
 * in as the home tab's inner pages change. showTabBar and hideTabBar share the autoHide flag,
 * which records whether the bar should be visible, so each animates only on a real change and
 * cancels the opposite animator first. Back presses and activity results are passed on to the
 * current tab's fragment. Deep links from the install and wake-up callbacks, and a static pending
 * jump target consumed in onResume, steer the app back to the home tab.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.MainPresenter;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityMainBinding;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fm.openinstall.OpenInstall;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.necer.listener.OnEndAnimatorListener;
import com.pelrotia.zhiqiu.common.stat.EventType;
import com.pelrotia.zhiqiu.common.stat.StatUtil;
import com.pelrotia.zhiqiu.common.ui.base.ActivityAnim;
import com.pelrotia.zhiqiu.common.ui.base.BaseFragment;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * 类描述：主页面，包含底部tab栏
 */

public class MainActivity extends BaseMVPCheckActivity<MainPresenter, ActivityMainBinding> {

    /**
     * Matched by index with the tabs and used as stat names; onTabReselect wraps the position with
     * a modulo so an index past the end cannot overflow the array.
     */
    public static final String[] tabNames = {"home", "msg", "my"};

    public static String[] getTabNames() {
        return tabNames;
    }

    private void showUnreadCount(int count){
        // The unread badge always goes on tab index 1.
        binding.tabLayout.showMsg(1, count);
    }

    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task so this activity becomes its
        // root, and it also lets the call come from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Read once in onResume: a non-empty value switches to the home tab, any value other than
     * "main" is passed to HomeDiscordMainFragment.notifyDiscordUpdate, and then it is cleared.
     */
    public static String pendingJumpTarget;

    public static void setPendingJumpTarget(String target) {
        pendingJumpTarget = target;
    }

    public static void openMainActivity(Activity activity) {
        NavigationUtils.launchActivity(activity, MainActivity.class);
    }

    /**
     * True while the tab bar is shown or sliding in; false while hidden or sliding out.
     */
    public boolean autoHide = true;
    public ObjectAnimator showAnimator = null;
    public ObjectAnimator hideAnimator = null;
    /**
     * Also the translation used for the fully hidden state, so the bar slides exactly its own
     * height.
     */
    public float tabBarHeight = ViewUtils.dpToPx(56);// tab栏高度
    public long animDuration = 200;// 动画时长

    @Override
    public void initData() {
        super.initData();

        mInAnim = ActivityAnim.IN.FADE_IN;
        mOutAnim = ActivityAnim.OUT.BOTTOM_OUT;
    }

    public final void cancelAnimator(ObjectAnimator objectAnimator) {
        if (objectAnimator != null) {
            if (objectAnimator.isRunning()) {
                objectAnimator.cancel();
            }
        }
    }

    /**
     * 隐藏tab栏
     */
    public void hideTabBar() {
        // Already hidden or hiding, so nothing to do; for example, two non-zero selectTab calls in
        // a row animate only once.
        if (!autoHide) {
            return;
        }

        autoHide = false;
        cancelAnimator(showAnimator);
        hideAnimator = ObjectAnimator.ofFloat(binding.tabLayout, View.TRANSLATION_Y, new float[]{0f, tabBarHeight});
        hideAnimator.setDuration(animDuration);
        hideAnimator.setInterpolator(new LinearInterpolator());
        hideAnimator.addListener(new OnEndAnimatorListener() {
            // A cancel comes from showTabBar taking over, so the bar snaps back to translation 0.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ((ActivityMainBinding) getBindingForHide(MainActivity.this)).tabLayout.setTranslationY(0);
            }
        });
        hideAnimator.start();
    }

    /**
     * The tab fragments, index-matched with the tabs.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public Fragment getCurrentFragment() {
        int tab = binding.tabLayout.getCurrentTab();
        // Returns null for an out-of-range index, for example -1 before any tab is set.
        return tab >= 0 && tab < fragments.size() ? fragments.get(tab) : null;
    }

    /* 初始化tab */
    public final void initTabs() {
        binding.tabLayout.setTextSelectColor(RR.getColor(R.color.color_main_1));
        binding.tabLayout.setTextUnselectColor(RR.getColor(R.color.black_20));
        binding.tabLayout.setTextsize(9);
        binding.tabLayout.setIconMargin(1);
        // The list is replaced before setTabData so that tab indexes and getCurrentFragment stay
        // aligned.
        fragments = presenter.fragments();
        binding.tabLayout.setTabData(presenter.tabs(), this, binding.contentContainer.getId(), fragments);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                applyTabStyle(MainActivity.this, position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting a tab reports a stat event under that tab's name and forces the bar
                // back into view.
                StatUtil.report(getTabNames()[position % getTabNames().length], "", EventType.MC);
                showTabBar();
                applyTabStyle(MainActivity.this, position);
            }
        });

    }

    public static void applyTabStyle(MainActivity activity, int position) {
        activity.updateStatusBarColor(position);
    }

    public static ViewDataBinding getBindingForShow(MainActivity activity) {
        return activity.binding;
    }

    public static float getTabBarHeight(MainActivity activity) {
        return activity.tabBarHeight;
    }

    public static ViewDataBinding getBindingForHide(MainActivity activity) {
        return activity.binding;
    }

    /**
     * 切换tab
     */
    public void selectTab(int position) {
        // position is the home pager's page (HomeDiscordFragment): the list page (0) shows the
        // bar; the chat and member pages hide it while the home tab is current.
        currentPosition = position;

        // For example, position 1 while the home tab is current hides the bar, while the same
        // position on another tab leaves it alone; the status bar color follows the position in
        // every case.
        if (position == 0) {
            showTabBar();
        } else if (binding.tabLayout.getCurrentTab() == 0) {
            hideTabBar();
        }
        updateStatusBarColor(position);
    }

    /**
     * 返回到首页tab
     */
    public void backToHomeTab() {
        // Hides the bar if an inner home page is open (a no-op when already hidden); the default
        // back runs only when the home tab is already current.
        if (currentPosition != 0) {
            hideTabBar();
        }
        if (binding.tabLayout.getCurrentTab() != 0) {
            binding.tabLayout.setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示tab栏
     */
    public void showTabBar() {
        if (autoHide) {
            return;
        }

        autoHide = true;
        cancelAnimator(hideAnimator);
        showAnimator = ObjectAnimator.ofFloat(binding.tabLayout, View.TRANSLATION_Y, new float[]{tabBarHeight, 0f});
        showAnimator.setDuration(animDuration);
        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.addListener(new OnEndAnimatorListener() {
            // A cancel comes from hideTabBar taking over, so the bar snaps to the hidden offset.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ((ActivityMainBinding) getBindingForShow(MainActivity.this)).tabLayout.setTranslationY(getTabBarHeight(MainActivity.this));
            }
        });
        showAnimator.start();
    }

    public AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.i("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            // Wake-up links go to the jump helper with false, and install links with true.
            JumpHelper.getInstance().handleDeeplink(appData.getData(), false);
        }
    };

    public AppInstallAdapter installAdapter = new AppInstallAdapter() {
        @Override
        public void onInstall(AppData appData) {
            Log.i("OpenInstall", "getInstall : installData = " + appData.toString());
            JumpHelper.getInstance().handleDeeplink(appData.getData(), true);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册安装参数获取监听
        OpenInstall.getInstall(installAdapter);
        // 注册普通唤醒监听
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        presenter.onCreate();
        initTabs();
        // A discord was just created: the home tab shows it.
        LiveEventBus.get("finish_create_goto_main").observe(this, event -> binding.tabLayout.setCurrentTab(0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();

        if (!TextUtils.isEmpty(pendingJumpTarget)) {
            binding.tabLayout.setCurrentTab(0);
            // "main" only asks for the home tab; any other value is treated as a discord to
            // refresh.
            if (!"main".equals(pendingJumpTarget)) {
                HomeDiscordMainFragment.notifyDiscordUpdate(pendingJumpTarget);
            }
            pendingJumpTarget = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public int currentPosition = 0;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public final void updateStatusBarColor(int position) {
        // Only position 0 gets the colored status bar; every other position makes it transparent.
        setStatusBarColor(position == 0 ? R.color.color_244 : R.color.transparent);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.color_244;
    }

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public boolean interceptFinish() {
        return true;
    }

    /**
     * 获取到未读信息
     *
     * @param count 未读信息数
     */
    public void postUnreadCount(int count) {
        // Posted to the main thread so it can be called from any thread before it touches the
        // views.
        MainThreadUtils.post(() -> {
            showUnreadCount(count);
        });
    }

    /**
     * 将结果转发给当前fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the current tab's fragment after the activity's own handling,
        // since fragments here are not started for results directly.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFragment() != null) {
            ((BaseFragment) getCurrentFragment()).finishHostActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tapping outside an edit text hides the keyboard, and the event is still dispatched as
        // usual.
        if (CommentUtils.isTouchOutsideEditText(this, ev)) {
            hideSoftInput();
        }
        return super.dispatchTouchEvent(ev);
    }
}
