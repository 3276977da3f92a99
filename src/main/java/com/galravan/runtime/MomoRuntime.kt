package com.galravan.runtime

import android.os.Process

/**
 * Facts about the running process.
 */
object MomoRuntime {
    @JvmStatic
    fun isRuntime64Bit(): Boolean = Process.is64Bit()
}
