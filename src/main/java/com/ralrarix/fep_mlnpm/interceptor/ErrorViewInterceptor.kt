/*
 * Turns a failed script load into a clickable error view instead of a thrown exception. When the
 * request path is empty or anything later in the chain throws, the exception is reported and a
 * ScriptResult is returned that carries an empty view with an error title. Clicking that view runs
 * reloadCallback.
 */
package com.ralrarix.fep_mlnpm.interceptor

import com.talvetra.mls.MLSAdapterContainer
import com.talvetra.mls.adapter.MLSEmptyViewAdapter
import com.talvetra.mls.lite.RealInterceptorChain
import com.talvetra.mls.lite.data.ScriptResult
import com.talvetra.mls.lite.interceptor.Interceptor

class ErrorViewInterceptor(private val reloadCallback: () -> Unit) : Interceptor {

    override fun a(chain: Interceptor.Chain): ScriptResult {
        return try {
            val path = chain.request().p()
            if (path.isNotEmpty()) {
                // A non-empty path continues down the chain. An empty one throws, so the catch
                // block below builds the error view.
                chain.run { a(request()) }
            } else {
                throw IllegalStateException("文件加载出错")
            }
        } catch (e: java.lang.Exception) {
            (chain as RealInterceptorChain).d().b(chain.call(), e)
            val errorView = MLSAdapterContainer.b().a(chain.request().r())
            val emptyView = errorView as MLSEmptyViewAdapter.EmptyView
            // FepLuaMaker passes its own build() here, so a tap on the error view starts the whole
            // load again.
            errorView.setOnClickListener { reloadCallback() }
            emptyView.setTitle("加载异常")
            ScriptResult.Builder()
                    .c(chain.request())
                    .b(errorView)
                    .a()
        }
    }
}
