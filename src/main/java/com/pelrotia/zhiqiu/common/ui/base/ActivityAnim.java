/*
 * Groups enter (IN) and exit (OUT) transition choices as enums, and each constant applies its own
 * pair of animation resources through overridePendingTransition. Callers either pick a constant
 * directly or map a stored int through get. BaseActivity plays the enter constant at the end of
 * onCreate and the exit constant right after super.finish. IN pairs an incoming resource with
 * anim_stay for the screen underneath, and OUT passes 0 for the entering screen so only the
 * leaving one animates.
 */
package com.pelrotia.zhiqiu.common.ui.base;

import android.app.Activity;

import com.pelrotia.zhiqiu.common.R;

public interface ActivityAnim {
    enum IN {
        NONE {
            // NONE applies no override, so whatever transition is otherwise in effect stays.
            @Override public void anim(Activity activity) {
            }
        },
        DEFAULT {
            @Override public void anim(Activity activity) {
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.anim_stay);
            }
        },
        FADE_IN {
            @Override public void anim(Activity activity) {
                activity.overridePendingTransition(R.anim.fade_in, R.anim.anim_stay);
            }
        },
        BOTTOM_IN {
            @Override public void anim(Activity activity) {
                activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.anim_stay);
            }
        };

        /**
         * Maps an int to the constant whose ordinal matches, so 3 gives BOTTOM_IN, while negative
         * or out-of-range values such as 7 fall back to DEFAULT. Because ordinals are used,
         * reordering the constants changes what stored ints mean.
         */
        public static IN get(int id) {
            IN animIn = DEFAULT;
            for (IN in : IN.values()) {
                if (in.ordinal() == id) {
                    animIn = in;
                    break;
                }
            }
            return animIn;
        }

        public abstract void anim(Activity activity);
    }

    enum OUT {
        NONE {
            @Override public void anim(Activity activity) {
            }
        },
        DEFAULT {
            @Override public void anim(Activity activity) {
                activity.overridePendingTransition(0, R.anim.push_right_out);
            }
        },
        FADE_OUT {
            @Override public void anim(Activity activity) {
                activity.overridePendingTransition(0, R.anim.fade_out);
            }
        },
        BOTTOM_OUT {
            @Override public void anim(Activity activity) {
                activity.overridePendingTransition(0, R.anim.slide_out_from_bottom);
            }
        };

        /**
         * Uses the same ordinal lookup as IN.get, so 2 gives FADE_OUT and any unmatched value
         * gives DEFAULT.
         */
        public static OUT get(int id) {
            OUT animOut = DEFAULT;
            for (OUT out : OUT.values()) {
                if (out.ordinal() == id) {
                    animOut = out;
                    break;
                }
            }
            return animOut;
        }

        public abstract void anim(Activity activity);
    }
}
