package info.torvemex.android.appasm

import android.app.Application

/**
 * The registry AppAsm reads: the app fills it at start (applicationList, registerBean); a bean's
 * id is its index in beanDefinitions, after the start and end placeholders.
 */
class AppAsmContext {
    val applicationList = mutableListOf<Application>()
    val beanDefinitions = mutableListOf<BeanDefinition<*>>(DefinitionStart, DefinitionEnd)
    val beanDefinitionInstanceMap = mutableMapOf<Class<*>, Any>()
    val classDefinitions = mutableMapOf<Class<*>, BeanDefinition<*>>()
    val qualifierDefinitions = mutableMapOf<String, BeanDefinition<*>>()

    /**
     * getBean(type), or getBean with the qualifier, then answers one shared instance of impl,
     * made by its no-arg constructor on first use.
     */
    @Synchronized
    fun <T : Any> registerBean(type: Class<in T>, impl: Class<T>, qualifier: Qualifier? = null) {
        val definition = object : BeanDefinition<T>(beanDefinitions.size, impl) {}
        beanDefinitions += definition
        classDefinitions[type] = definition
        if (qualifier != null) {
            qualifierDefinitions[qualifier.toString()] = definition
        }
    }
}
