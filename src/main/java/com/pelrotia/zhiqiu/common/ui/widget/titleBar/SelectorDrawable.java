/*
 * Builds a state-dependent drawable. The nested Builder collects one optional drawable per view
 * state, and build() adds each non-null one to a StateListDrawable in a fixed priority order,
 * ending with a catch-all default.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectorDrawable extends StateListDrawable {

    /**
     * The fields are public, so states that have no setter here (selected, hovered, enabled,
     * checked) are assigned directly, while the setters return this for chaining.
     */
    public static final class Builder {

        public Drawable focusedDrawable;
        public Drawable selectedDrawable;
        public Drawable hoveredDrawable;
        public Drawable enabledDrawable;
        public Drawable checkedDrawable;
        public Drawable pressedDrawable;
        public Drawable defaultDrawable;

        public Builder() {
        }

        public SelectorDrawable build() {
            SelectorDrawable drawable = new SelectorDrawable();
            // StateListDrawable picks the first added entry whose states all match, so insertion
            // order is priority, and a view that is both pressed and focused shows
            // pressedDrawable.
            if (this.pressedDrawable != null) {
                drawable.addState(new int[]{android.R.attr.state_pressed}, this.pressedDrawable);
            }
            if (this.focusedDrawable != null) {
                drawable.addState(new int[]{android.R.attr.state_focused}, this.focusedDrawable);
            }
            if (this.checkedDrawable != null) {
                drawable.addState(new int[]{android.R.attr.state_checked}, this.checkedDrawable);
            }
            if (this.enabledDrawable != null) {
                drawable.addState(new int[]{android.R.attr.state_enabled}, this.enabledDrawable);
            }
            if (this.selectedDrawable != null) {
                drawable.addState(new int[]{android.R.attr.state_selected}, this.selectedDrawable);
            }
            if (this.hoveredDrawable != null) {
                drawable.addState(new int[]{android.R.attr.state_hovered}, this.hoveredDrawable);
            }
            // An empty state set matches every state, so the default must be added last, or it
            // would hide every entry added after it.
            if (this.defaultDrawable != null) {
                drawable.addState(new int[0], this.defaultDrawable);
            }
            return drawable;
        }

        public Builder setDefaultDrawable(Drawable drawable) {
            this.defaultDrawable = drawable;
            return this;
        }

        public Builder setFocusedDrawable(Drawable drawable) {
            this.focusedDrawable = drawable;
            return this;
        }

        public Builder setPressedDrawable(Drawable drawable) {
            this.pressedDrawable = drawable;
            return this;
        }
    }
}
