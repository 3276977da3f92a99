/*
 * Router implementation registered through @RouterProvider; its log call ignores every act and
 * map.
 */
package com.d.mobile.gogo.webview.mk

import com.talvetra.mmutil.SupervisionLoggerRouter
import info.torvemex.android.appasm.RouterProvider

@RouterProvider
class SupervisionLoggerRouterImpl : SupervisionLoggerRouter {
    override fun log(supervisionAct: SupervisionLoggerRouter.SupervisionAct, map: Map<String, String>?) {
    }
}
