/*
 * Base activity for pages that pair a presenter with data binding. The presenter is created
 * reflectively from the first type argument. initContentView sets the layout through
 * DataBindingUtil and then gives the presenter this view and the lifecycle. Subclasses that enable
 * swipe back get a Bezier back gesture that finishes the activity unless shouldInterceptKey claims
 * the swipe direction. One loading dialog is kept in progressDialog: each showLoadingView replaces
 * it, and onDestroy dismisses it before the presenter is destroyed.
 */
package com.pelrotia.zhiqiu.common.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.BezierBackConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseViewHelper;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;
import com.pelrotia.zhiqiu.common.ui.widget.CommonProgressBarDialog;
import com.pelrotia.zhiqiu.common.utils.ReflectTypeUtils;

public abstract class BaseMVPActivity<Presenter extends BasePresenter,Binding extends ViewDataBinding> extends BaseActivity implements BaseView{

    public Presenter presenter;

    public CommonProgressBarDialog progressDialog;

    public Binding binding;

    /** 拿到指定类型的Presenter */
    public final Presenter createPresenter() {
        return (Presenter) ReflectTypeUtils.newTypeInstance(this, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter exists before super.onCreate, which sets binding and initialises the
        // presenter (initContentView) before it runs initData.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        boolean isSwipeBackEnabled = isSwipeBackEnabled();
        if (isSwipeBackEnabled) {
            // Wraps the activity's content in a swipe wrapper with a Bezier back consumer; a
            // completed swipe finishes the activity.
            BezierBackConsumer consumer = SmartSwipe.wrap(this).addConsumer(new BezierBackConsumer());
            consumer.addListener(new SimpleSwipeListener(){

                @Override
                public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
                    // When shouldInterceptKey is true for this direction, the swipe is ignored and
                    // the activity stays open.
                    if (shouldInterceptKey(direction)) {
                        return;
                    }
                    BaseMVPActivity.this.finish();
                }
            });
            consumer.m();
            consumer.l();
        }
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed while the activity window still exists, before
        // super.onDestroy runs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // The presenter is destroyed after super.onDestroy and the reference cleared, so later
        // null checks skip it.
        if (presenter != null){
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The softInputAdjusted flag makes onFirstStart run only on the first onStart of this
        // instance; later starts after onStop skip it.
        if (!softInputAdjusted) {
            onFirstStart();
            softInputAdjusted = true;
        }
    }

    /**
     * Hook that runs once, on the first onStart; it is empty by default.
     */
    public void onFirstStart() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public boolean isCustomContentView() {
        // Returns true because initContentView sets the content view itself through DataBindingUtil.
        return true;
    }

    @Override
    public void initContentView() {
        // binding stays null until this runs, and the presenter is initialised only after the
        // layout is bound.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (presenter != null) {
            presenter.init(this, this.getLifecycle());
        }
    }

    @Override
    public void dismissLoading() {
        // Does nothing when there is no dialog, when it is already hidden, or when the activity is
        // finishing or destroyed, so no dialog is dismissed on a dying window.
        if (progressDialog == null) {
            return;
        }
        if (!progressDialog.isShowing()) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public void showLoadingView() {
        // Each call builds a new dialog and overwrites progressDialog, so any earlier dialog still
        // showing is dismissed first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The new dialog has an empty message and a transparent background.
        CommonProgressBarDialog.Builder builder = new CommonProgressBarDialog.Builder(this);
        builder.setMessage("");
        builder.setCancelable3(true);
        builder.setBackgroundRes(R.color.transparent);
        progressDialog = builder.create();
        CommonProgressBarDialog alertDialog = progressDialog;
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    /**
     * The BaseView calls from here on, except getHostActivity, delegate to BaseViewHelper. Only
     * showLoadingView and dismissLoading work on progressDialog directly.
     */
    @Override
    public void hideLoadingView() {
        BaseViewHelper.hideLoadingView(this);
    }

    @Override
    public EmptyViewModel getNoMoreContentModel() {
        return BaseViewHelper.getNoMoreContentModel(this);
    }

    @Override
    public EmptyViewModel getEmptyContentModel() {
        return BaseViewHelper.getEmptyContentModel(this);
    }

    @Override
    public FragmentActivity getHostActivity() {
        // The activity is its own host.
        return this;
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        BaseViewHelper.setToolbarVisible(this, visible);
    }

    @Override
    public void setRightIcon(RightIconEnum iconEnum) {
        BaseViewHelper.setRightIcon(this, iconEnum);
    }

    @Override
    public RightIconEnum getRightIcon() {
        return BaseViewHelper.getRightIcon(this);
    }

    @Override
    public void dismissLoadingDelayed(long delay) {
        BaseViewHelper.dismissLoadingDelayed(this, delay);
    }
}
