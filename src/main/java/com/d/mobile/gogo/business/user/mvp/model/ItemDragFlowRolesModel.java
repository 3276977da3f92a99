/*
 * Renders one role as a label in a list row: the role name as text, the role's color as a shape
 * background, an optional text color and an optional leading icon. The Cement adapter creates a
 * ViewHolder through getViewHolderCreator with layout item_drag_flow_roles, then calls bindData to
 * fill it.
 */
package com.d.mobile.gogo.business.user.mvp.model;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.databinding.ItemDragFlowRolesBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;

import talvetra.com.mklibrary.core.utils.MKKit;

public class ItemDragFlowRolesModel extends CementModel<ItemDragFlowRolesModel.ViewHolder> {
    /**
     * The role shown by this row. It is read on every bind, so changes to it appear on the next
     * bind.
     */
    public RoleEntity.ItemRoleBean roleBean;


    public ItemDragFlowRolesModel(RoleEntity.ItemRoleBean roleBean) {
        this.roleBean = roleBean;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        ItemDragFlowRolesBinding binding = holder.binding;
        binding.textRole.setText(roleBean.getRoleName());
        // The color string goes through parseColorOrTransparent before it is used as the
        // background.
        binding.textRole.setShapeBackground(DrawableBgUtils.parseColorOrTransparent(roleBean.getColor()), 0, 0, 4);
        // The text color changes only for a non-empty fontColor; otherwise the view keeps its
        // current color. Color.parseColor throws IllegalArgumentException for a string it cannot
        // parse.
        if (roleBean.getFontColor()!=null&&!roleBean.getFontColor().isEmpty()) {
            binding.textRole.setTextColor(Color.parseColor(roleBean.getFontColor()));
        }
        // The icon is a drawable resource id, with 0 meaning none; the else branch clears any icon
        // left from an earlier bind.
        if (roleBean.getIcon() != 0) {
            Drawable drawable = MKKit.getContext().getDrawable(roleBean.getIcon());
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.textRole.setCompoundDrawables(drawable, null, null, null); //设置图片
        } else {
            binding.textRole.setCompoundDrawables(null, null, null, null);
        }
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_drag_flow_roles;
    }

    public static class ViewHolder extends BaseViewHolder<ItemDragFlowRolesBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
            setBindingFlag(true);
        }
    }


}
