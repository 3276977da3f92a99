package com.mm.rifle;

import android.app.Activity;

public abstract class IPageNameProvider {
    /**
     * get the fallback page name, null by default.
     */
    public String getFallbackPageName(Activity act) {
        // Subclasses override this; null means no fallback name is offered.
        return null;
    }

    /**
     * get page name.
     * @param act the activity
     * @return the name
     */
    public abstract String getPageName(Activity act);
}
