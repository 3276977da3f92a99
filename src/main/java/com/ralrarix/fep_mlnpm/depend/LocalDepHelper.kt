/*
 * Resolves every widget listed in a script bundle's dependence config to a local lua file, trying
 * each dependency package's offline folder before its assets folder. Folder layout and the cached
 * sources root come from DependenceFileHelper, and each found path is passed to the widget's f().
 */
package com.ralrarix.fep_mlnpm.depend

import com.talvetra.mls.adapter.dependence.AbsDependenceFetcher
import com.talvetra.mls.adapter.dependence.DepWidget
import com.talvetra.mls.wrapper.ScriptBundle
import java.io.File

object LocalDepHelper {

    /**
     * 准备好所有的依赖文件
     * @return 是否准备好
     */
    fun prepareDependencies(scriptBundle: ScriptBundle): Boolean {
        val configFile = File(scriptBundle.basePath, "dependenceConfig.json")
        // A bundle without dependenceConfig.json has nothing to prepare and counts as ready.
        if (!configFile.exists() || !configFile.isFile) {
            return true
        }

        // A null parse result means the bundle is not ready.
        val result = AbsDependenceFetcher.b.a(
            scriptBundle.basePath
        ) ?: return false

        //赋值给 scriptBundle
        scriptBundle.H(result)

        //按依赖包分组，查找本地的 lua 文件
        result.widgets
            .asSequence()
            .groupByTo(HashMap()) {
                // Widgets that share the same name, identifier and version triple form one package
                // and are resolved together.
                Triple(it.value.b().c(), it.value.b().b(), it.value.b().d())
            }
            .forEach { entry ->
                var isAllReady = true
                /*
                 * 优先在offline目录下找文件，如果offline目录下没有文件，就在assets目录下找文件
                 */
                val offlineDir = DependenceFileHelper.getDepOfflineDir(entry.key.first, entry.key.second, entry.key.third, false)
                entry.value.forEach { widgetEntry ->
                    val depPath = findLocalLuaPath(offlineDir, widgetEntry.value)
                    if (depPath != null) {
                        widgetEntry.value.f(depPath)
                    } else {
                        isAllReady = false
                    }
                }

                // If even one widget is missing offline, the whole package is looked up again in
                // assets, and paths already set from offline are replaced. Example: with 3 widgets
                // and 2 found offline, all 3 are then read from assets.
                if (!isAllReady) {
                    //去asset目录下找
                    val assetDir = DependenceFileHelper.getDepOfflineDir(entry.key.first, entry.key.second, entry.key.third, true)
                    entry.value.forEach { widgetEntry ->
                        val depPath = findLocalLuaPath(assetDir, widgetEntry.value)
                        if (depPath == null) {
                            // This return leaves prepareDependencies itself with false, so the
                            // remaining packages are skipped.
                            return false
                        } else {
                            widgetEntry.value.f(depPath)
                        }
                    }
                }
            }

        return true
    }

    /**
     * 在 [fileDir] 下寻找 [widget] 对应的 lua 文件路径
     */
    fun findLocalLuaPath(fileDir: String?, widget: DepWidget): String? {
        return fileDir?.let {
            // A null fileDir, or a folder without a resolvable sources root, gives null.
            val rootFile = File(DependenceFileHelper.findSourceRootDir(fileDir) ?: return@let null)
            // The path is {sources}/{widget.d().a()}/{widget.c()}.lua, and the file counts only if
            // its size equals widget.e(); for example, a 1000-byte file against 1024 gives null.
            File(
                File(rootFile, widget.d().a()),
                "${widget.c()}.lua"
            ).takeIf { it.exists() && it.length() == widget.e().toLong() }
        }?.absolutePath
    }

}
