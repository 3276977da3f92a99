/*
 * Sends dependency log lines to LogUtil with tags that start with lc_dep_, joining the varargs
 * into one message.
 */
package com.talvetra.mls.util

/**
 * 依赖的Log
 */
object LLog {

    @JvmStatic
    fun logDep(obj: Any, vararg params: Any) {
        // The fold puts a space before each param, so params (1, "a") become " 1 a".
        LogUtil.log("lc_dep_${obj::class.java.name}", params.fold("") { s, p ->
            "$s $p"
        })
    }


    @JvmStatic
    fun logThrowable(throwable: Throwable?, vararg params: Any) {
        LogUtil.logError("lc_dep_", throwable?.message, params.fold("") { s, p ->
            "$s $p"
        })
    }

    fun logTagged(tag: String, throwable: Throwable, msg: String) {
        LogUtil.logException(throwable, "lc_dep_$tag  $msg")
    }
}
