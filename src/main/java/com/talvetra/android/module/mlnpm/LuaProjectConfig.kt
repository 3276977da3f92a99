/*
 * Holds the application Context; reading appContext before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.talvetra.android.module.mlnpm

import android.content.Context

object LuaProjectConfig {
    lateinit var appContext: Context
}
