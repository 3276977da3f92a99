/*
 * Shows one country as a tappable row in the area picker: the country name and, only when it has
 * provinces, a more arrow. A tap passes a province list and the country name to the callback set
 * by setCallback. A country without provinces is given a one-item list named after itself, so the
 * receiver can treat both cases alike.
 */
package com.d.mobile.gogo.business.user.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.entity.UserAreaDataEntity;
import com.d.mobile.gogo.databinding.ItemOtherCountryViewBinding;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他国家
 * 修改用户地区，默认展示中国部分地区，选中其它国家展示其它国家列表
 */
public class ItemOtherCountryModel extends CementModel<ItemOtherCountryModel.ViewHolder> {

    /**
     * The country shown by this row; its province list decides the arrow and what a tap passes.
     */
    public UserAreaDataEntity.Country country;
    /**
     * Receives the province list and the country name on tap; while null, taps pass nothing on.
     */
    public Callback2<List<UserAreaDataEntity.Province>, String> callback;

    public ItemOtherCountryModel(UserAreaDataEntity.Country country) {
        this.country = country;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        holder.binding.moreImage.setVisibility(Cu.isNullOrEmpty(country.getProvince()) ? View.GONE : View.VISIBLE);
        holder.binding.nameText.setText(country.getCountry());
        // The click listener is set on the whole row through ClickUtils on each bind.
        ClickUtils.setClickListener(holder.itemView, this::onItemClick);
    }

    private void onItemClick(View view) {
        // A fresh list is built on every tap, so the receiver can add or remove entries without
        // changing the country's own list.
        List<UserAreaDataEntity.Province> provinceList = new ArrayList<>();
        if (Cu.isNullOrEmpty(country.getProvince())) {
            UserAreaDataEntity.Province province = new UserAreaDataEntity.Province();
            province.setName(country.getCountry());
            provinceList.add(province);
        } else {
            provinceList.addAll(country.getProvince());
        }

        // Without a callback the list is built and then discarded.
        if (callback != null) {
            callback.onResult(
                    provinceList,
                    country.getCountry());
        }
    }

    /**
     * 设置点击回调对象
     * @param callback 回调对象
     */
    public ItemOtherCountryModel setCallback(Callback2<List<UserAreaDataEntity.Province>, String> callback) {
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_other_country_view;
    }

    public static class ViewHolder extends BaseViewHolder<ItemOtherCountryViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
