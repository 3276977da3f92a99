/*
 * Describes a single text button row for a Cement list. bindData sets the title, an optional
 * colour and size, the margins and a left compound drawable on the holder, then routes item clicks
 * to clickCallback. The fields are public and have no setters, so callers fill them directly
 * before the model is bound.
 */
package com.d.mobile.gogo.common.model;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.ItemCommonButtonCellBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class CommonItemButtonModel extends CementModel<CommonItemButtonModel.ViewHolder> {

    public String title;
    public int titleColor, textSize, marginTop, marginLeft, marginRight, marginBottom;
    public Drawable leftDrawable;
    public Callback<Void> clickCallback;

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_button_cell;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public static class ViewHolder extends BaseViewHolder<ItemCommonButtonCellBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        holder.binding.text.setText(title);
        // A zero colour and a non-positive size are skipped, which leaves whatever the layout or
        // an earlier bind set on the recycled TextView. titleColor goes to setTextColor, so it
        // holds a colour value, not a resource id.
        if (titleColor != 0) {
            holder.binding.text.setTextColor(titleColor);
        }
        if (textSize  > 0) {
            holder.binding.text.setTextSize(textSize);
        }
        // The cast requires container's LayoutParams to be RecyclerView.LayoutParams, so container
        // must be a direct child of the RecyclerView. The margins are edited in place on that
        // object.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dpToPx(marginTop);
        layoutParams.leftMargin = ViewUtils.dpToPx(marginLeft);
        layoutParams.rightMargin = ViewUtils.dpToPx(marginRight);
        layoutParams.bottomMargin = ViewUtils.dpToPx(marginBottom);

        // A null leftDrawable clears any left drawable left from a previous bind.
        holder.binding.text.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

        ClickUtils.setClickListener(holder.itemView, this::onButtonClick);
    }

    private void onButtonClick(View view) {
        if (clickCallback != null) {
            clickCallback.onResult(null);
        }
    }

    /**
     * Holds the same fields as the model; toString lists them all and labels leftDrawable as
     * compoundDrawableLeft.
     */
    public static class CommonItemButtonModelBuilder {
        public String title;
        public int titleColor, textSize, marginTop, marginLeft, marginRight, marginBottom;
        public Drawable leftDrawable;
        public Callback<Void> clickCallback;

        public String toString() {
            return "CommonItemButtonModel.CommonItemButtonModelBuilder(title=" + this.title + ", titleColor=" + this.titleColor + ", textSize=" + this.textSize + ", marginTop=" + this.marginTop + ", marginLeft=" + this.marginLeft + ", marginRight=" + this.marginRight + ", marginBottom=" + this.marginBottom + ", compoundDrawableLeft=" + this.leftDrawable + ", clickCallback=" + this.clickCallback + ")";
        }

    }
}
