/*
 * Hosts the "me" tab as a single-column list holding one MeModel row followed by an EmptyViewModel
 * spacer, with refresh, load-more and footer turned off. Whenever the fragment becomes visible
 * again, or the certification page returns, it asks Channel to refresh, so returning to the tab
 * picks up changed data.
 */
package com.d.mobile.gogo.business.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.databinding.FragmentMeMainBinding;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class MeFragment extends BaseMVPFragment<EmptyPresenter, FragmentMeMainBinding> {

    public final RecyclerViewAdapter adapter = new RecyclerViewAdapter();

    /**
     * Instead of finishing the host, this switches back to the home tab; the host activity must be
     * a MainActivity or the cast throws ClassCastException.
     */
    @Override
    public void finishHostActivity() {
        ((MainActivity) getHostActivity()).backToHomeTab();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setupRecyclerView(binding.recyclerView);
    }

    /**
     * MeModel is added first so it is the top row, and the empty model after it acts as a spacer
     * whose top margin is Metrics.meFooterMargin. Pull-to-refresh is disabled, and the listener
     * only calls refreshComplete, so any refresh that does start ends at once without loading
     * anything.
     */
    public void setupRecyclerView(CommonRecyclerView recyclerView) {
        adapter.addModel(new MeModel());
        EmptyViewModel emptyViewModel = EmptyViewModel.create();
        emptyViewModel.setTopMargin(Metrics.meFooterMargin);
        adapter.addModel(emptyViewModel);
        recyclerView.setFooterEnable(false);
        recyclerView.setRefreshEnable(false);
        recyclerView.setCanLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshListener(recyclerView::refreshComplete);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从认证页面返回
        if (requestCode == 12288) {
            Channel.getInstance().refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Channel.getInstance().refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_main;
    }
}
