/*
 * Holds one lazily created PostExecutionThread that overrides nothing, exposed as Main.
 */
package com.talvetra.mmutil.task

import com.talvetra.framework.rxjava.executor.PostExecutionThread

object MMThreadExecutors {

    val Main: PostExecutionThread by lazy { object : PostExecutionThread {} }

}
