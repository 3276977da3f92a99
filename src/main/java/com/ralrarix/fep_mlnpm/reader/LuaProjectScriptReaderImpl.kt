/*
 * Loads a Lua project script for the base script reader. It finds the entry file in one of three
 * places: an explicit local path, a cached project result, or an asynchronous fetch through
 * LuaProjectCommander. Each successful branch builds a bundle, sets its flags and an
 * offlineVersion parameter, dispatches it to the dependence fetcher and reports it to the
 * ScriptInfo callback. A JSON array of bids, stored under TAG in the "data" shared preferences,
 * links the two halves: handleError records a bid after a require error, and the next load whose
 * srcUrl carries that bid removes it and changes the load type.
 */
package com.ralrarix.fep_mlnpm.reader

import android.content.Context
import android.text.TextUtils
import com.talvetra.android.module.mlnpm.ResourceResult
import com.talvetra.android.module.mlnpm.base.Callback
import com.talvetra.android.module.mlnpm.base.Finder
import com.talvetra.android.module.mlnpm.exists
import com.talvetra.android.module.mlnpm.found
import com.talvetra.android.module.mlnpm.ifFileMissing
import com.talvetra.android.module.mlnpm.ifNotReady
import com.talvetra.mls.adapter.dependence.DependenceFetcher
import com.talvetra.mls.adapter.impl.DefaultScriptReaderImpl
import com.talvetra.mls.utils.AppContext
import com.talvetra.mls.utils.ERROR
import com.talvetra.mls.utils.ParsedUrl
import com.talvetra.mls.utils.ScriptLoadException
import com.talvetra.mls.utils.loader.LoadTypeUtils
import com.talvetra.mls.utils.loader.ScriptInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.luaj.vm2.ErrorType
import java.io.File
import java.lang.ref.WeakReference
import java.net.URI

@InternalCoroutinesApi
class LuaProjectScriptReaderImpl(url: String) : DefaultScriptReaderImpl(url) {

    companion object {

        const val TAG = "LuaProjectManager"
    }

    /**
     * Returns the version set by the last branch that built a bundle: "-1" for a local path, the
     * result's subVersion otherwise, and "0" before any bundle is built.
     */
    override fun version(): String {
        return offlineVersion
    }

    private var scriptInfo: ScriptInfo? = null

    /**
     * Parsed once from srcUrl; both fetched branches resolve the entry file against it.
     */
    private var uri: URI = URI(srcUrl)

    private var offlineVersion = "0"

    /**
     * A null scriptInfo is stored and nothing else happens, so no callback fires. The field must
     * be set before findResource runs, because findResource reads the path from this field and not
     * from its weak reference.
     */
    override fun load(scriptInfo: ScriptInfo?) {
        this.scriptInfo = scriptInfo
        if (scriptInfo == null) {
            return
        }
        try {
            val path = scriptInfo.path
            // Without a path, the reader's own parsedUrl is used.
            val url = if (path == null) {
                parsedUrl
            } else {
                ParsedUrl(path)
            }
            clearStoredBid(scriptInfo)
            try {
                findResource(WeakReference(scriptInfo), url, WeakReference(dependenceFetcher))
            } catch (oom: Throwable) {
                // Failures while locating the resource go through onError. Failures before that
                // point, such as building the ParsedUrl, go straight to the callback's onFailure.
                onError(
                    scriptInfo.callback,
                    url,
                    ScriptLoadException(ERROR.FILE_NOT_FOUND, oom)
                )
            }
        } catch (todo: Throwable) {
            scriptInfo.callback?.onFailure(
                ScriptLoadException(ERROR.FILE_NOT_FOUND, todo)
            )
        }

    }

    /**
     * Removes the bid carried in srcUrl from the stored list. When the bid was there, it adds 1 to
     * scriptInfo.loadType through LoadTypeUtils.add. Any exception is swallowed and the same
     * scriptInfo is returned.
     */
    private fun clearStoredBid(scriptInfo: ScriptInfo): ScriptInfo {
        try {

            // The pattern needs one character before bid= that is not i, so ibid= is skipped and
            // bid= at the very start of the string never matches. For ...?a=1&bid=abc12 the match
            // is &bid=abc12 and group 1 is abc12.
            val pattern = Regex("[^i]bid=(\\w+)")
            val bidStr = pattern.find(srcUrl)?.groupValues?.getOrNull(1) ?: return scriptInfo
            val pref = AppContext.getContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            val commands = pref.getString(TAG, "error")
            // The "error" default means nothing was ever stored, so there is nothing to remove.
            if (!TextUtils.equals(commands, "error")) {
                val array = JSONArray(commands)
                val size = array.length()
                var flag = false

                // walk backwards so removing an entry does not shift the ones still to be checked
                for (i in size - 1 downTo 0) {
                    if (TextUtils.equals(array[i].toString(), bidStr)) {
                        if (TextUtils.isEmpty(bidStr)) {
                            continue
                        }
                        //删除改bid
                        scriptInfo.loadType = LoadTypeUtils.add(scriptInfo.loadType, 1)
                        array.remove(i)
                        flag = true

                    }
                }
                // Writes back only when an entry was removed; commit writes synchronously, so the
                // shorter list is saved before the load continues.
                if (flag) {
                    val edit = pref.edit()
                    edit.putString(TAG, array.toString())
                    edit.commit()
                }
            }
        } catch (e: Throwable) {

        }
        return scriptInfo
    }

