// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): runs a page's script through its steps; the last step reads the entry script and makes the
// page's view. No Lua VM is here: the view names the script that was loaded.
package com.talvetra.mls.lite;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.talvetra.mls.LuaViewManager;
import com.talvetra.mls.adapter.impl.DefaultScriptReaderImpl;
import com.talvetra.mls.lite.data.ScriptRequest;
import com.talvetra.mls.lite.data.ScriptResult;
import com.talvetra.mls.lite.data.UserdataType;
import com.talvetra.mls.lite.interceptor.Interceptor;
import com.talvetra.mls.utils.ERROR;
import com.talvetra.mls.utils.ScriptLoadException;

import org.luaj.vm2.Globals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LuaClient {
    private final List<Interceptor> interceptors;
    private final LifecycleOwner owner;
    private final UserdataType userdataType;

    LuaClient(Builder builder, LifecycleOwner owner) {
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.owner = owner;
        this.userdataType = builder.userdataType;
    }

    public ScriptResult execute(ScriptRequest request) throws Exception {
        List<Interceptor> all = new ArrayList<>(interceptors);
        all.add(LuaClient::run);
        return new RealInterceptorChain(this, all, 0, request, request).a(request);
    }

    /** A run failed. */
    public void b(ScriptRequest call, Exception e) {
        Log.e("LuaClient", "script failed: " + (call == null ? "" : call.p()), e);
    }

    private static ScriptResult run(Interceptor.Chain chain) throws Exception {
        ScriptRequest request = chain.request();
        if (request.getError() != null) throw request.getError();
        String path = request.p();
        Context context = request.r();
        if (path.isEmpty()) throw new ScriptLoadException(ERROR.FILE_NOT_FOUND, null);
        try (InputStream in = path.startsWith(DefaultScriptReaderImpl.ASSET_PREFIX)
                ? context.getAssets().open(path.substring(DefaultScriptReaderImpl.ASSET_PREFIX.length()))
                : new FileInputStream(path)) {
            if (in.read() == -1) throw new ScriptLoadException(ERROR.READ_FILE_FAILED, null);
        }
        Globals globals = Globals.createLState();
        LuaViewManager manager = new LuaViewManager(context, globals);
        FrameLayout view = new FrameLayout(context) {
            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                globals.destroy();
            }
        };
        view.setTag(manager);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(new File(path).getName());
        view.addView(text);
        return new ScriptResult.Builder().c(request).b(view).a();
    }

    public static class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();
        private UserdataType userdataType = UserdataType.ONLY_FULL;

        public Builder a(Interceptor i) {
            interceptors.add(i);
            return this;
        }

        public Builder b(Interceptor i) {
            interceptors.add(i);
            return this;
        }

        public Builder c(Interceptor i) {
            interceptors.add(i);
            return this;
        }

        public Builder d(Interceptor i) {
            interceptors.add(i);
            return this;
        }

        public Builder f(Interceptor i) {
            interceptors.add(i);
            return this;
        }

        public Builder l(UserdataType type) {
            userdataType = type;
            return this;
        }

        public LuaClient g(LifecycleOwner owner) {
            return new LuaClient(this, owner);
        }
    }
}
