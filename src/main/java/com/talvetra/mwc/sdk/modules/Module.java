/*
 * Abstract base that SDK modules extend; it adds no fields or methods to Plugin.
 */
package com.talvetra.mwc.sdk.modules;

import com.quickjs.Plugin;

public abstract class Module extends Plugin {

    public Module() {
        String TAG = "Module:" + this.getClass().getSimpleName();
    }
}
