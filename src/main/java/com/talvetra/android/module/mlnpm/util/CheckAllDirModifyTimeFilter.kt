/*
 * Accepts directories only, leaving out any entry named .lastModify__time, for directory listings.
 */
package com.talvetra.android.module.mlnpm.util

import java.io.File
import java.io.FileFilter

class CheckAllDirModifyTimeFilter : FileFilter {

    override fun accept(pathname: File): Boolean {
        return pathname.isDirectory && !".lastModify__time".equals(pathname.name)
    }
}
