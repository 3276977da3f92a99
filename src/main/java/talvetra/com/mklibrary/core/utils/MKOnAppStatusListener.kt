/*
 * Callback pair for the app moving to the foreground or background.
 */
package talvetra.com.mklibrary.core.utils

interface MKOnAppStatusListener {
    /**
     * app切换到前台
     */
    fun onAppForeground()

    /**
     * app 切换到后台
     */
    fun onAppBackground()
}
