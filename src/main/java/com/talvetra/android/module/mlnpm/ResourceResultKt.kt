/*
 * Null-safe helpers that run a block depending on whether a file exists or a result is ready, each
 * returning its receiver so calls chain, e.g. result.found { }.ifNotReady { }.
 */
@file:JvmName("ResourceResultKt")

package com.talvetra.android.module.mlnpm

import java.io.File

inline fun File?.exists(block: File.() -> Unit): File? {
    this?.let {
        if (it.exists()) {
            it.block()
        }
    }
    return this
}

inline fun ResourceResult?.found(block: ResourceResult.() -> Unit): ResourceResult? {
    this?.let {
        if (it.isReady) {
            it.block()
        }
    }
    return this
}

inline infix fun File?.ifFileMissing(block: (File?) -> Unit): File? {
    // A null receiver counts as missing, so the block is called with null.
    if (this?.exists() != true) {
        block(this)
    }
    return this
}

inline fun ResourceResult?.ifNotReady(block: (ResourceResult?) -> Unit): ResourceResult? {
    if (this?.isReady != true) {
        block(this)
    }
    return this
}
