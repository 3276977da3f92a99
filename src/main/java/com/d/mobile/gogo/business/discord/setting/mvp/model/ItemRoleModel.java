/*
 * Shows one role as a row in the role list and reports taps on it. bindData fills the title and
 * summary from the role bean and draws a swatch in the role's colour, whose shape and size depend
 * on the selected flag given at construction. A tap passes the bean to the callback that was also
 * given at construction. The adapter builds holders through getViewHolderCreator on the
 * item_preference_normal layout, whose binding backs ViewHolder.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleManagePresenter;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class ItemRoleModel extends BaseCellModel<RoleManagePresenter, ItemRoleModel.ViewHolder> {
    public RoleEntity.ItemRoleBean itemBean;
    public Callback<RoleEntity.ItemRoleBean> callback;
    /**
     * Fixed at construction; bindData reads it on every bind to pick between the 14dp rounded
     * square and the 12dp oval swatch.
     */
    public boolean selected;

    public ItemRoleModel(RoleEntity.ItemRoleBean itemBean, Callback<RoleEntity.ItemRoleBean> callback, boolean selected) {
        this.itemBean = itemBean;
        this.callback = callback;
        this.selected = selected;
    }


    /**
     * Hands the bound bean to the callback and ignores the clicked view; a null callback makes the
     * tap throw.
     */
    private void onItemClick(View view) {
        callback.onResult(itemBean);
    }

    @Override
    public void bindData(@NonNull final ViewHolder holder) {
        super.bindData(holder);
        holder.binding.titleView.setText(itemBean.getRoleName());
        holder.binding.summaryView.setText(itemBean.getMemberInfo());
        // Width and height are written straight into the existing layout params before the
        // background is set, so the swatch size follows the flag on each rebind.
        if (selected) {
            holder.binding.iconView.getLayoutParams().width = ViewUtils.dpToPx(14f);
            holder.binding.iconView.getLayoutParams().height = ViewUtils.dpToPx(14f);
            holder.binding.iconView.setBackground(DrawableBgUtils.createRoundRectDrawableFromHex(itemBean.getColor(), itemBean.getColor(), 0, 10f));
            holder.binding.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconView.getLayoutParams().width = ViewUtils.dpToPx(12f);
            holder.binding.iconView.getLayoutParams().height = ViewUtils.dpToPx(12f);
            holder.binding.iconView.setBackground(DrawableBgUtils.createOvalDrawableFromHex(itemBean.getColor(), "", 0));

        }
        // The listener is set again on every bind, so a recycled row always reports the bean of
        // the model now bound to it.
        ClickUtils.setOnClickListener(holder.itemView, this::onItemClick);
        // Row height is forced to 56dp on each bind, whatever height the layout declares.
        holder.itemView.getLayoutParams().height = ViewUtils.dpToPx(56f);
    }

    public String getRoleId() {
        // Returns null when no bean is set, so callers can compare role ids without checking the
        // bean first.
        return itemBean == null ? null : itemBean.getRoleId();
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_preference_normal;
    }

    public static class ViewHolder extends BaseViewHolder<ItemPreferenceNormalBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
