package talvetra.com.mklibrary.core.utils;

import android.content.Context;

public class MKScreenUtil {
    /** The status bar height in pixels, 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
