/*
 * Draws a full-width, 35 dp tall hint: a pull or release prompt centred near the bottom with an
 * arrow bitmap just to its left. hasPrevious picks one of two modes: a positive distance beyond 85
 * dp arms DOWN in the previous-content mode, and a negative one arms UP otherwise. setPullDistance
 * sets the state and invalidates, and onDraw chooses the text and bitmap from that state. In
 * ROTATE state nothing is drawn.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * 上拉箭头view
 */
public class PullUpArrowView extends View {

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
     * init reads this field, so each constructor assigns it before calling init.
     */
    public Context context;
    /**
     * 当前状态
     */
    public StateType state;

    /**
     * Selects the mode: previous-content hints with downward pulls when true,
     * similar-recommendation hints with upward pulls when false.
     */
    public boolean hasPrevious;

    public Bitmap refreshBitmap;

    private int getResID() {
        return R.drawable.ic_loading_arrow;
    }

    public final void init() {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        arrowBitmap = ((BitmapDrawable) context.getResources().getDrawable(getResID())).getBitmap();
        // The alternate bitmap is the same drawable PullDownArrowView uses as its arrow.
        refreshBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.icon_dwon_arrow)).getBitmap();
        this.state = StateType.NORMAL;
        invalidate();
    }

    public PullUpArrowView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PullUpArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void reset() {
        this.state = StateType.NORMAL;
        setRotation(0);
    }

    public void startRotate() {
        this.state = StateType.ROTATE;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrowBitmap.isRecycled() || refreshBitmap.isRecycled()) {
            init();
        }
        // Drawing stops if either bitmap is still recycled after reloading.
        if (arrowBitmap.isRecycled() || refreshBitmap.isRecycled()) {
            return;
        }
        canvas.setDrawFilter(drawFilter);
        String upText = "上拉查看相似推荐";
        String downText = "松手查看相似推荐";
        if (state == StateType.ROTATE) {
            // ROTATE returns before any text or bitmap is drawn.
            return;
        }
        String showText = "";
        // The armed state of the current mode shows the release prompt, and every other state
        // shows the pull prompt.
        if (hasPrevious) {
            upText = "下拉查看上一个内容";
            downText = "松手查看上一个内容";
            if (state == StateType.DOWN) {
                showText = downText;
            } else {
                showText = upText;
            }
        } else {
            if (state == StateType.UP) {
                showText = downText;
            } else {
                showText = upText;
            }
        }
        Paint paint = new Paint();
        paint.setColor(RR.getColor(R.color.black_20));
        // Text size is in raw pixels and does not scale with density.
        paint.setTextSize(40);

        //设置描边宽度
        paint.setStrokeWidth(3);

        paint.setTextAlign(Paint.Align.LEFT);
        Rect r = new Rect();
        paint.getTextBounds(showText, 0, showText.length(), r);

        // Centres the text with a 2 dp shift right: width 1080 and text 400 give 540 - 200 + 6 =
        // 346 at density 3.
        float textStartX = getMeasuredWidth() / 2f - r.width() / 2f + ViewUtils.dpToPx(2.0F);
        // The baseline sits 5 dp above the bottom, 30 dp down a 35 dp view.
        float textStartY = getMeasuredHeight() - ViewUtils.dpToPx(5.0F);
        canvas.drawText(showText, textStartX, textStartY, paint);

        matrix.reset();
        float[] points = new float[2];
        matrix.mapPoints(points);
        // The bitmap ends 5 dp left of the text.
        float startX = textStartX - arrowBitmap.getWidth() - ViewUtils.dpToPx(5.0F);
        float startY = 0f;
        if (hasPrevious) {
            // The bitmap's centre sits 4 dp above the text baseline.
            startY = textStartY - arrowBitmap.getHeight() / 2f - ViewUtils.dpToPx(4.0F);
        } else {
            startY = textStartY - arrowBitmap.getHeight() / 2f - ViewUtils.dpToPx(4.0F);
        }
        matrix.postTranslate(startX, startY);
        Bitmap targetBitmap;
        if (hasPrevious) {
            // The armed state draws arrowBitmap in previous mode but refreshBitmap in the other
            // mode.
            targetBitmap = state == StateType.DOWN ? arrowBitmap : refreshBitmap;
        } else {
            targetBitmap = state == StateType.UP ? refreshBitmap : arrowBitmap;
        }
        canvas.drawBitmap(targetBitmap, matrix, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is the screen width and height 35 dp, whatever the parent asks.
        setMeasuredDimension(ViewUtils.getScreenWidth(), ViewUtils.dpToPx(35.0F));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置拖动的距离，来确定箭头的状态
     */
    public void setPullDistance(int distance) {
        // Any pull shorter than 85 dp in either direction returns to NORMAL; at density 3 that is
        // 255 px.
        if (Math.abs(distance) < ViewUtils.dpToPx(85.0F)) {
            this.state = StateType.NORMAL;
            invalidate();
        }
        if (distance < 0) {
            // With hasPrevious false, -300 px at density 3 arms UP; with it true, the same pull
            // leaves the state as it was.
            if (Math.abs(distance) > ViewUtils.dpToPx(85.0F) && !hasPrevious) {
                this.state = StateType.UP;
                invalidate();
            }
        }

        if (distance > 0) {
            if (distance > ViewUtils.dpToPx(85.0F) && hasPrevious) {
                state = StateType.DOWN;
                invalidate();
            }
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Hiding the window returns to NORMAL.
        if (visibility == GONE || visibility == INVISIBLE) {
            this.state = StateType.NORMAL;
        }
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
