/*
 * Base bottom-sheet dialog fragment that builds its presenter by reflection from the first type
 * argument and inflates its layout through data binding. onCreate creates the presenter and hands
 * it this view and the lifecycle. onCreateView binds the layout and then calls initView. onStart
 * styles the sheet from overridable hooks: dim amount, width, transparent container, peek height
 * and dragging. Most BaseView calls are delegated to BaseViewHelper, and dismissing the dialog
 * notifies the optional dismissListener.
 */
package com.pelrotia.zhiqiu.common.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseViewHelper;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.utils.ReflectTypeUtils;

public abstract class BaseFullBottomSheetFragment<Presenter extends BasePresenter, Binding extends ViewDataBinding> extends BottomSheetDialogFragment implements BaseView {

    /**
     * Told through dismiss() after the sheet itself has been dismissed; when null, no one is told.
     */
    public DialogInterface dismissListener;

    public Binding binding;

    public Presenter presenter;

    public abstract int getLayoutId();

    /**
     * 拿到指定类型的Presenter
     */
    public final Presenter createPresenter() {
        // Instantiates the class given as type argument index 0 (Presenter); onCreate guards
        // against a null result before initialising it.
        return (Presenter) ReflectTypeUtils.newTypeInstance(this, 0);
    }

    public void initView() {
    }

    /**
     * Whether a tap outside the sheet closes it.
     */
    public boolean isOutsideCancelable() {
        return true;
    }

    /**
     * Returns this so the call can be chained when the dialog is built.
     */
    public BaseFullBottomSheetFragment setDismissListener(DialogInterface dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created before super.onCreate and initialised with this view and the
        // lifecycle after it; a null presenter skips init.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.init(this, this.getLifecycle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is assigned before initView() so that overrides can use it.
        binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is not showing as a dialog, and then no styling is
        // applied.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (null == dialog) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isOutsideCancelable());
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }

        // The attributes are read, changed and written back so that dimAmount and width take
        // effect together.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = getDimAmount();
        windowParams.width = getDialogWidth();
        window.setAttributes(windowParams);
        // Clears the default background of the sheet container so that only the layout's own
        // background shows.
        window.findViewById(R.id.design_bottom_sheet).setBackground(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

            // A positive getPeekHeight fixes both the sheet's layout height and its peek height.
            // For example, 600 makes the sheet 600 px tall and collapsed at 600 px. Zero or less
            // keeps the default sizes.
            if (getPeekHeight() > 0) {
                int height = getPeekHeight();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                layoutParams.height = height;
                bottomSheet.setLayoutParams(layoutParams);
                behavior.setPeekHeight(getPeekHeight());
            }

            // Draggable sheets open collapsed. Non-draggable ones open expanded, because from
            // collapsed they could not be dragged up.
            behavior.setState(isDraggable() ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
            behavior.setDraggable(isDraggable());
        }

    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Dim applied behind the window, from 0 (none) to 1 (fully dark); 0.3 by default.
     */
    public float getDimAmount() {
        return 0.3f;
    }

    /**
     * When this returns false, onStart expands the sheet and turns dragging off.
     */
    public boolean isDraggable() {
        return true;
    }

    /** Window width in px; the whole screen width unless a dialog asks for less. */
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Sheet height and peek height in px; 0 keeps the sheet's default sizing.
     */
    public int getPeekHeight() {
        return 0;
    }

    /**
     * This and the remaining BaseView calls delegate to BaseViewHelper with this fragment.
     */
    @Override
    public void dismissLoading() {
        BaseViewHelper.dismissLoading(this);
    }

    @Override
    public void showLoadingView() {
        BaseViewHelper.showLoadingView(this);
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
    public EmptyViewModel getEmptyContentModel() {
        return BaseViewHelper.getEmptyContentModel(this);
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

    @Override
    public void setToolbarVisible(boolean visible) {
        BaseViewHelper.setToolbarVisible(this, visible);
    }
}
