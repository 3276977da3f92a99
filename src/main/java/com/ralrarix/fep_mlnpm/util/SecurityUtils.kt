package com.ralrarix.fep_mlnpm.util

object SecurityUtils {
    /**
     * Lower-case hex, two digits a byte.
     */
    fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