    /**
     * Each branch sets offlineVersion before it dispatches a bundle. The weak references let the
     * dispatch and the callback be skipped when their targets have been collected.
     */
    private fun findResource(
        scriptInfoWeak: WeakReference<ScriptInfo?>,
        url: ParsedUrl,
        dependenceFetcherWeak: WeakReference<DependenceFetcher>
    ) {
        var file: File? = null
        val filePath = scriptInfo?.path
        if (filePath != null) {
            val nextFile = File(filePath)
            nextFile.exists {
                val bundle = parseBundle(srcUrl, absolutePath)
                // A local path gets flag 2 and offlineVersion "-1", unlike the fetched branches,
                // which take the result's subVersion.
                bundle.flag(2)
                offlineVersion = "-1"
                bundle.setParams(
                    mapOf<String, String>(
                        Pair<String, String>(
                            "offlineVersion",
                            offlineVersion
                        )
                    )
                )
                dependenceFetcherWeak.get()?.dispatch(bundle)
                scriptInfoWeak.get()?.callback?.onSuccess(bundle)
            }
            // file is set only when the path points at an existing file; otherwise the lookup
            // falls through to LuaProjectCommander.
            if (nextFile.exists()) {
                file = nextFile
            }
        }
        if (file == null) {
            // The found and ifNotReady blocks on the result choose between using the cached
            // project and fetching one asynchronously.
            val result = LuaProjectCommander.fetch(srcUrl)
            result.found {
                val entryFile = getEntryFile(uri)
                entryFile.exists {
                    val bundle = parseBundle(srcUrl, absolutePath)
                    bundle.flag(2)
                    offlineVersion = this@found.subVersion
                    bundle.setParams(
                        mapOf<String, String>(
                            Pair<String, String>(
                                "offlineVersion",
                                this@found.subVersion
                            )
                        )
                    )
                    dependenceFetcherWeak.get()?.dispatch(bundle)
                    scriptInfoWeak.get()?.callback?.onSuccess(bundle)

                    //获取请求最新的版本
                    GlobalScope.launch {
                        // Runs in GlobalScope 5000 ms after the cached bundle was delivered.
                        // fetchAsyncNoCache gets no callback, so nothing here waits on its
                        // outcome.
                        delay(5000)
                        LuaProjectCommander.fetchAsyncNoCache(srcUrl)
                    }
                }
                entryFile.ifFileMissing {
                    // If the cached project lacks the entry file, its stored file path is cleared.
                    this@found.clearFilePath()
                }
            }
            result.ifNotReady {
                LuaProjectCommander.fetchAsync(srcUrl, object : Callback {
                    override fun onSuccess(finder: Finder, response: ResourceResult) {
                        val entryFile = response.getEntryFile(uri)
                        entryFile.exists {
                            val bundle = parseBundle(srcUrl, absolutePath)
                            // Bundles from the asynchronous fetch carry flags 32 and 1 instead of
                            // the cached branch's flag 2.
                            bundle.flag(32)
                            bundle.flag(1)
                            offlineVersion = response.subVersion
                            bundle.setParams(
                                mapOf<String, String>(
                                    Pair<String, String>(
                                        "offlineVersion",
                                        response.subVersion
                                    )
                                )
                            )
                            dependenceFetcherWeak.get()?.dispatch(bundle)
                            scriptInfoWeak.get()?.callback?.onSuccess(bundle)
                        }
                        entryFile.ifFileMissing {
                            val exception =
                                response.error ?: Throwable("bid文件目录存在 但是host+path文件不存在:" + response.filePath + ")")
                            LuaProjectCommander.exceptionHandler.onException(finder.request(), exception)
                            scriptInfoWeak.get()?.callback?.onFailure(
                                ScriptLoadException(ERROR.FILE_NOT_FOUND, exception)
                            )
                        }
                    }

                    override fun onFailure(finder: Finder, throwable: Throwable) {
                        // Fetch failures go to the shared exceptionHandler first, then to the
                        // callback as FILE_NOT_FOUND.
                        LuaProjectCommander.exceptionHandler.onException(finder.request(), throwable)
                        scriptInfoWeak.get()?.callback?.onFailure(
                            ScriptLoadException(ERROR.FILE_NOT_FOUND, throwable)
                        )
                    }
                })

            }
        }
    }


    /**
     * 用于存储异常的bid
     */
    private fun saveRequireRecord(errorType: ErrorType, storeStr: String?) {
        // Only require errors are recorded. The stored array starts as [] when absent, and
        // storeStr is appended unless an equal non-empty entry is already there, so an empty
        // storeStr is appended every time.
        if (errorType == ErrorType.require) {
            val pref = AppContext.getContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            val commands = pref.getString(TAG, "[]")
            val array = JSONArray(commands)
            val size = array.length()
            var isHas = false

            for (i in 0 until size) {
                if (TextUtils.equals(array[i].toString(), storeStr)) {
                    if (TextUtils.isEmpty(storeStr)) {
                        continue
                    }
                    isHas = true
                    break
                }
            }

            if (!isHas) {
                array.put(storeStr)
                val edit = pref.edit()
                edit.putString(TAG, array.toString())
                edit.commit()
            }

        }
    }


    /**
     * Entry point used by runInMain to record a bid after a script error.
     */
    internal fun handleError(errorType: ErrorType, storeStr: String?) {
        saveRequireRecord(errorType, storeStr)
    }

}
