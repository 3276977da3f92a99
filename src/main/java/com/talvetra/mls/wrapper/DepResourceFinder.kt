/*
 * Resolves a Lua module nickname to a file path through the widgets map of a DepInfo, and records
 * why a lookup failed. e strips a .lua suffix from a name, b does the lookup, and a returns the
 * message left by the latest b call, so a only describes a failure when read after b.
 */
package com.talvetra.mls.wrapper

import com.talvetra.mls.adapter.dependence.DepInfo
import com.talvetra.mls.adapter.dependence.DepWidget
import org.luaj.vm2.utils.ResourceFinder

class DepResourceFinder(private val dependenceInfo: DepInfo?) : ResourceFinder {

    private var errorMessage: String = ""

    override fun e(name: String?): String {
        var workingStr = name ?: ""
        if (workingStr.endsWith(".lua")) {
            // replace removes every ".lua" in the string, not just the suffix, so "a.lua.lua"
            // becomes "a".
            workingStr = workingStr.replace(".lua", "").trim()
        }
        return workingStr
    }

    override fun b(nickName: String?): String? {
        // Cleared first so a message from an earlier failed lookup is not reported for this one.
        errorMessage = ""
        // With no DepInfo, b returns null and leaves the message empty.
        if (dependenceInfo == null) return null

        val depWidget: DepWidget? = dependenceInfo.widgets.get(nickName)
        if (depWidget == null) {
            errorMessage = "DepResourceFinder $nickName 查找失败：${dependenceInfo.description}"
            return null
        }

        val resultPath = depWidget.filePath
        if (resultPath.isNullOrBlank()) {
            errorMessage = "DepResourceFinder $nickName 查找失败：filePath为空:$depWidget" +
                    "，请检查DependenceFetcher中的逻辑是否有误"
            return null
        }
        return resultPath
    }

    override fun c(name: String?): ByteArray? {
        return null
    }

    override fun a(): String {
        return errorMessage
    }

    override fun d(name: String?) {
    }
}
