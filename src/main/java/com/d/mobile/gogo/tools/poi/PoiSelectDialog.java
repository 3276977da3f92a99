/*
 * Bottom-sheet dialog that lists nearby places around the user's current location and hands the
 * chosen one to a callback. The search bar stays hidden until the location request answers. At
 * that point the location is stored and the presenter loads page 0, and each keyword change in the
 * real-time search bar reloads page 0 as well. The presenter reads the location and keyword back
 * through getLocation and getSearchKey when it builds each request, so a location has to be stored
 * before any load. Tapping a row leads to onAddressSelected, which passes the entry to the
 * callback and closes the dialog.
 */
package com.d.mobile.gogo.tools.poi;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.user.AddressInfoEntity;
import com.d.mobile.gogo.databinding.DialogPoiSelectBinding;
import com.d.mobile.gogo.tools.search.Search;
import com.d.mobile.gogo.tools.search.widget.OnSearchStateChangeListener;
import com.d.mobile.gogo.tools.utils.LocationBean;
import com.d.mobile.gogo.tools.utils.LocationUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.simplepage.dialog.BaseSimpleListBottomSheetFragment;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

public class PoiSelectDialog extends BaseSimpleListBottomSheetFragment<PoiSelectPresenter, DialogPoiSelectBinding> implements PoiSelectView {
    /**
     * Null until the location request answers; the presenter's request builder reads it, so no
     * load may start before it is set.
     */
    public LocationBean location;
    public Callback<AddressInfoEntity> callback;

    /**
     * The search bar appears only here, once a location exists, so the user cannot type a keyword
     * before a location is available to build the request from.
     */
    private void onLocationReceived(LocationBean bean) {
        binding.searchBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.searchBar, View.VISIBLE);
        location = bean;
        presenter.loadData(0);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    public void onAddressSelected(AddressInfoEntity entity) {
        // The callback may stay null; in that case the dialog still closes without reporting the
        // choice.
        if (callback != null) {
            callback.onResult(entity);
        }
        dismiss();
    }


    @Override
    public void initView() {
        // Any scroll of the list hides the soft keyboard opened by the search bar.
        setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                binding.searchBar.hideKeyboard();
            }
        });
        super.initView();
        // Hidden until onLocationReceived shows it.
        binding.searchBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.searchBar, View.GONE);
        LocationUtils.getInstance().requestLocation(getContext(), this::onLocationReceived);
        // In real-time mode onSearch runs as the keyword changes, and each run requests page 0
        // with the new keyword.
        binding.searchBar.setRealTime(true);
        binding.searchBar.setHint(RR.getString(R.string.text_search_location));
        binding.searchBar.setType(Search.CancelButtonType.HIDE);
        binding.searchBar.setOnSearchStateChangeListener(new OnSearchStateChangeListener() {
            @Override
            public void onSearch(String keyword) {
                presenter.loadData(0);
            }

            @Override
            public void onCancel() {
            }

        });

        // The close button only dismisses the dialog; the callback is not invoked.
        ClickUtils.setOnClickListener(binding.imageFinish, this::onCancelClick);
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public String getSearchKey() {
        // The presenter sends this as the request keyword.
        return binding.searchBar.getSearchKey();
    }

    @Override
    public LocationBean getLocation() {
        return location;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_poi_select;
    }
}
