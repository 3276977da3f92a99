package com.pelrotia.zhiqiu.common.detail.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * One right-hand title bar button: its title, or its icon, drawn white over dark headers and black
 * otherwise.
 */
public class TitleRightIcon extends AppCompatTextView {
    public final RightIconEnum rightIcon;

    public TitleRightIcon(Context context, RightIconEnum rightIcon) {
        super(context);
        this.rightIcon = rightIcon;
        setGravity(Gravity.CENTER);
        setPadding(ViewUtils.dpToPx(10), 0, ViewUtils.dpToPx(10), 0);
        setText(rightIcon.title);
        if (rightIcon.resId != 0) {
            setCompoundDrawablesWithIntrinsicBounds(rightIcon.resId, 0, 0, 0);
        }
        setWhite(false);
    }

    public void setWhite(boolean white) {
        int color = white ? Color.WHITE : Color.BLACK;
        setTextColor(color);
        for (android.graphics.drawable.Drawable d : getCompoundDrawables()) {
            if (d != null) {
                d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** Layout params for the title bar's right container: wrap width, full height. */
    public LinearLayout.LayoutParams getParam() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }
}
