/*
 * Animates ViewPager pages that carry an int tag of 1, 2 or 3, and skips untagged pages. The
 * type-2 page sets the shared forward flag from the sign of its position and is drawn on top.
 * Types 1 and 3 read that flag, so one is shown while the other is hidden. Their visibility
 * follows whichever type-2 call came last.
 */
package com.d.mobile.gogo.business.discord;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * @description: 侧滑菜单联动的page 动画.
 */
public final class DiscordPageTransformer implements ViewPager.PageTransformer {
    /**
     * 记录是左侧还是右侧在显示
     */
    public boolean forward = true;


    public DiscordPageTransformer() {
    }


    /**
     * 做移动动画，并切换两侧页面的可见性
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void transformPage(View view, float position) {

        int navViewWidth = ((View) (view.getParent())).getMeasuredWidth();

        Object o = view.getTag();

        if (o == null) {
            return;
        }
        int currentType = (int) o;
        if (currentType == 2) {
            forward = position > 0;
            // 页面的覆盖切换
            view.setZ(1f);
        } else {
            // Negating the pager's own offset keeps pages of type 1 and 3 fixed in place.
            view.setTranslationX(-position * navViewWidth);
        }
        if (currentType == 1) {
            int visibility = forward ? View.VISIBLE : View.GONE;
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
        if (currentType == 3) {
            int visibility = forward ? View.GONE : View.VISIBLE;
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
        if (currentType == 2) {

            // Type 2 stays at 0 until the absolute position passes 0.94, then shifts by the
            // excess. With position 0.97 and width 1000 that is (0.94 - 0.97) * 1000 = -30.
            float THRESHOLD = 0.94f;
            if (position > THRESHOLD) {
                view.setTranslationX((THRESHOLD - position) * navViewWidth);
            } else if (position < -THRESHOLD) {
                view.setTranslationX(-(THRESHOLD + position) * navViewWidth);
            } else {
                view.setTranslationX(0f);
            }
        }
    }
}
