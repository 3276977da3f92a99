/*
 * Describes a full-width spacer line for a Cement list. Callers create one and chain setters for
 * height, margins and background colour. bindData copies those values onto the layout's commonLine
 * view each time a holder is bound. Because the fields are read only at bind time, a setter called
 * after binding shows on screen only at the next bind. Sizes pass through ViewUtils.dpToPx, and a
 * zero background colour falls back to transparent.
 */
package com.d.mobile.gogo.common.model;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.LayoutCommonCutLineBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.StaggeredGridUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class CommonCutLineModel extends CementModel<CommonCutLineModel.ViewHolder> {

    /**
     * All fields default to zero. backgroundColor holds a colour resource id, not a colour value,
     * because bindData passes it to setBackgroundResource. bottomMargin has no setter, so callers
     * assign the field directly.
     */
    public int height, leftMargin, rightMargin, topMargin, bottomMargin, backgroundColor;

    public static CommonCutLineModel create() {
        return new CommonCutLineModel();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_common_cut_line;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public static class ViewHolder extends BaseViewHolder<LayoutCommonCutLineBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void bindData(@androidx.annotation.NonNull ViewHolder holder) {
        // Asks StaggeredGridUtils to give the item full span, so that in a staggered grid the line
        // is not laid out as a single-column cell.
        StaggeredGridUtils.setFullSpan(holder.itemView, true);

        // The cast requires commonLine's parent in the layout to be a FrameLayout; any other
        // parent type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.binding.commonLine.getLayoutParams();
        layoutParams.height = ViewUtils.dpToPx(height);
        layoutParams.leftMargin = ViewUtils.dpToPx(leftMargin);
        layoutParams.rightMargin = ViewUtils.dpToPx(rightMargin);
        layoutParams.topMargin = ViewUtils.dpToPx(topMargin);
        layoutParams.bottomMargin = ViewUtils.dpToPx(bottomMargin);
        holder.binding.commonLine.setLayoutParams(layoutParams);
        // Every bind writes a background, so a recycled holder always gets this model's colour;
        // zero, the default, maps to transparent.
        holder.binding.commonLine.setBackgroundResource(backgroundColor == 0 ? R.color.transparent : backgroundColor);
    }

    public CommonCutLineModel setBackgroundColor(@ColorRes int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public CommonCutLineModel setHeight(int height) {
        this.height = height;
        return this;
    }

    public CommonCutLineModel setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    public CommonCutLineModel setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        return this;
    }

    public CommonCutLineModel setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

}
