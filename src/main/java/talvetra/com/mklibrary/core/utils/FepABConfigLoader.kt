package talvetra.com.mklibrary.core.utils

import talvetra.com.mklibrary.fep.configcontrol.FepConfigControlImpl

/**
 * A/B page switches from the page config: an "ab" key names the URL its test group opens.
 */
object FepABConfigLoader {
    /** The URL the ab key switches url to, or url when the page config has none. */
    @JvmStatic
    fun getABUrl(url: String?, ab: String?): String? {
        if (ab.isNullOrEmpty()) return url
        val target = FepConfigControlImpl.abConfig().optString(ab)
        return if (target.isNullOrEmpty()) url else target
    }
}
