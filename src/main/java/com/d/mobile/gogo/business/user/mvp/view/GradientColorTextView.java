/*
 * Draws the view's text itself in a horizontal two-colour gradient. setGradientColors stores the
 * colours, and onDraw reads the current text, puts a LinearGradient spanning the view's width on
 * the paint, and draws the text left-aligned at x = 0 and centred vertically.
 */
package com.d.mobile.gogo.business.user.mvp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 支持渐变颜色字的textview
 */
public class GradientColorTextView extends TextView {
    public int startColor;
    public int endColor;
    public Rect textBounds;

    public String text = "";

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBounds = new Rect();
    }

    public GradientColorTextView(Context context) {
        super(context, null);
        textBounds = new Rect();
    }

    public void setGradientColors(int startColor,int endColor){
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        text = getText().toString();

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.getTextBounds(text,0, text.length(),textBounds);

        paint.setShader(new LinearGradient(0, 0, getWidth(), 0,
                new int[]{startColor,endColor}, null, Shader.TileMode.REPEAT));
        // Offset from the view's middle to the text baseline. With ascent -30 and descent 10, (30
        // + 10) / 2 - 10 = 10, so in a 100-pixel view the baseline sits at 60 and the glyphs span
        // 30 to 70.
        float textH = (-paint.ascent() + paint.descent()) / 2 - paint.descent();

        canvas.drawText(text, 0, getHeight()/2+textH, paint);
    }
}
