package info.torvemex.android.appasm

/**
 * placeholder BeanDefinition marking the end
 */
object DefinitionEnd: BeanDefinition<Void>(1, Void::class.java)
