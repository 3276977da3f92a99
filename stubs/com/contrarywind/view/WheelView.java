/*
 * Stand-in for WheelView (com.contrarywind.view.WheelView), on Android's NumberPicker: a scrolling
 * wheel of the adapter's items that reports the item it settles on. Divider settings are kept
 * but the picker draws its own dividers.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private DividerType dividerType = DividerType.FILL;
    private int dividerColor;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] labels = new String[Math.max(count, 1)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = i < count ? String.valueOf(adapter.getItem(i)) : "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // NumberPicker calls this for each value it passes while scrolling or flinging, whereas
        // WheelView's listener fires once, when the wheel stops.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }
}
