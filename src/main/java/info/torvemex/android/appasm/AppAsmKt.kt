/*
 * Looks up bean definitions and keeps one instance per source class inside an AppAsmContext.
 * findBean picks a definition, then getOrCreateInstance returns the cached object or builds it.
 */
@file:JvmName("AppAsmKt")

package info.torvemex.android.appasm

@PublishedApi
internal fun <T : Any> AppAsmContext.getBeanInstance(definition: BeanDefinition<T>): T? =
    getOrCreateInstance(definition)

@PublishedApi
internal fun <T : Any> AppAsmContext.getBean(clazz: Class<T>, qualifier: Qualifier?): T =
    findBean(clazz, qualifier)

@PublishedApi
@Synchronized
internal fun <T : Any> AppAsmContext.getOrCreateInstance(beanDefinition: BeanDefinition<T>): T {
    val instances = beanDefinitionInstanceMap
    val sourceClass = beanDefinition.sourceClass
    var instance = instances[sourceClass]
    if (instance == null) {
        // Needs an accessible no-argument constructor; any failure becomes an
        // IllegalArgumentException naming the class.
        instance = try {
            beanDefinition.sourceClass.newInstance()
        } catch (e: Exception) {
            throw IllegalArgumentException("cannot instantiate bean ${beanDefinition.sourceClass.name}")
        }
        instances[sourceClass] = instance
    }

    @Suppress("UNCHECKED_CAST")
    return instance as T
}

@PublishedApi
internal fun <T : Any> AppAsmContext.findBean(clazz: Class<T>, qualifier: Qualifier?): T {
    // A non-null qualifier selects by its toString() and ignores clazz; otherwise the class itself
    // is the key.
    val definition = if (qualifier != null)
        qualifierDefinitions[qualifier.toString()]
    else
        classDefinitions[clazz]
    if (definition == null) {
        throw IllegalStateException("no bean definition found for ${clazz.name}.")
    }

    @Suppress("UNCHECKED_CAST")
    return getOrCreateInstance(definition as BeanDefinition<T>)
}
