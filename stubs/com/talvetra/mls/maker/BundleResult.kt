// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the outcome of finding a page's script.
package com.talvetra.mls.maker

import com.talvetra.mls.utils.ScriptLoadException
import com.talvetra.mls.wrapper.ScriptBundle

sealed class BundleResult {
    class Success(val bundle: ScriptBundle) : BundleResult()
    class Error(val e: ScriptLoadException?) : BundleResult()
}
