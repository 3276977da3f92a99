package info.torvemex.android.appasm

/**
 * @ModuleConfig do nothing
 */
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleConfig
