// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): a dependence fetcher: local files first, else prepare every package group and find each
// widget's script in it.
package com.talvetra.mls.adapter.dependence;

import com.talvetra.mls.utils.ScriptLoadException;
import com.talvetra.mls.wrapper.ScriptBundle;

public abstract class AbsDependenceFetcher implements DependenceFetcher {
    /** Reads a project's dependenceConfig.json. */
    public static final DepInfo.Parser b = new DepInfo.Parser();

    @Override
    public void dispatch(ScriptBundle bundle) throws ScriptLoadException {
        if (fetchLocalDependence(bundle)) return;
        DepInfo info = bundle.getDependenceInfo();
        if (info == null) info = b.a(bundle.getBasePath());
        if (info == null) throw new ScriptLoadException(-1001, "dependenceConfig.json unreadable in " + bundle.getBasePath(), null);
        bundle.H(info);
        prepareAllGroup(info);
        findWidgetPath(info);
    }

    /** Whether every dependence was found among local files. */
    public abstract boolean fetchLocalDependence(ScriptBundle bundle) throws ScriptLoadException;

    public abstract void findWidgetPath(DepInfo info) throws ScriptLoadException;

    public abstract void prepareAllGroup(DepInfo info) throws ScriptLoadException;

    /** Priority among fetchers. */
    public abstract int d();
}
