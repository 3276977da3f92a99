/*
 * Exposes to Lua a single close call that finishes the hosting activity. The constructor reads the
 * context from the Lua globals' view manager and keeps it only if it is an Activity.
 */
package com.d.mobile.gogo.mln.ud;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvetra.mls.LuaViewManager;
import com.talvetra.mls.annotation.LuaBridge;
import com.talvetra.mls.annotation.LuaClass;

import org.luaj.vm2.Globals;

@LuaClass
public class UIBridge {

    @Nullable
    public final Activity activity;
    @NonNull
    public final Globals globals;

    public UIBridge(Globals globals) {
        this.globals = globals;

        // If the context is not an Activity, activity stays null, and close then does nothing.
        Context context = ((LuaViewManager) globals.m0()).a;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            this.activity = null;
        }
    }

    @LuaBridge
    public void close() {
        if (activity != null) {
            activity.finish();
        }
    }

}
