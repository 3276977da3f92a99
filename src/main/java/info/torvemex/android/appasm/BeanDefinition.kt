/*
 * Base for bean definitions; sourceClass is the class instantiated and cached.
 */
package info.torvemex.android.appasm

abstract class BeanDefinition<T: Any>(beanId: Int, val sourceClass: Class<T>)
