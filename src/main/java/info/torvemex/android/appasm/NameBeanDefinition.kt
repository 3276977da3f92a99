/*
 * Bean definition that also carries a name string alongside its id and class.
 */
package info.torvemex.android.appasm

class NameBeanDefinition<T : Any>(beanId: Int, sourceClass: Class<T>, val name: String) :
    BeanDefinition<T>(beanId, sourceClass)
