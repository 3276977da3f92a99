/*
 * Carries the shared fields of a dispatcher task request, keeping its callback only through a weak
 * reference so a pending request does not keep the callback object alive.
 */
package talvetra.com.mklibrary.core.dispatcher.task.request

import talvetra.com.mklibrary.core.dispatcher.callback.MkTaskCallback

import java.lang.ref.WeakReference

open class MKBaseTaskRequest {
    /**
     * 请求类型
     */
    var requestType: Int = 0

    /**
     * 请求的key
     */
    var key: String? = null

    var path: String? = null
    var token:  String? = null

    private var callbackRef: WeakReference<MkTaskCallback>? = null

    /*
     *  请求回调。<br>
     *  内部使用弱引用，每次set时，更新弱引用，请使用[getCallback]和[setCallback]
     * */
    var callback: MkTaskCallback?
        get() = if (callbackRef != null) callbackRef!!.get() else null
        set(callback) {
            // Passing null clears and drops the reference, while a non-null value swaps in a fresh
            // weak reference; the getter yields null once the callback has been collected.
            if (callbackRef != null && callback == null) {
                callbackRef!!.clear()
                callbackRef = null
            }

            if (callback != null)
                callbackRef = WeakReference(callback)
        }

    /**
     * 任务的超时时长
     */
    var timeout = 500

    companion object
}
