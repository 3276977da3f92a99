/*
 * Runtime-retained marker annotation for functions, with no members.
 */
package info.torvemex.android.appasm

@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Provides
