// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): shows the engine's messages to the user.
package com.talvetra.mls.adapter;

import android.widget.Toast;

import com.talvetra.mls.utils.AppContext;

public interface MLSToastAdapter {
    void b(CharSequence msg);

    class Default implements MLSToastAdapter {
        @Override
        public void b(CharSequence msg) {
            if (msg != null) Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
