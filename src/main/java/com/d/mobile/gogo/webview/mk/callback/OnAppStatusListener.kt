/*
 * Callback with one hook for entering the foreground and one for entering the background.
 */
package com.d.mobile.gogo.webview.mk.callback

interface OnAppStatusListener {

    fun onForeground()
    fun onBackground()
}
