/*
 * Creates a new FepLuaMaker for each lifecycle owner and InitData passed to a, and keeps no state
 * of its own.
 */
package com.ralrarix.fep_mlnpm.maker

import androidx.lifecycle.LifecycleOwner
import com.talvetra.mls.InitData
import com.talvetra.mls.maker.LuaMakerFactory

class FepLuaMakerFactory : LuaMakerFactory {
    override fun a(lifecycleOwner: LifecycleOwner, data: InitData): FepLuaMaker {
        return FepLuaMaker(lifecycleOwner, data)
    }
}
