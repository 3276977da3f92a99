// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): collects what the app plugs into the engine; d() sets it up.
package com.talvetra.mls;

import com.talvetra.mls.adapter.MLSGlobalEventAdapter;
import com.talvetra.mls.global.LuaViewConfig;
import com.talvetra.mls.provider.ImageProvider;
import com.talvetra.mls.wrapper.Register;

import java.util.ArrayList;
import java.util.List;

public class MLSBuilder {
    private LuaViewConfig config;
    private final List<Register.UDHolder> udHolders = new ArrayList<>();
    private final List<Register.SHolder> sHolders = new ArrayList<>();
    private final List<SIHolder> siHolders = new ArrayList<>();
    private ImageProvider imageProvider;
    private MLSGlobalEventAdapter globalEventAdapter;

    MLSBuilder() {
    }

    public MLSBuilder o(LuaViewConfig config) {
        this.config = config;
        return this;
    }

    public MLSBuilder l(Register.UDHolder... holders) {
        java.util.Collections.addAll(udHolders, holders);
        return this;
    }

    public MLSBuilder j(Register.SHolder... holders) {
        java.util.Collections.addAll(sHolders, holders);
        return this;
    }

    public MLSBuilder k(SIHolder... holders) {
        java.util.Collections.addAll(siHolders, holders);
        return this;
    }

    /** Constant holders: nothing of them is used by this engine. */
    public MLSBuilder h(CHolder... holders) {
        return this;
    }

    /** Extra classes: nothing of them is used by this engine. */
    public MLSBuilder g(Class<?>... classes) {
        return this;
    }

    public MLSBuilder n(ImageProvider provider) {
        imageProvider = provider;
        return this;
    }

    public MLSBuilder m(MLSGlobalEventAdapter adapter) {
        globalEventAdapter = adapter;
        return this;
    }

    /** Sets the engine up with everything collected. */
    public void d() {
        if (config != null) LuaViewConfig.set(config);
        for (Register.UDHolder h : udHolders) Register.register(h.luaName, h.clz);
        for (Register.SHolder h : sHolders) Register.register(h.luaName, h.clz);
        for (SIHolder h : siHolders) Register.register(h.luaName, h.clz);
        if (imageProvider != null) MLSAdapterContainer.imageProvider = imageProvider;
        if (globalEventAdapter != null) MLSAdapterContainer.globalEventAdapter = globalEventAdapter;
        MLSEngine.initialized = true;
    }

    /** A single-instance bridge class. */
    public static class SIHolder {
        public final String luaName;
        public final Class<?> clz;

        public SIHolder(String luaName, Class<?> clz) {
            this.luaName = luaName;
            this.clz = clz;
        }
    }

    /** A table of constants. */
    public static class CHolder {
        public final String luaName;
        public final Class<?> clz;

        public CHolder(String luaName, Class<?> clz) {
            this.luaName = luaName;
            this.clz = clz;
        }
    }
}
