/*
 * Sets up the Lua engine for the application and then configures FepManager. It stores the context
 * and stops early when ProcessUtils.b returns false. Only if MLSEngine.i returns a builder does it
 * continue: it feeds the builder a path config rooted at filesDir/MLNProjects, the registration
 * arrays from the private create helpers, an image provider and a global event adapter, then calls
 * d(). After that it registers the Lua activity stack callbacks and sets FepManager.config.
 */
package com.d.mobile.gogo.mln

import android.app.Application
import android.content.Context
import com.d.mobile.gogo.mln.fundamental.LuaActivityStackAdapter
import com.d.mobile.gogo.mln.fundamental.MLNGlobalEventImpl
import com.d.mobile.gogo.mln.http.UDHttpExtends
import com.d.mobile.gogo.mln.image.GlideImageProvider
import com.d.mobile.gogo.mln.ud.SINavigatorExtends
import com.d.mobile.gogo.mln.ud.UIBridge
import com.d.mobile.gogo.tools.AppTool
import com.d.mobile.gogo.tools.GOTOUtil
import com.d.mobile.gogo.tools.RealUrlUtil
import com.talvetra.mls.MLSBuilder
import com.talvetra.mls.MLSEngine
import com.talvetra.mls.global.LVConfigBuilder
import com.talvetra.mls.utils.AppContext
import com.talvetra.mls.utils.ProcessUtils
import com.talvetra.mls.wrapper.Register
import com.ralrarix.fep_mlnpm.FepConfig
import com.ralrarix.fep_mlnpm.FepManager
import java.io.File
import okhttp3.OkHttpClient

class MLNInitializer {

    companion object {

        fun initialize(application: Context) {

            AppContext.c(application)
            // Returning here skips everything below, including the lifecycle callbacks and the
            // FepManager config.
            if (!ProcessUtils.b(AppContext.a(), true)) {
                return
            }

            val mlsBuilder = MLSEngine.i(application, AppTool.isTestMode())
            val cachePathRoot = AppContext.a().filesDir
            // If filesDir is /data/x/files, the root is /data/x/files/MLNProjects. The image,
            // cache and resource paths below are subdirectories of it.
            val projectDir = File(cachePathRoot, "MLNProjects").absolutePath
            if (mlsBuilder != null) {
                val configBuilder = LVConfigBuilder(application)
                configBuilder.f(projectDir)
                configBuilder.e(projectDir)
                configBuilder.d("$projectDir${File.separator}image")
                configBuilder.b("$projectDir${File.separator}cache")
                configBuilder.c("$projectDir${File.separator}resource")
                mlsBuilder.o(configBuilder.a())
                // The spread operator passes each array element as a separate vararg argument, so
                // the empty arrays below pass no arguments at all.
                mlsBuilder.l(*createUDHolders())
                mlsBuilder.j(*createSHolders())
                mlsBuilder.k(*createSIHolders())
                mlsBuilder.h(*createCHolders())
                mlsBuilder.g(*createExtraClasses())
                mlsBuilder.n(GlideImageProvider())
                mlsBuilder.m(MLNGlobalEventImpl())
                // d() is called only after every setter above. The next statement casts
                // AppContext.a() to Application, which throws ClassCastException if the stored
                // context is any other type.
                mlsBuilder.d()
                (AppContext.a() as Application).registerActivityLifecycleCallbacks(
                    LuaActivityStackAdapter()
                )

                val user = AppTool.getUserId()
                val client: OkHttpClient = OkHttpClient()
                // FepConfig is built only inside the non-null builder branch. It gets a fixed
                // project name, the current user id and a new OkHttpClient.
                val fepConfig = FepConfig(
                    "dproject",
                    user,
                    client
                )
                FepManager.config = fepConfig
            }
        }

        /**
         * Registers SINavigatorExtends under the Lua name "Navigator".
         */
        private fun createSIHolders(): Array<MLSBuilder.SIHolder> = arrayOf(
            MLSBuilder.SIHolder("Navigator", SINavigatorExtends::class.java)
        )

        /**
         * Registers four classes under their Lua names, each with the flag set to false.
         */
        private fun createUDHolders(): Array<Register.UDHolder> = arrayOf(
            Register.newUDHolderWithLuaClass("UIBridge", UIBridge::class.java, false),
            Register.newUDHolderWithLuaClass("Http", UDHttpExtends::class.java, false),
            Register.newUDHolderWithLuaClass("RealUrlUtil", RealUrlUtil::class.java, false),
            Register.newUDHolderWithLuaClass("GOTOUtil", GOTOUtil::class.java, false)
        )

        /**
         * Empty, so the matching builder call receives no holders.
         */
        private fun createCHolders(): Array<MLSBuilder.CHolder> = arrayOf()


        private fun createSHolders(): Array<Register.SHolder> = arrayOf()



        private fun createExtraClasses(): Array<Class<*>> = arrayOf()
    }

}
