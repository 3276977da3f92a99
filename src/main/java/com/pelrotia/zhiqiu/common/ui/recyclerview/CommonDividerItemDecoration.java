/*
 * Spaces RecyclerView items by a fixed pixel gap and paints that gap with a paint colored
 * transparent. getItemOffsets reserves the gap below each item for vertical lists, or to its right
 * for any other orientation. onDraw fills a rectangle beneath each visible child.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.RR;

public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int orientation;

    public Paint paint;

    public int dividerSize;//分隔线大小，就是分隔线的宽度

    public CommonDividerItemDecoration(int orientation, int dividerSize) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The color is fixed here, so the gap shows the background unless paint is changed.
        paint.setColor(RR.getColor(R.color.transparent));// 分隔线的颜色
    }

    //设置分割线的大小
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the trailing side gets the gap, so the last item also gets trailing space.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    //绘制分割线
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // save and restore bracket the loop, leaving the canvas state unchanged for later drawing.
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int width = parent.getWidth();
            c.drawRect(0, child.getBottom(), width, child.getBottom() + dividerSize, paint);
        }
        c.restore();
    }

}
