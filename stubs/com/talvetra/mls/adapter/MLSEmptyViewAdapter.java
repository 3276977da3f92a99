// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): makes the view shown when a page has nothing to show.
package com.talvetra.mls.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public interface MLSEmptyViewAdapter {
    View a(Context context);

    interface EmptyView {
        void setTitle(CharSequence title);
    }

    class Default implements MLSEmptyViewAdapter {
        @Override
        public View a(Context context) {
            return new DefaultEmptyView(context);
        }
    }

    class DefaultEmptyView extends TextView implements EmptyView {
        public DefaultEmptyView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }

        @Override
        public void setTitle(CharSequence title) {
            setText(title);
        }
    }
}
