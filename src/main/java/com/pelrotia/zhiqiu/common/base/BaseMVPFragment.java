/*
 * Base fragment for pages that pair a presenter with data binding and can also act as steps in a
 * multi-page container. onCreate builds the presenter reflectively and initialises it,
 * onCreateView binds the layout and keeps it as rootView, and onDestroy destroys the presenter and
 * clears it. When a step container is set, pushFragment passes it to the next page, and onResume
 * reports this page's title and right icon to it. Helpers add preference-style rows to a
 * LinearLayout, and loading uses one progressDialog that each showLoadingView replaces.
 */
package com.pelrotia.zhiqiu.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.entity.FinishEvent;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseViewHelper;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceBinding;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.ui.base.BaseFragment;
import com.pelrotia.zhiqiu.common.ui.base.IStepContainer;
import com.pelrotia.zhiqiu.common.ui.widget.CommonProgressBarDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.FragmentUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.ReflectTypeUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public abstract class BaseMVPFragment<Presenter extends BasePresenter, Binding extends ViewDataBinding> extends BaseFragment implements BaseView{

    public Presenter presenter;
    public Binding binding;
    /**
     * Shared along a chain of pages: pushFragment hands it to each pushed page. While it is null,
     * onResume reports nothing.
     */
    public IStepContainer stepContainer;
    public CommonProgressBarDialog progressDialog;
    public RecyclerView.OnScrollListener onScrollListener;

    /**
     * 拿到指定类型的Presenter
     */
    public final Presenter createPresenter() {
        return (Presenter) ReflectTypeUtils.newTypeInstance(this, 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate and initialised after it with this view and the lifecycle;
        // a null presenter is skipped.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.init(this, this.getLifecycle());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The bound root is kept in the base class's rootView and also returned as the fragment's
        // view.
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    /**
     * Reloads the page's data when its pager asks (CommonDoubleFlowFragAdapter.loadFragment);
     * pages with data override it.
     */
    public void loadData() {
    }

    public void onPageSelected() {

    }

    public void onPageUnselected() {

    }

    /**
     * Title that pushFragment gives the host activity and onResume gives the step container; empty
     * by default.
     */
    public String getTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public void pushFragment(BaseMVPFragment fragment) {
        // The pushed page inherits this page's step container before it is added, so its own
        // onResume reports to the same container.
        fragment.setStepContainer(stepContainer);
        FragmentUtils.addFragment(this, fragment, true, R.anim.push_left_in, R.anim.anim_stay, 0, R.anim.push_right_out);
        // After the push, the host activity's title becomes the pushed page's title.
        getHostActivity().setTitle(fragment.getTitle());
    }

    @Override
    public void dismissLoading() {
        BaseViewHelper.dismissLoading(this);
    }

    /**
     * progressDialog is cleared after the dismiss, so calling this again, or after a delayed
     * dismiss, does nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void showLoadingView() {
        // Each call dismisses any earlier dialog before progressDialog is replaced with a new one.
        CommonProgressBarDialog.Builder builder = new CommonProgressBarDialog.Builder(this.getHostActivity());
        builder.setMessage("");
        builder.setCancelable3(true);
        builder.setBackgroundRes(R.color.transparent);
        dismissProgressDialog();
        progressDialog = builder.create();
        CommonProgressBarDialog alertDialog = progressDialog;
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    @Override
    public void hideLoadingView() {
        BaseViewHelper.hideLoadingView(this);
    }

    @Override
    public EmptyViewModel getNoMoreContentModel() {
        return BaseViewHelper.getNoMoreContentModel(this);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public EmptyViewModel getEmptyContentModel() {
        return BaseViewHelper.getEmptyContentModel(this);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        BaseViewHelper.setToolbarVisible(this, visible);
    }

    @Override
    public void dismissLoadingDelayed(long delay) {
        // Unlike the other BaseView calls, this does not go through BaseViewHelper. It posts
        // dismissProgressDialog through MainThreadUtils after delay.
        MainThreadUtils.postDelayed(() -> BaseMVPFragment.this.dismissProgressDialog(), delay);
    }

    public void setStepContainer(IStepContainer stepContainer) {
        this.stepContainer = stepContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stepContainer == null) {
            return;
        }
        // A non-null right icon is passed with true; otherwise the step is updated with false and
        // no icon. The title is sent afterwards in both cases.
        if (getRightIcon() != null) {
            stepContainer.updateStep(this, true, getRightIcon());
        } else {
            stepContainer.updateStep(this, false, null);
        }
        stepContainer.setTitle(this.getTitle());
    }

    public void postFinishEvent() {
        // Posts a new FinishEvent on the LiveEventBus channel keyed "FinishEvent" (the class's
        // simple name), where observers of that key receive it.
        LiveEventBus.get(FinishEvent.class.getSimpleName(), FinishEvent.class).post(new FinishEvent());
    }

    @Override
    public void setRightIcon(RightIconEnum iconEnum) {
        BaseViewHelper.setRightIcon(this, iconEnum);
    }

    @Override
    public RightIconEnum getRightIcon() {
        return BaseViewHelper.getRightIcon(this);
    }

    /**
     * A null binding means nothing is added.
     */
    public void addCategoryView(LinearLayout container, String title) {
        // Adds a category header to container with match-parent width and a height of 56 dp.
        View itemView = ViewUtils.inflate(R.layout.item_preference_category);
        ItemPreferenceCategoryBinding binding = DataBindingUtil.bind(itemView);
        if (binding == null) {
            return;
        }
        binding.titleView.setText(title);
        container.addView(itemView, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(56.0f)));
    }


    /**
     * Returns the row's binding so the caller can change its texts later, or null when binding
     * fails and no row is added. The callback becomes the row's click handler.
     */
    public ItemPreferenceBinding addPreferenceItem(LinearLayout container, String summary, String title, Callback<View> callback) {
        View itemView = ViewUtils.inflate(R.layout.item_preference);
        ItemPreferenceBinding binding = DataBindingUtil.bind(itemView);
        if (binding == null) {
            return null;
        }
        binding.subtitleText.setText(summary);
        binding.titleText.setText(title);
        // Each row is match-parent wide and 56 dp tall, with dp2px converting the height to px.
        container.addView(itemView, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(56.0f)));
        ClickUtils.setOnClick(itemView, callback);
        return binding;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BaseMVPFragment setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
        return this;
    }


}
