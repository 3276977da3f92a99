/*
 * Sets the spacing of the seat grid. getItemOffsets finds each item's row and column parity from
 * the GridLayoutManager span count, then picks its outer or inner gaps. Items in even and odd
 * columns get mirrored left and right offsets, so two-column pairs share a symmetric layout.
 */
package com.d.mobile.gogo.business.discord.live.model;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AudioSeatGridItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;
    public final int top;
    public final int bottom;
    public final int innerGap;
    public final int right;

    public AudioSeatGridItemDecoration(int left,int top,int bottom,int innerGap,int right){
        this.left =left;
        this.top = top;
        this.bottom = bottom;
        this.innerGap = innerGap;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The parent must use a GridLayoutManager, or these casts throw.
        int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
        // The last row index comes from the item count. For example, 5 items over 2 spans give
        // (5-1)/2 = 2.
        int lastIndex = (((GridLayoutManager)parent.getLayoutManager()).getItemCount() - 1) / spanCount;
        int position = parent.getChildAdapterPosition(view);
        int index = position/spanCount;

        // Columns 0, 2 and so on take left on their left edge; odd columns swap left and right.
        // For example, position 3 with 2 spans is row 1, odd column, giving (right, innerGap,
        // left, innerGap).
        if(position % spanCount % 2 ==0){

            // A single-row grid takes this branch, so its bottom offset is innerGap, not bottom.
            if(index == 0){
                outRect.set(left,top,right,innerGap);
            }else if(index == lastIndex){
                outRect.set(left,innerGap,right,bottom);
            }else{
                outRect.set(left,innerGap,right,innerGap);
            }
        }else{
            if(index == 0){
                outRect.set(right,top,left,innerGap);
            }else if(index == lastIndex){
                outRect.set(right,innerGap,left,bottom);
            }else{
                outRect.set(right,innerGap,left,innerGap);
            }
        }

    }
}
