/*
 * A ViewPager whose swipe paging can be turned off as a whole or only inside a vertical band.
 * isScrollAllowed decides from the touch y. It is used by onInterceptTouchEvent, which also needs
 * shouldIntercept and has an 8-pixel horizontal-travel check on finger-up, and by onTouchEvent.
 * Exceptions during touch handling are caught and turn into false. setCurrentItem(int) always
 * animates according to smoothScroll.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CommonViewPager extends ViewPager {
    public boolean canScroll = true;
    public boolean smoothScroll = true;
    /**
     * 是否拦截事件
     */
    public boolean shouldIntercept = true;

    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to measure horizontal travel.
     */
    public float lastTouchX;
    public int swipeCardStartY;
    public int swipeCardEndY;
    public boolean currentPageIsLookFriends;
    public boolean hasLookFriendGuide;

    public CommonViewPager(Context context) {
        super(context);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On the look-friends page before its guide has been seen, a band blocks swipes. With start
     * 300 and end 900, y 500 is blocked and y 950 is allowed when canScroll is true. The ends are
     * blocked too. On other pages only canScroll counts.
     */
    public final boolean isScrollAllowed(float y) {
        if (currentPageIsLookFriends && !hasLookFriendGuide) {
            return canScroll && (y < swipeCardStartY || y > swipeCardEndY);
        } else {
            return this.canScroll;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isIntercepted = false;
        try {
            float touchX = event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // More than 8 px of horizontal travel returns canScroll directly and skips the
                    // parent's intercept logic for this event.
                    if (Math.abs(lastTouchX - touchX) > 8) {
                        return canScroll;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = touchX;
                    break;
            }
            // Both the intercept switch and the band check must pass before the parent may take
            // the gesture.
            if (shouldIntercept && isScrollAllowed(event.getY())) {
                isIntercepted = super.onInterceptTouchEvent(event);
            }
        } catch (Exception ignored) {
        }
        return isIntercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Touches inside the blocked band, or any touch while canScroll is false, return false
            // and do not page.
            if (isScrollAllowed(event.getY()))
                return super.onTouchEvent(event);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setCurrentPageIsLookFriends(boolean currentPageIsClosePeople) {
        this.currentPageIsLookFriends = currentPageIsClosePeople;
    }

    /**
     * 设置能否使用手势滑动切换Page
     *
     * @param canScroll true 可以  ；false 不可以
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 设置切换Page的时候是否有动画
     *
     * @param smoothScroll true 有  ；false 没有
     */
    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Routes the one-argument call through the two-argument one, so the smoothScroll flag
        // controls the animation.
        setCurrentItem(item, smoothScroll);
    }

    public void setShouldIntercept(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

    public void setSwipeCardStartY(int mSwipeCardStartY) {
        this.swipeCardStartY = mSwipeCardStartY;
    }

    public void setSwipeCardEndY(int mSwipeCardEndY) {
        this.swipeCardEndY = mSwipeCardEndY;
    }

    public void setHasLookFriendGuide(boolean hasLookFriendGuide) {
        this.hasLookFriendGuide = hasLookFriendGuide;
    }
}
