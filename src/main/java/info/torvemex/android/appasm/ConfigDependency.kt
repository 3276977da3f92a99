/*
 * Runtime-retained marker annotation for classes; it declares no members.
 */
package info.torvemex.android.appasm

@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigDependency
