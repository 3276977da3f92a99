/*
 * Declares two cache policy constants, ONLY_NET and ASSET_OR_NET, with no behavior of their own.
 */
package com.talvetra.android.module.mlnpm

enum class CachePolicy {
    ONLY_NET,
    ASSET_OR_NET
}
