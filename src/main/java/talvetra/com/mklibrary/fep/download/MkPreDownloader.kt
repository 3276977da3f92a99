/*
 * Each event starts a new thread that fetches the update list and passes every non-empty bid in
 * data.list to MKTaskExecutor.dispatchCheckUpdate with a null URL. Any exception stops the rest of
 * the work and is logged.
 */
package talvetra.com.mklibrary.fep.download

import talvetra.com.mklibrary.core.api.RequestConfig
import talvetra.com.mklibrary.core.dispatcher.MKTaskExecutor
import talvetra.com.mklibrary.core.http.MKHttpHandler
import talvetra.com.mklibrary.core.utils.LogUtil
import talvetra.com.mklibrary.fep.FepPublishManager

/**
 * On its event, asks the update list (getUpdatelist) and checks every package it names.
 */
class MkPreDownloader : FepPublishManager.Subscriber {
    override fun onEvent(event: String) {
        Thread {
            runCatching {
                val list = MKHttpHandler.getInstance().request(RequestConfig.updateList, null).optJSONObject("data")?.optJSONArray("list")
                // A missing list gives 0 rounds, so the !! below only runs when list is non-null.
                for (i in 0 until (list?.length() ?: 0)) {
                    val bid = list!!.getJSONObject(i).optString("bid")
                    if (bid.isNotEmpty()) MKTaskExecutor.dispatchCheckUpdate(null, bid)
                }
            }.onFailure { LogUtil.e("MkPreDownloader", "update list", it) }
        }.start()
    }
}
