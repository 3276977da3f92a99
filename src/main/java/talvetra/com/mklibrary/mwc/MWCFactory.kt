package talvetra.com.mklibrary.mwc

import android.content.Intent

/**
 * Prepares an MK page's intent for the canvas engine (com.talvetra.mwc). The canvas engine is not
 * part of the container here, so no page is given one and the intent stays as it is.
 */
object MWCFactory {
    @JvmStatic
    fun prepareIntent(intent: Intent, url: String?) {
    }
}
