/*
 * Records a script-error bid for a LuaProjectScriptReaderImpl on the main dispatcher, logging any
 * failure instead of rethrowing it.
 */
package com.ralrarix.fep_mlnpm.reader

import android.util.Log
import com.talvetra.android.module.mlnpm.util.nullToEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.withContext
import org.luaj.vm2.ErrorType

@InternalCoroutinesApi
internal suspend fun LuaProjectScriptReaderImpl.runInMain(
    errorType: ErrorType,
    storeStr: String?
) {
    // Suspends the caller until handleError finishes on Dispatchers.Main. A thrown error is logged
    // under the reader's TAG, with an empty message if it has none.
    withContext(Dispatchers.Main) {
        try {
            handleError(errorType, storeStr)
        } catch (t: Throwable) {
            Log.e(
                LuaProjectScriptReaderImpl.TAG,
                t.message.nullToEmpty()
            )
        }
    }
}
