/*
 * Forwards application lifecycle callbacks and bean lookups to one lazily built AppAsmContext.
 * Each lifecycle method passes its call, in list order, to every entry of applicationList, with
 * attachBaseContext going through reflection. Bean requests pass through resolveBean to the
 * context's getBean, while instantiateBean reads a definition by its index instead.
 */
package info.torvemex.android.appasm

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

import java.lang.reflect.InvocationTargetException

object AppAsm {
    /**
     * The default lazy mode is synchronized, so concurrent first reads of appAsmContext still
     * build only one context.
     */
    private val appAsmContextDelegate = lazy { AppAsmContext() }

    @JvmStatic
    fun attachBaseContext(base: Context) {
        appAsmContext.applicationList.forEach {
            try {
                // attachBaseContext is protected in ContextWrapper, so it is invoked reflectively
                val method = ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                // Needed because the method is protected; without it invoke throws
                // IllegalAccessException, which is only printed here.
                method.isAccessible = true
                method.invoke(it, base)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                // Failures thrown by the entry's own attachBaseContext are rethrown and stop the
                // loop, while lookup and access failures above only skip that entry.
                e.targetException?.run { throw this }
            }
        }
    }

    @JvmStatic
    fun <T : Any> getBean(clazz: Class<T>): T = resolveBean(clazz)

    @JvmStatic
    fun onConfigurationChanged(newConfig: Configuration) {
        appAsmContext.applicationList.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }

    @JvmStatic
    fun onCreate() {
        appAsmContext.applicationList.forEach {
            it.onCreate()
        }
    }

    @JvmStatic
    fun onLowMemory() {
        appAsmContext.applicationList.forEach {
            it.onLowMemory()
        }
    }

    @JvmStatic
    fun onTerminate() {
        appAsmContext.applicationList.forEach {
            it.onTerminate()
        }
    }

    @JvmStatic
    fun onTrimMemory(level: Int) {
        appAsmContext.applicationList.forEach {
            it.onTrimMemory(level)
        }
    }

    @PublishedApi
    internal fun <T : Any> resolveBean(clazz: Class<T>, qualifier: Qualifier? = null): T =
        appAsmContext.getBean(clazz, qualifier)

    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> instantiateBean(beanId: Int): T? {
        val definition = appAsmContext.beanDefinitions[beanId]
        // DefinitionStart and DefinitionEnd carry Void, so their ids return null instead of an
        // instance.
        return if (definition.sourceClass != Void::class.java)
            appAsmContext.getBeanInstance(definition as BeanDefinition<T>)
        else null
    }

    /**
     * Resolution waits until the delegated property is first read; with no qualifier the lookup is
     * by T's class.
     */
    inline fun <reified T : Any> inject(qualifier: Qualifier? = null) = lazy { resolveBean(T::class.java, qualifier) }

    val appAsmContext: AppAsmContext by appAsmContextDelegate
}
