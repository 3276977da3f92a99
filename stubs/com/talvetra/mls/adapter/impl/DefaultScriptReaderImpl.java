// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): reads a page's script from an asset URL or a local file.
package com.talvetra.mls.adapter.impl;

import com.talvetra.mls.adapter.ScriptReader;
import com.talvetra.mls.adapter.dependence.DependenceFetcher;
import com.talvetra.mls.utils.ERROR;
import com.talvetra.mls.utils.ParsedUrl;
import com.talvetra.mls.utils.ScriptBundleParseUtils;
import com.talvetra.mls.utils.ScriptLoadException;
import com.talvetra.mls.utils.loader.ScriptInfo;
import com.talvetra.mls.wrapper.ScriptBundle;

import java.io.File;

public class DefaultScriptReaderImpl implements ScriptReader {
    public static final String ASSET_PREFIX = "file://android_asset/";

    private final String srcUrl;
    private final ParsedUrl parsedUrl;
    private DependenceFetcher dependenceFetcher;

    public DefaultScriptReaderImpl(String url) {
        this.srcUrl = url;
        this.parsedUrl = new ParsedUrl(url);
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public ParsedUrl getParsedUrl() {
        return parsedUrl;
    }

    public DependenceFetcher getDependenceFetcher() {
        return dependenceFetcher;
    }

    public void setDependenceFetcher(DependenceFetcher fetcher) {
        this.dependenceFetcher = fetcher;
    }

    @Override
    public void load(ScriptInfo scriptInfo) {
        if (scriptInfo == null) return;
        String path = scriptInfo.getPath() != null ? scriptInfo.getPath() : srcUrl;
        try {
            ScriptBundle bundle;
            if (path.startsWith(ASSET_PREFIX)) {
                String asset = path.substring(ASSET_PREFIX.length());
                int slash = asset.lastIndexOf('/');
                bundle = new ScriptBundle(srcUrl, slash > 0 ? asset.substring(0, slash) : "", path);
            } else {
                bundle = ScriptBundleParseUtils.getInstance().parseToBundle(srcUrl, path.startsWith("file://") ? path.substring(7) : path);
            }
            if (dependenceFetcher != null) dependenceFetcher.dispatch(bundle);
            scriptInfo.getCallback().onSuccess(bundle);
        } catch (ScriptLoadException e) {
            onError(scriptInfo.getCallback(), parsedUrl, e);
        } catch (Exception e) {
            onError(scriptInfo.getCallback(), parsedUrl, new ScriptLoadException(ERROR.FILE_NOT_FOUND, e));
        }
    }

    public void onError(ScriptInfo.Callback callback, ParsedUrl url, ScriptLoadException e) {
        if (callback != null) callback.onFailure(e);
    }

    @Override
    public String version() {
        return "0";
    }
}
