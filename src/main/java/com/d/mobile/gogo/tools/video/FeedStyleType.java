/*
 * Gives the layout values for three feed display styles: a side margin, a corner radius and how
 * many feeds are shown. BIG takes every value from DETAIL, so changing DETAIL changes both. SMALL
 * alone has a nonzero margin, which it converts from dp on each call.
 */
package com.d.mobile.gogo.tools.video;

import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public enum FeedStyleType {
    // 大图样式
    BIG {
        @Override
        public int margin() {
            // Delegates to DETAIL rather than holding its own values.
            return DETAIL.margin();
        }

        @Override
        public int radius() {
            return DETAIL.radius();
        }

        @Override
        public int showFeedCount() {
            return DETAIL.showFeedCount();
        }
    },
    // 小图样式
    SMALL {
        @Override
        public int margin() {
            // Converted from 21 dp at each call; radius below is returned as a plain number with
            // no conversion.
            return ViewUtils.dp2px(21.0F);
        }

        @Override
        public int radius() {
            return 9;
        }

        @Override
        public int showFeedCount() {
            return 2;
        }
    },
    // 详情里的样式
    DETAIL {
        @Override
        public int margin() {
            return 0;
        }

        @Override
        public int radius() {
            return 0;
        }

        @Override
        public int showFeedCount() {
            return 1;
        }
    };

    public abstract int margin();

    public abstract int radius();

    public abstract int showFeedCount();
}
