/*
 * Base for the app's activities. onCreate first finishes a duplicate launcher entry, then sets the
 * content view, styles the status bar, runs initData, plays the enter animation and subscribes to
 * FinishEvent on LiveEventBus. A posted FinishEvent then finishes observing activities unless
 * interceptFinish returns true. Subclasses customize through overridable hooks for layout, status
 * bar, animations and finish interception. finish plays the exit animation after super.finish, and
 * onResume records the activity in GlobalConfig as current.
 */
package com.pelrotia.zhiqiu.common.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.entity.FinishEvent;
import com.pelrotia.zhiqiu.common.ui.widget.statusbar.ImmersionBar;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ImmersionBarUtils;
import com.pelrotia.zhiqiu.common.utils.SystemUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * To affect the enter transition, these must be reassigned before onCreate reaches its last
     * steps, for example in initData, or the getters must be overridden.
     */
    public ActivityAnim.IN mInAnim = ActivityAnim.IN.DEFAULT;
    public ActivityAnim.OUT mOutAnim = ActivityAnim.OUT.DEFAULT;
    public boolean softInputAdjusted;

    /**
     * Runs through the lifecycle-bound observer, and returning true from interceptFinish keeps
     * this activity open.
     */
    private void onFinishEvent(FinishEvent fce) {
        if (!interceptFinish()) {
            this.finish();
        }
    }

    public void hideSoftInput() {
        this.applySoftInputMode(2);
    }

    public final void applySoftInputMode(int softMode) {
        try {
            this.getWindow().setSoftInputMode(softMode);
            // Hides the keyboard with the focused view's window token when there is one, otherwise
            // with the decor view's token. Any exception is swallowed, so callers get no failure
            // signal.
            if (this.getWindow().getCurrentFocus() != null) {
                this.getInputMethodManager().hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
            } else {
                this.getInputMethodManager().hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
    }

    public boolean showSoftInput(View v, int flags) {
        return this.getInputMethodManager().showSoftInput(v, flags);
    }

    public abstract int getLayoutId();

    public boolean usesSystemBarImmersion() {
        return false;
    }

    public boolean isLightStatusBar() {
        return true;
    }

    public int getStatusBarColor() {
        return R.color.transparent;
    }

    public void setStatusBarColor(int colorRes) {
        // Skips the update when the bar already shows the requested color. colorRes is a color
        // resource id resolved through ContextCompat, not a color value.
        if (ImmersionBar.with(this).getStatusBarColor() == ContextCompat.getColor(this, colorRes)) return;
        ImmersionBarUtils.setStatusBar(this, isFitsSystemWindows(), colorRes, false, isLightStatusBar());
    }

    @Override
    public void finish() {
        // The exit transition is applied right after super.finish, the point at which
        // overridePendingTransition takes effect for a closing activity.
        super.finish();
        this.getExitAnim().anim(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This skips all setup for a duplicate launcher entry, but a subclass's onCreate code
        // after super.onCreate still runs, so that code must check isFinishing before touching
        // views.
        if (redirectIfLauncherDuplicate()) {
            return;
        }
        initContentView();
        // Uses either the system-level immersive status bar or ImmersionBar driven by
        // getStatusBarColor and isFitsSystemWindows.
        if (usesSystemBarImmersion()) {
            SystemUtils.setImmersiveStatusBar(this, isLightStatusBar());
        } else {
            ImmersionBarUtils.setStatusBar(this, isFitsSystemWindows(), getStatusBarColor(), false, isLightStatusBar());
        }
        this.initData();
        this.getEnterAnim().anim(this);

        // The observer is bound to this activity's lifecycle, so it is removed on destroy without
        // manual unregistering.
        LiveEventBus.get(FinishEvent.class.getSimpleName(), FinishEvent.class).observe(this, this::onFinishEvent);
    }

    public boolean isCustomContentView() {
        return false;
    }

    /**
     * Sets the content view; runs before initData. Subclasses returning true from
     * isCustomContentView set their own content, and getLayoutId is then not used here.
     */
    public void initContentView() {
        if (!isCustomContentView()) {
            setContentView(this.getLayoutId());
        }
    }


    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases ImmersionBar state tied to this activity after the platform teardown.
        ImmersionBarUtils.destroy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalConfig.setCurrentActivity(this);
    }

    public boolean interceptFinish() {
        return false;
    }

    public boolean shouldInterceptKey(int keyCode) {
        return false;
    }

    public ActivityAnim.IN getEnterAnim() {
        return mInAnim;
    }

    public ActivityAnim.OUT getExitAnim() {
        return mOutAnim;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public boolean isFitsSystemWindows() {
        return true;
    }

    /**
     * Catches a launcher relaunch that lands on top of an existing task. If this activity is not
     * the task root but was started with the MAIN action and the LAUNCHER category, it finishes
     * itself and returns true instead of stacking a second copy.
     */
    public final boolean redirectIfLauncherDuplicate() {
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null &&
                    action.equals(Intent.ACTION_MAIN)) {
                finish();
                return true;
            }
        }
        return false;
    }
}
