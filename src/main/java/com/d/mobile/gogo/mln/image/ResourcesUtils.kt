/*
 * Resolves resource ids by name and type through Resources.getIdentifier on the app context,
 * passing AppContext.b() as the package argument.
 */
package com.d.mobile.gogo.mln.image

import android.content.res.Resources
import android.util.LruCache
import com.talvetra.mls.utils.AppContext

object ResourcesUtils {

    fun getResourceId(resNme: String?, type: TYPE): Int {
        // Yields 0 when no resource of that type has the name.
        return getResources().getIdentifier(resNme, type.toString(), AppContext.b())
    }

    private fun getResources(): Resources {
        return AppContext.getContext().getResources()
    }


    enum class TYPE private constructor(private val typeName: String) {
        DRAWABLE("drawable"), ID("id"), DIMEN("dimen"), RAW("raw");

        /**
         * Gives the type string that getIdentifier expects, for example DRAWABLE becomes
         * "drawable".
         */
        override fun toString(): String {
            return typeName
        }
    }

    private val idCache = LruCache<String?, Int?>(50)
}
