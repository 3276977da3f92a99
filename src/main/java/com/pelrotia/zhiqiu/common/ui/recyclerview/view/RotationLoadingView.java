/*
 * Draws a spinning loading bitmap in a fixed 22 dp square. startSpinning sets the flag and
 * invalidates. Each frame draws the bitmap scaled to the view and rotated by the current angle,
 * then advances 6 degrees and schedules the next frame while the flag stays set. stopSpinning only
 * clears the flag, so the chain ends after the next draw and the last angle stays on screen.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class RotationLoadingView extends View {

    public Matrix matrix = new Matrix();
    public PaintFlagsDrawFilter drawFilter;
    public int rotationAngle;
    //是否旋转中
    public boolean spinning;
    /**
     * init reads this field, so each constructor assigns it before calling init.
     */
    public Context context;
    public Bitmap loadingBitmap;

    private int getResID() {
        return R.drawable.icon_loading;
    }

    public final void init() {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        loadingBitmap = ((BitmapDrawable) context.getResources().getDrawable(getResID())).getBitmap();
        invalidate();
    }

    public RotationLoadingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RotationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        // No invalidate here; the current frame stays until something redraws the view.
        spinning = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap is reloaded only while spinning; otherwise drawing is skipped.
        if (loadingBitmap.isRecycled() && spinning) {
            init();
        }
        if (loadingBitmap.isRecycled()) {
            return;
        }
        // Pivot and scale both use the height, which matches the width in this square view.
        matrix.setRotate(rotationAngle, getMeasuredHeight() / 2f, getMeasuredHeight() / 2f);
        float mScaleSize = getMeasuredHeight() / (float) loadingBitmap.getWidth();
        matrix.preScale(mScaleSize, mScaleSize);// 放大/缩小 mScaleSize倍
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(loadingBitmap, matrix, null);
        if (spinning) {
            if (rotationAngle + 6 > 360) {
                rotationAngle = 0;
            } else {
                rotationAngle += 6;
            }
            // Each frame advances 6 degrees, so a full turn takes 60 frames.
            postInvalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is always 22 by 22 dp, whatever the measure specs.
        setMeasuredDimension(ViewUtils.dpToPx(22.0F), ViewUtils.dpToPx(22.0F));
    }
}
