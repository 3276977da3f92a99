/*
 * Drag-and-swipe rules for a RecyclerView backed by a RecyclerViewAdapter. getMovementFlags picks
 * the allowed directions from the layout manager, fixedPosition and isPositionLocked. onMove
 * reorders adapter.getModels() and notifies the adapter. onSwiped only rebinds the row, and
 * clearView calls clearListener when an interaction ends. Subclasses lock rows by overriding
 * isPositionLocked.
 */
package com.d.mobile.gogo.business.discord.setting.helper;

import android.graphics.Canvas;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;

import java.util.Collections;

public class DragItemImagePreviewCallback extends ItemTouchHelper.Callback {

    public final RecyclerViewAdapter adapter;

    /**
     * The default of -1 means no row is fixed.
     */
    public int fixedPosition = -1;

    public void setClearListener(Callback<Void> listener) {
        clearListener = listener;
    }

    /**
     * Called with null after each drag or swipe ends, for example to save the new order.
     */
    public Callback<Void> clearListener;

    /**
     * @param adapter 数据适配器
     * @param fixed   不参与拖动的那一个的坐标
     */
    public DragItemImagePreviewCallback(RecyclerViewAdapter adapter, int fixed) {
        this.adapter = adapter;
        this.fixedPosition = fixed;
    }


    /**
     * @param adapter 不做任何限制
     */
    public DragItemImagePreviewCallback(RecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }


    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The base class resets the item view before the listener runs.
        super.clearView(recyclerView, viewHolder);
        if (clearListener != null) {
            clearListener.onResult(null);
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // These defaults hold for a grid: drag in all four directions and no swipe.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 网格布局可以向任意方向拖动, 不可滑动
        } else if (layoutManager instanceof LinearLayoutManager) {

            // The linear case handles both orientations.
            int adapterPosition = viewHolder.getAdapterPosition();

            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            int lineSwipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // A vertical list drags and swipes only up and down. A horizontal list keeps all four
            // drag directions and swipes left and right.
            if (orientation == LinearLayoutManager.VERTICAL) {
                // UP DOWN 不允许切换列
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else {
                // 横向时只允许 LEFT RIGHT 滑动
                lineSwipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }

            // 判断是不是在黑名单, 如果是 返回不可拖动
            if (isPositionLocked(adapterPosition)) {
                // Locked rows can be neither dragged nor swiped.
                return makeMovementFlags(0, 0);
            }

            // The row at fixedPosition gets neither drag nor swipe flags. Every other row keeps
            // its drag flags and gets swipe along the list's axis.
            if ((fixedPosition < 0 && fixedPosition >= adapter.getModels().size()) || adapterPosition != fixedPosition) {
                swipeFlags = lineSwipeFlags;
            } else {
                dragFlags = 0;
            }
        } else {
            // Any other layout manager allows no drag; swipe stays 0.
            dragFlags = 0;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    public boolean isPositionLocked(int adapterPosition) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Nothing is removed on swipe, so rebind the row to bring it back into place.
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }


    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A locked row is drawn in place without the drag offset.
        if (isPositionLocked(viewHolder.getAdapterPosition())) {
            return;
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int moveTo = target.getAdapterPosition();
        int moveFrom = viewHolder.getAdapterPosition();

        // 目标不能移动到固定位置
        if (moveTo == fixedPosition) {
            return false;
        }
        // 锁定的无法移动
        if (isPositionLocked(moveFrom)) {
            return false;
        }
        // 预期移动到的地方也被锁定, 无法交换
        if (isPositionLocked(moveTo)) {
            return false;
        }

        // Rejects targets past the last model, so the swaps below stay in range.
        if (moveTo > adapter.getModels().size() - 1) {
            return false;
        }
        // Adjacent swaps move one item and shift the rest by one. For example, moving from 1 to 4
        // swaps (1,2), (2,3) and (3,4), so rows 2 to 4 each move up one place.
        if (moveFrom < moveTo) {
            for (int i = moveFrom; i < moveTo; i++) {
                Collections.swap(adapter.getModels(), i, i + 1);
            }
        } else {
            for (int i = moveFrom; i > moveTo; i--) {
                Collections.swap(adapter.getModels(), i, i - 1);
            }
        }
        // The data is changed first and the adapter notified after, so the displayed order matches
        // the models.
        adapter.notifyItemMoved(moveFrom, moveTo);
        return true;
    }

    /**
     * Set by callers; DragItemChannelCallback calls it with the group and channel of the row being
     * dragged.
     */
    public Callback<Pair<String, String>> pairListener;
}
