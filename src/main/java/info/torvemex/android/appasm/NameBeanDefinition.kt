package info.torvemex.android.appasm

class NameBeanDefinition<T : Any> : BeanDefinition<T> {
    /**
     * Reading name before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var name: String
    protected constructor() : super(0, null!!)
}
