/*
 * Routes the Lua engine's global events through EventBus. Method a posts a named MLNEvent. Methods
 * c and d register an LVCallback under a name, and b unregisters callbacks. onReceived delivers
 * each posted event on the main thread to the live callbacks stored under its name. Callbacks are
 * stored wrapped in WeakCallback, whose equality compares referents. This lets a fresh wrapper
 * locate a stored entry, and lets a cleared entry match emptyCallback.
 */
package com.d.mobile.gogo.mln.fundamental

import com.talvetra.mls.adapter.MLSGlobalEventAdapter
import com.talvetra.mls.utils.LVCallback
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MLNGlobalEventImpl : MLSGlobalEventAdapter {
    private val listenersByName: HashMap<String, MutableList<WeakCallback>> = HashMap<String, MutableList<WeakCallback>>()
    /**
     * Wraps null. By WeakCallback.equals it equals every entry whose referent has been cleared, so
     * removing it drops dead entries.
     */
    private val emptyCallback: WeakCallback

    init {
        EventBus.getDefault().register(this)
        emptyCallback = WeakCallback(null)
    }

    /**
     * A null or empty name drops the event, and the ss argument is not used.
     */
    override fun a(s: String?, ss: Array<String?>?, map: Map<Any, Any>?) {
        if (s.isNullOrEmpty()) {
            return
        }
        EventBus.getDefault().post(MLNEvent(s, map))
    }

    override fun b(s: String?, vararg callback: LVCallback?) {
        // Calling with no callbacks removes every listener registered under the name.
        if (callback.isEmpty()) {
            listenersByName.remove(s)
            return
        }
        callback.forEach { c ->
            if (c == null) {
                return@forEach
            }
            val listeners = listenersByName[s] ?: return@forEach
            // The new wrapper's equals compares referents, so this removes the stored entry
            // holding the same callback.
            listeners.remove(WeakCallback(c))
            if (listeners.isEmpty()) {
                listenersByName.remove(s)
            } else {
                cleanupCallbacks(s, listeners)
            }
        }
    }

    override fun c(s: String?, callback: LVCallback?) {
        // On the first registration for a name, this creates a list holding just this callback and
        // returns without cleanup. A null name throws NullPointerException at s!!, because no null
        // key is ever stored.
        val listeners = listenersByName[s] ?: run {
            val newList = mutableListOf<WeakCallback>()
            listenersByName.put(s!!, newList)
            newList.add(WeakCallback(callback))
            return
        }
        // contains uses referent equality, so registering the same callback twice keeps one entry.
        if (!listeners.contains(WeakCallback(callback))) {
            listeners.add(WeakCallback(callback))
        }
        cleanupCallbacks(s, listeners)
    }

    override fun d(s: String?, callback: LVCallback?) {
        c(s, callback)
    }

    private fun cleanupCallbacks(s: String?, list: MutableList<WeakCallback>) {
        // remove deletes only the first match, so the loop repeats until no cleared entry is left.
        while (list.remove(emptyCallback)) {
            // no-op; loop continues while removal succeeds
        }
        if (list.isEmpty()) {
            listenersByName.remove(s)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceived(event: MLNEvent) {
        val name = orDefault(event.name)
        val listeners = listenersByName[name] ?: return
        // Iterating over a copy lets a callback register or unregister during delivery without a
        // ConcurrentModificationException.
        listeners.toList().forEach { weakCallback ->
            val callback = weakCallback.get() ?: return@forEach
            callback.call(event.msg)
        }
    }

    /**
     * A weak reference to an LVCallback whose equality and hash code follow its referent. A
     * cleared reference equals null, emptyCallback and any other cleared wrapper.
     */
    class WeakCallback(referent: LVCallback?) : WeakReference<LVCallback?>(referent) {
        override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj == null) {
                return get() == null
            }
            val otherCallback = when (obj) {
                is WeakCallback -> obj.get()
                is LVCallback -> obj
                else -> return false
            }
            if (otherCallback == null) {
                return get() == null
            }
            return otherCallback == get()
        }

        override fun hashCode(): Int = get()?.hashCode() ?: 0
    }
}
