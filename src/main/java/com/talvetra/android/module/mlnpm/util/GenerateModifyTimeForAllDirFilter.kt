/*
 * Matches subdirectories while excluding the .lastModify__time entry, so directory listings return
 * folders only.
 */
package com.talvetra.android.module.mlnpm.util

import java.io.File
import java.io.FileFilter

class GenerateModifyTimeForAllDirFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.isDirectory && !".lastModify__time".equals(pathname.name)
    }
}
