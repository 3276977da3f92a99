/*
 * Locks the rows of a channel list that must not be dragged: any row that is not a
 * CommonTextViewModel, or that has no "channel" extra, is stored in fixedPositions. The parent's
 * drag logic asks isPositionLocked for each row. Because the locks are adapter indices, they must
 * be recomputed through refreshFixedPositions whenever the list changes. When a drag starts, the
 * touched row's group and channel are published through selectedPair and pairListener.
 */
package com.d.mobile.gogo.business.discord.setting.helper;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天设置中, 拖动子频道的管理类
 */
public class DragItemChannelCallback extends DragItemImagePreviewCallback {

    /**
     * 不能拖动的item们
     */
    public final List<Integer> fixedPositions = new ArrayList<>();

    /**
     * 不是子频道的item不能移动
     */
    public DragItemChannelCallback(RecyclerViewAdapter adapter) {
        super(adapter);
        // Locks are computed once from the rows present at construction.
        refreshFixedPositions(adapter, true);
    }


    /**
     * 是否为不能拖动的位置
     *
     * @param adapterPosition Item的坐标
     */
    @Override
    public boolean isPositionLocked(int adapterPosition) {
        // The int is boxed, so this checks for a matching value, not a list index.
        return fixedPositions.contains(adapterPosition);
    }

    /**
     * false only clears the locks, leaving every row movable. true recomputes them from the rows
     * the adapter holds now.
     */
    public void refreshFixedPositions(RecyclerViewAdapter adapter, boolean refresh) {
        if (!refresh) {
            fixedPositions.clear();
            return;
        }
        fixedPositions.clear();
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            CementModel model = adapter.getModel(i);

            // Rows of any other model type, such as headers, are locked.
            if (!(model instanceof CommonTextViewModel)) {
                fixedPositions.add(i);
                continue;
            }
            String channel = getChannel((CommonTextViewModel) model);
            // A missing or empty channel extra locks the row too.
            if (TextUtils.isEmpty(channel)) {
                fixedPositions.add(i);
            }
        }
    }

    public final String getChannel(CommonTextViewModel model) {
        // An absent extra becomes an empty string; a present extra must be a String, or the cast
        // throws.
        return model.getExtra("channel") == null ? "" : (String) model.getExtra("channel");
    }

    public final String getGroup(CommonTextViewModel model) {
        return model.getExtra("group") == null ? "" : (String) model.getExtra("group");
    }

    /**
     * Starts as an empty pair and keeps the last text row touched; touching rows of other types
     * does not change it.
     */
    public Pair<String, String> selectedPair = new Pair<>("", "");

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        CementModel model = getAdapter().getModel(position);
        if (model instanceof CommonTextViewModel) {
            // This runs whenever ItemTouchHelper asks for movement flags, which happens as a drag
            // begins, so the pair and listener track the row being picked up.
            selectedPair = new Pair<>(getGroup((CommonTextViewModel) model), getChannel((CommonTextViewModel) model));
            if (pairListener != null) {
                pairListener.onResult(selectedPair);
            }
        }
        // The parent still decides the directions, including returning no flags for locked rows.
        return super.getMovementFlags(recyclerView, viewHolder);
    }


}
