package talvetra.com.mklibrary.fep

import org.json.JSONObject
import talvetra.com.mklibrary.core.callback.BaseCallback
import talvetra.com.mklibrary.core.utils.LogUtil
import talvetra.com.mklibrary.fep.configcontrol.FepConfigControlImpl
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Publishes the container's events ("launch", "open_mk_url", "open_lua_url") to their subscribers;
 * the page config loader is subscribed to "open_mk_url" from the start.
 */
class FepPublishManager private constructor() {

    fun interface Subscriber {
        fun onEvent(event: String)
    }

    private val subscribers = ConcurrentHashMap<String, MutableList<Subscriber>>()

    init {
        subscribe("open_mk_url", FepConfigControlImpl)
    }

    /** Subscribes to an event, once: a subscriber of a class already subscribed to it is not added again. */
    @Synchronized
    fun subscribe(event: String, subscriber: Subscriber) {
        val list = subscribers.getOrPut(event) { CopyOnWriteArrayList() }
        if (list.none { it.javaClass == subscriber.javaClass }) list.add(subscriber)
    }

    fun publish(event: String) = triggerByEvent(event)

    fun triggerByEvent(event: String) {
        subscribers[event]?.forEach { it.onEvent(event) }
    }

    companion object {
        private val shared by lazy { FepPublishManager() }

        @JvmStatic
        fun getInstance(): FepPublishManager = shared

        /** The callback of a direct package check: hands the reply to onCheckUpdateResult. */
        @JvmStatic
        fun createPublishInfo(url: String?, bid: String?): BaseCallback<String?> = object : BaseCallback<String?>(url) {
            override fun onSuccess(json: JSONObject?) = onCheckUpdateResult(url, json, bid)
            override fun onError(errorJson: String?) = LogUtil.d("FepPublishManager", "check $bid failed: $errorJson")
        }

        @JvmStatic
        fun onCheckUpdateResult(url: String?, json: JSONObject?, bid: String?) {
            LogUtil.d("FepPublishManager", "package $bid for $url: ${json?.optJSONObject("data")}")
        }
    }
}
