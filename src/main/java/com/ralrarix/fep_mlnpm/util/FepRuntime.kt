package com.ralrarix.fep_mlnpm.util

import android.os.Build
import android.os.Process
import androidx.annotation.RequiresApi

object FepRuntime {
    @RequiresApi(Build.VERSION_CODES.M)
    fun is64Bit(): Boolean {
        return Process.is64Bit()
    }
}
