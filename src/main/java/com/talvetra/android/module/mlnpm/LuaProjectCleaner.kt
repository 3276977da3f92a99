/*
 * Declares an empty LuaProjectCleaner class with no members or behavior.
 */
package com.talvetra.android.module.mlnpm

class LuaProjectCleaner {

}
