/*
 * Custom view that draws a row of rounded boxes for a numeric verification code and keeps the
 * digits itself in text. Key presses reach onKeyDown, which appends digits or deletes the last
 * one; soft-keyboard deletes are forwarded there by the verifyInput connection. setText replaces
 * the whole code. onMeasure computes the box layout into cellPoints, and onDraw paints one box per
 * slot, filling and labelling the slots that hold a digit. Each edit notifies listener, and
 * completeAction runs when text reaches numberSize.
 */
package com.d.mobile.gogo.business.login.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;

import com.d.mobile.gogo.R;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.Callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class VerifyCodeView extends View {

    //文字的画笔
    public Paint textPaint;
    //文字颜色
    public int textColor = getResources().getColor(R.color.black);
    //边框的画笔
    public Paint borderPaint;
    //边框颜色
    public int borderColor = getResources().getColor(R.color.black_3);
    //背景颜色
    public int fillColor = getResources().getColor(R.color.color_main_1);
    //验证码输入文字集合
    public StringBuilder text;
    //实际验证码文字数量
    public int numberSize = 4;
    //背景画笔
    public Paint fillPaint;
    //边框粗细
    public int strokeWidth = Metrics.DP_2;
    /**
     * Width of the gap between boxes, one unit of the width split computed in onMeasure.
     */
    public int cellWidth;
    /**
     * Width of one box, three of those units (see onMeasure).
     */
    public int cellSpacing;
    /**
     * One entry per box: x holds the box's left edge and y its right edge, not a point. It is
     * rebuilt by initCellPoints on each measure.
     */
    public PointF[] cellPoints;
    /**
     * height and width are set in onMeasure from fixed dp constants.
     */
    public int height;
    public int width;
    /**
     * Called with the full current code after every edit, including deletes and setText.
     */
    public OnTextChangListener listener;
    /**
     * Run with null when the code holds numberSize digits.
     */
    public Callback<Object> completeAction;
    public Typeface font = Typeface.DEFAULT;

    public VerifyCodeView(Context context) {
        super(context);
        init(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setNumberSize(int numberSize) {
        // At least 2 boxes are required; the value takes effect in the onMeasure of the layout
        // requested here, before the next draw.
        if (numberSize < 2)
            throw new IllegalArgumentException("Text size must more than 1!");
        this.numberSize = numberSize;
        requestLayout();
    }

    public int getNumberSize() {
        return numberSize;
    }

    public String getText() {
        return text != null ? text.toString() : "";
    }

    public void setText(String code) {
        Objects.requireNonNull(code, "Code must not null!");
        // At most numberSize characters; completion fires only when all boxes are full.
        if (code.length() > numberSize)
            throw new IllegalArgumentException("Code must not be longer than " + numberSize + " letters!");

        // A fresh builder replaces the old one, so earlier digits are dropped; an empty code
        // clears every box.
        text = new StringBuilder();
        text.append(code);
        invalidate();

        if (listener != null)
            listener.onTextChanged(text.toString());

        // Completion needs an exact fill: with numberSize 4, setText("12") only notifies listener.
        if (code.length() == numberSize) {
            if (completeAction != null)
                completeAction.onResult(null);
        }
    }

    public void setOnCompleteAction(Callback<Object> action) {
        this.completeAction = action;
    }

    public void setListener(OnTextChangListener listener) {
        this.listener = listener;
    }

    public void setFont(Typeface typeface) {
        font = typeface;
        textPaint.setTypeface(font);
        invalidate();
    }

    /**
     * Loads a typeface from the app assets on every call, then applies it as setFont(Typeface)
     * does.
     */
    public void setFont(String assetPath) {
        font = Typeface.createFromAsset(this.getContext().getResources().getAssets(), assetPath);
        textPaint.setTypeface(font);
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Takes a color resource id, not a color value; it is resolved here before reaching textPaint.
     */
    public void setTextColor(@ColorRes int textColor) {
        this.textColor = getResources().getColor(textColor);
        textPaint.setColor(this.textColor);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制边框
        drawCells(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size comes from these dp constants and ignores the specs passed in, so layout params
        // don't change it.
        width = Metrics.DP_60 * 4 + Metrics.DP_16 * 3;
        height = Metrics.DP_74;


        // The width is split into numberSize*4-1 equal units: each box takes 3 and each gap 1, so
        // n boxes and n-1 gaps need 4n-1 units. Integer division drops the remainder, so the row
        // can end short of width.
        cellWidth = width / (numberSize * 4 - 1);
        // Uses the same quotient times 3, so a box is exactly three gaps wide. For example, width
        // 150 and numberSize 4 give a gap of 10 and a box of 30.
        cellSpacing = width / (numberSize * 4 - 1) * 3;
        if (textPaint != null) {
            float px = Metrics.DP_28;
            textPaint.setTextSize(px);
        }
        // Must run after cellWidth and cellSpacing are set, since the points are built from them.
        initCellPoints(numberSize);
        setMeasuredDimension(width, height);
    }

    /**
     * Builds the three paints from the color fields. Those fields already hold their values,
     * because field initializers run after super(...) returns and before each constructor calls
     * init.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (text == null) {
            text = new StringBuilder();
        }
        //方框
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        //背景
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        // 文字
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Later, setTextColor and setFont set textPaint again.
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(font);
        // Lets a touch give the view focus, which onTouchEvent needs before it opens the keyboard
        // and key events arrive.
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (text == null)
            text = new StringBuilder();

        // Delete removes the last digit. On an empty code it does nothing, but the completion
        // check below still runs.
        if (keyCode == KeyEvent.KEYCODE_DEL && text.length() > 0) {
            text.deleteCharAt(text.length() - 1);
            if (listener != null) {
                listener.onTextChanged(text.toString());
            }
            invalidate();
        } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 && text.length() < numberSize) {
            // KEYCODE_0 to KEYCODE_9 are the consecutive values 7 to 16, so subtracting 7 gives
            // the digit, and append(int) adds its decimal text: KEYCODE_5 (12) appends "5".
            text.append(keyCode - 7);
            if (listener != null) {
                listener.onTextChanged(text.toString());
            }
            invalidate();
        }

        // Runs after every key except BACK while the code is full, so completeAction can fire
        // again, for example on a further digit press that was ignored.
        if (text.length() >= numberSize) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                if (completeAction != null) {
                    completeAction.onResult(null);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Handing the IME a verifyInput lets soft-keyboard deletes be forwarded to onKeyDown.
        InputConnection connection = new verifyInput(this, false);
        //设置软键盘的确认按钮文字
        outAttrs.actionLabel = null;
        //限制软键盘只能输入数字
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        //设置当焦点在该输入框时显示的按钮
        outAttrs.imeOptions = EditorInfo.IME_ACTION_NEXT;

        return connection;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Taking focus on every touch event makes this view the target for key events and the
        // input method.
        requestFocus();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager inputMethodManager = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);

        }
        // Returning true consumes every touch, so the whole gesture stays with this view.
        return true;
    }

    /**
     * Builds the left and right edges of each box from cellWidth (the gap) and cellSpacing (the
     * box).
     */
    public final void initCellPoints(int numberSize) {
        cellPoints = new PointF[numberSize];
        for (int i = 1; i <= numberSize; i++) {
            // Box i (counting from 1) starts after i-1 boxes and i-1 gaps and ends one box width
            // later. With a gap of 10 and a box of 30, box 2 spans 40 to 70.
            cellPoints[i - 1] = new PointF(cellWidth * (i - 1) + cellSpacing * (i - 1), cellWidth * (i - 1) + cellSpacing * i);
        }
    }

    public interface OnTextChangListener {
        void onTextChanged(String text);

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LineStyle {
    }

    /**
     * 绘制方框
     */
    public final void drawCells(Canvas canvas) {
        if (text == null)
            return;

        int textSize = this.text.length();
        // 计算Baseline绘制的Y坐标
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // The midline plus half the font's top-to-bottom height, minus its bottom, places the
        // text's middle at height/2. The draw call below then raises it by 10 more pixels.
        int baseline = (height / 2) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        for (int i = 0; i < numberSize; i++) {
            // Border edges are inset by DP_1 on every side, half of the DP_2 stroke, so the stroke
            // centered on the path stays inside the view.
            float startX = cellPoints[i].x + 1 * Metrics.DP_1;
            float startY = Metrics.DP_1;
            float endX = cellPoints[i].y - 1 * Metrics.DP_1;
            float endY = height - 1 * Metrics.DP_1;
            canvas.drawRoundRect(startX, startY, endX, endY, Metrics.DP_14, Metrics.DP_14, borderPaint);
            if (textSize > i) {
                // Filled boxes use the full, uninset bounds, so each one paints over its own
                // border.
                canvas.drawRoundRect(cellPoints[i].x, 0, cellPoints[i].y, height, Metrics.DP_14, Metrics.DP_14, fillPaint);
                // Draws only character i of text. The x value is the box's right edge minus half a
                // box, which is its center and matches the CENTER alignment set in init.
                canvas.drawText(text.toString(), i, i + 1, cellPoints[i].y - cellSpacing / 2, baseline -10, textPaint);
            }
        }
    }


    /**
     * Input connection the view returns to the IME; only deletes are intercepted here.
     */
    public class verifyInput extends BaseInputConnection {
        public View view;

        public verifyInput(View view, boolean fullEditor) {
            super(view, fullEditor);
            this.view = view;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            //软键盘监听回来会发现是DEL，这里需要特殊处理下
            view.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_DEL));
            // After the view has handled the delete, the base implementation still runs, and its
            // result goes back to the IME.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
