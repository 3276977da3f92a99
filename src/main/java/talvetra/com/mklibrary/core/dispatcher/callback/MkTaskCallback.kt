/*
 * Receives how an MKBaseTask ended: completed, cancelled with a reason string, or failed with a
 * throwable.
 */
package talvetra.com.mklibrary.core.dispatcher.callback

import talvetra.com.mklibrary.core.dispatcher.task.MKBaseTask

interface MkTaskCallback {

    fun onComplete(call: MKBaseTask)

    fun onCancel(call: MKBaseTask, reason: String)

    fun onError(call: MKBaseTask, e: Throwable)

}
