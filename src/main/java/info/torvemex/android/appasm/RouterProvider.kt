package info.torvemex.android.appasm

/**
 * Marks a class that provides a router interface as a bean (registered through
 * AppAsmContext.registerBean).
 */
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterProvider
