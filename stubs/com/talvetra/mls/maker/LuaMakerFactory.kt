// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): makes the maker that loads and runs a page's script.
package com.talvetra.mls.maker

import androidx.lifecycle.LifecycleOwner
import com.talvetra.mls.InitData

interface LuaMakerFactory {
    fun a(lifecycleOwner: LifecycleOwner, data: InitData): AbstractLuaMaker
}
