package info.torvemex.android.appasm

/**
 * placeholder BeanDefinition marking the start
 */
object DefinitionStart: BeanDefinition<Void>(0, Void::class.java)
