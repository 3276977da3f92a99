/*
 * Draws the pull-to-refresh indicator: a down arrow centred at the top of a fixed 20 by 35 dp
 * view, or, in ROTATE state, a spinner bitmap that turns 6 degrees every frame. setPullDistance
 * moves the state between NORMAL, UP and DOWN around a 65 dp threshold and flips the whole view
 * with a 100 ms rotation animation. startRotate switches to the spinner, and reset or a hidden
 * window returns to NORMAL. Bitmaps found recycled at draw time are reloaded through init.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview.view;

import android.animation.ValueAnimator;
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

/**
 * Describe:下拉刷新箭头view
 */
public class PullDownArrowView extends View {

    /**
     * 操作当前下拉箭头布局摆放位置的坐标
     */
    public float[] points;
    /**
     * 用来控制旋转的矩阵
     */
    public Matrix matrix = new Matrix();
    /**
     * 图片抗锯齿过滤器
     */
    public PaintFlagsDrawFilter drawFilter;
    /**
     * 箭头bitmap
     */
    public Bitmap arrowBitmap;
    /**
     * 当前状态
     */
    public StateType state;
    /**
     * loading Bitmap
     */
    public Bitmap loadingBitmap;
    /**
     * Current spinner angle in degrees, kept between 0 and 360 across frames.
     */
    public int rotationAngle;

    /**
     * @return 获取用于显示的图片资源id
     */
    private int getResID(){
        return R.drawable.icon_dwon_arrow;
    }

    /**
     * Runs from the constructor and again from onDraw after recycling; it also resets state to
     * NORMAL and clears points.
     */
    public final void init(Context context) {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The casts require both drawables to be BitmapDrawable, otherwise a ClassCastException is
        // thrown.
        arrowBitmap = ((BitmapDrawable) context.getResources().getDrawable(getResID())).getBitmap();
        loadingBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.icon_loading)).getBitmap();
        this.state = StateType.NORMAL;
        points = new float[2];
        invalidate();
    }

    public PullDownArrowView(Context context) {
        this(context, null);
    }

    public PullDownArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void reset() {
        this.state = StateType.NORMAL;
        // Undoes the view rotation left by the flip animation.
        setRotation(0);
    }

    public void startRotate() {
        // onDraw keeps invalidating while in this state, so the spinner runs until the state
        // changes.
        this.state = StateType.ROTATE;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrowBitmap.isRecycled() || loadingBitmap.isRecycled()) {
            init(getContext());
        }
        // Drawing is skipped only when both bitmaps are still recycled after reloading.
        if (arrowBitmap.isRecycled() && loadingBitmap.isRecycled()) {
            return;
        }
        canvas.setDrawFilter(drawFilter);
        if (state == StateType.ROTATE) {
            // Pivot uses the width for both coordinates, and the scale maps the bitmap's width
            // onto the view's width: 60 px across with a 90 px bitmap gives 0.667.
            matrix.setRotate(rotationAngle, getMeasuredWidth() / 2f, getMeasuredWidth() / 2f);
            float mScaleSize = getMeasuredWidth() / (float) loadingBitmap.getWidth();
            matrix.preScale(mScaleSize, mScaleSize);// 放大/缩小 mScaleSize倍
            canvas.setDrawFilter(drawFilter);
            canvas.drawBitmap(loadingBitmap, matrix, null);
            // From 354 the angle becomes 360; the next frame's 366 exceeds 360, so it wraps to 0.
            if (rotationAngle + 6 > 360) {
                rotationAngle = 0;
            } else {
                rotationAngle += 6;
            }
            invalidate();
        } else {
            matrix.reset();
            // Mapping through the just-reset identity matrix leaves points unchanged, so points[1]
            // is the arrow's vertical offset.
            matrix.mapPoints(points);
            matrix.postTranslate(getMeasuredWidth() / 2f - arrowBitmap.getWidth() / 2f, points[1]);
            canvas.drawBitmap(arrowBitmap, matrix, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored; the size is always 20 by 35 dp.
        setMeasuredDimension(ViewUtils.dpToPx(20.0F), ViewUtils.dpToPx(35.0F));
    }

    public void setPullDistance(int distance) {
        // Zero sets NORMAL without animating, so any flip rotation stays until reset.
        if (distance == 0) {
            this.state = StateType.NORMAL;
        }
        if (distance > ViewUtils.dpToPx(65.0F)) {
            // ROTATE is excluded, so a long pull during loading does not flip the arrow; at
            // density 3 the threshold is 195 px.
            if (this.state == StateType.NORMAL || this.state == StateType.DOWN) {
                this.state = StateType.UP;
                setPivotX(getMeasuredWidth() / 2f);
                // The flip pivots around the horizontal centre and the arrow bitmap's vertical
                // centre.
                setPivotY(arrowBitmap.getHeight() / 2f);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -180);
                valueAnimator.setDuration(100L);
                valueAnimator.addUpdateListener(animation -> PullDownArrowView.this.rotateToUp(animation));
                valueAnimator.start();
            }
        }
        // Pulling back under 65 dp from UP flips back; exactly 65 dp changes nothing.
        if (distance > 0 && distance < ViewUtils.dpToPx(65.0F) && this.state == StateType.UP) {
            this.state = StateType.DOWN;
            setPivotY(getMeasuredHeight() / 2f);
            setPivotY(arrowBitmap.getHeight() / 2f);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(-180, 0);
            valueAnimator.setDuration(100L);
            valueAnimator.addUpdateListener(animation -> PullDownArrowView.this.rotateToDown(animation));
            valueAnimator.start();
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A hidden window returns the state to NORMAL so the next show starts from the arrow.
        if (visibility == GONE || visibility == INVISIBLE) {
            this.state = StateType.NORMAL;
        }
    }

    private void rotateToUp(ValueAnimator valueAnimator) {
        // The animator was built with ofInt, so each value is a boxed Integer.
        this.setRotation((int) valueAnimator.getAnimatedValue());
    }

    private void rotateToDown(ValueAnimator valueAnimator) {
        this.setRotation((int) valueAnimator.getAnimatedValue());
    }

    public enum StateType {
        /**
         * 普通模式
         */
        NORMAL,
        /**
         * 向下
         */
        DOWN,
        /**
         * 向上
         */
        UP,
        /**
         * 请求数据
         */
        ROTATE
    }
}
