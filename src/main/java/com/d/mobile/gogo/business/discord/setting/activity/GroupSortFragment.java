/*
 * A list fragment for reordering a discord's channel groups by dragging. discordInfo is assigned
 * by the creator or restored from saved state in onCreate, and initData gives it to the presenter.
 * setSortEnabled attaches an ItemTouchHelper with a DragItemChannelCallback on its first call and
 * later only refreshes the fixed positions. After a drag the callback's clear listener re-applies
 * the sort state and notifies the presenter. The complete icon commits the order and closes the
 * host activity on success.
 */
package com.d.mobile.gogo.business.discord.setting.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.setting.helper.DragItemChannelCallback;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.GroupSortPresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.GroupSortView;
import com.pelrotia.zhiqiu.common.base.simplepage.fragment.BaseSimpleListFragment;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.utils.RR;

public class GroupSortFragment extends BaseSimpleListFragment<GroupSortPresenter> implements GroupSortView {

    /**
     * Must be assigned before initData runs, since the presenter is initialised from it. A
     * fragment the system recreates gets it back in onCreate.
     */
    public DiscordInfoEntity discordInfo;

    /**
     * Null until the first setSortEnabled call creates it.
     */
    public DragItemChannelCallback dragCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (discordInfo == null) {
            discordInfo = (DiscordInfoEntity) savedInstanceState.getSerializable("discordInfo");
        }
    }

    @Override
    public void initData() {
        super.initData();
        presenter.initModel(discordInfo);
    }

    @Override
    public RightIconEnum getRightIcon() {
        return RightIconEnum.COMPLETE;
    }

    @Override
    public void onRightIconClick(RightIconEnum icon) {
        // The host activity closes only when the commit reports success.
        presenter.commit(this::onCommitSuccess);
    }

    private void onCommitSuccess(Void vunused) {
        finishHostActivity();
    }

    @Override
    public void setSortEnabled(boolean enabled) {
        // Only the first call creates and attaches the helper. Later calls reuse the callback, so
        // the RecyclerView is not given a second helper.
        if (null != dragCallback) {
            dragCallback.refreshFixedPositions(presenter.getAdapter(), enabled);
        } else {
            dragCallback = new DragItemChannelCallback(presenter.getAdapter());
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(dragCallback);
            mItemTouchHelper.attachToRecyclerView(binding.recycler.getRecyclerView());
            dragCallback.setClearListener(this::onSortChanged);
        }
    }

    private void onSortChanged(Void v) {
        // Re-reads the presenter's sort state before reporting the drag end, so the fixed
        // positions match it.
        setSortEnabled(presenter.isChannelSort());
        presenter.onDragEnd();
    }

    @Override
    public String getTitle() {
        return RR.getString(R.string.text_sort);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onCreate.
        outState.putSerializable("discordInfo", discordInfo);
    }

}
