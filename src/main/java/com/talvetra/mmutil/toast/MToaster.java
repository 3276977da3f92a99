/*
 * Specializes the base toaster so that each display cancels the current toast, builds a fresh
 * centered one and shows it. A repeat of the same text within two seconds of its last showing is
 * skipped. createToaster is the factory the static show methods in Toaster use for their shared
 * instance.
 */
package com.talvetra.mmutil.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;

public class MToaster extends Toaster {
    /**
     * Holds at most the last text shown, because displayText clears the map before each put. For
     * example, text shown at 1000 ms and repeated at 2500 ms gives 1500 < 2000, so the repeat is
     * skipped; skipped calls leave the stored time unchanged.
     */
    public HashMap<CharSequence, Long> recentToastTimes = new HashMap<>();

    public static MToaster createToaster(){
        MToaster toaster = new MToaster();
        toaster.initToast();
        return toaster;
    }

    @Override
    public void initToast() {
        super.initToast();
        // Centers the toast with an x offset of -1 and a y offset of 0, and this runs for every
        // fresh Toast built here.
        toast.setGravity(Gravity.CENTER,-1,0);
    }

    @Override
    public void displayText(CharSequence text, boolean false1, int duration) {
        // skip the same text if it was shown less than 2 seconds ago
        if (recentToastTimes.containsKey(text) && (System.currentTimeMillis()- recentToastTimes.get(text) < 2000)) {
            return;
        }
        toast.cancel();
        initToast();
        toast.setText(text);
        // Duration 0 with more than nine characters becomes LENGTH_LONG, so a ten-character text
        // is shown long; the boolean argument is ignored in this override.
        if(text != null && text.length() > 9 && duration == 0){
            toast.setDuration(Toast.LENGTH_LONG);
        }else {
            toast.setDuration(duration); // 写0,用上面处理.其他用用户自定义
        }
        toast.show();
        VdsAgent.showToast(toast);
        recentToastTimes.clear();
        recentToastTimes.put(text,System.currentTimeMillis());
    }

}
