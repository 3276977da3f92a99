/*
 * Shows one area (a province, a city or the current location) as a row with a name, an arrow when
 * more choices follow, and a tip plus divider for the current-location row. A tap turns the area
 * into a list of city names, or a one-item list of its own name when it has none. That list is
 * passed, with the area's fake flag, to the callback set by setCallback.
 */
package com.d.mobile.gogo.business.user.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.entity.UserAreaDataEntity;
import com.d.mobile.gogo.databinding.ItemUserInAreaViewBinding;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemUserInAreaModel extends CementModel<ItemUserInAreaModel.ViewHolder> {



    /**
     * The area shown; its city list and fake flag decide the arrow and what a tap passes.
     */
    public UserAreaDataEntity.Province province;
    public Callback2<List<String>, Boolean> callback;
    /**
     * Set only in the constructor. UserReeditPresenter checks it through isCurrentLocation to
     * avoid adding a second location row.
     */
    public boolean currentLocation;

    public ItemUserInAreaModel(UserAreaDataEntity.Province p, boolean isCurrentLocation){
        this.province = p;
        this.currentLocation= isCurrentLocation;
    }


    @Override
    public void bindData(@NonNull ViewHolder holder) {


        // The current-location row never shows the arrow, even when its area has cities.
        boolean hasMoreCityItem = !Cu.isNullOrEmpty(province.getCity()) && !currentLocation;

        // The placeholder row also gets the arrow, since its click leads to the country list.
        holder.binding.imageMore.setVisibility(hasMoreCityItem || province.isFakeItem() ? View.VISIBLE : View.GONE);
        holder.binding.textName.setText(province.getName());

        holder.binding.textTip.setVisibility(currentLocation ? View.VISIBLE : View.GONE);
        holder.binding.viewDriverLine.setVisibility(currentLocation ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(this::onItemClick);
    }

    /**
     * 设置item点击事件回调
     * @param callback 回调
     * @return 当前对象
     */
    public ItemUserInAreaModel setCallback(Callback2<List<String>, Boolean> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * item点击事件
     * @param view 点击view
     */
    private void onItemClick(View view) {
        List<String> cityList = new ArrayList<>();

        // Without a callback the tap does nothing.
        if (this.callback == null) {
            return;
        }

        List<String> city = this.province.getCity();

        // Example: a Province named "Wuhan" with no cities passes ["Wuhan"]; one with cities
        // ["A","B"] passes both.
        if (Cu.isNullOrEmpty(city)) {
            cityList.add(this.province.getName());
        } else {
            cityList.addAll(city);
        }
        // The fake flag is true only for the placeholder built with setFakeItem(true), which
        // UserReeditPresenter routes to the country list.
        callback.onResult(cityList, province.isFakeItem());
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_user_in_area_view;
    }


    public boolean isCurrentLocation() {
        return currentLocation;
    }

    public static class ViewHolder extends BaseViewHolder<ItemUserInAreaViewBinding>{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
