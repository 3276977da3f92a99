// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the view a script run made.
package com.talvetra.mls.lite.data;

import android.view.View;

public class ScriptResult {
    private final ScriptRequest request;
    private final View view;

    ScriptResult(ScriptRequest request, View view) {
        this.request = request;
        this.view = view;
    }

    public View a() {
        return view;
    }

    public ScriptRequest getRequest() {
        return request;
    }

    public static class Builder {
        private ScriptRequest request;
        private View view;

        public Builder c(ScriptRequest request) {
            this.request = request;
            return this;
        }

        public Builder b(View view) {
            this.view = view;
            return this;
        }

        public ScriptResult a() {
            return new ScriptResult(request, view);
        }
    }
}
