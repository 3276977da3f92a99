/*
 * Holds the channel, uid and shared OkHttpClient that downloads run through.
 */
package com.ralrarix.fep_mlnpm

import okhttp3.OkHttpClient

data class FepConfig(
    val extChannel: String,
    val uid: String,
    val client: OkHttpClient,
)
