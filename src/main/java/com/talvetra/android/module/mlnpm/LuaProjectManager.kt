/*
 * Holds a single LuaProjectFinder; setFinder returns this for chaining, and getFinder throws
 * before setFinder because the field is lateinit.
 */
package com.talvetra.android.module.mlnpm

class LuaProjectManager {

    private lateinit var finder: LuaProjectFinder

    fun setFinder(finder: LuaProjectFinder): LuaProjectManager {
        this.finder = finder
        return this
    }

    fun getFinder(): LuaProjectFinder = finder

}
