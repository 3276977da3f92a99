/*
 * Runtime-retained class annotation with no members, readable through reflection.
 */
package info.torvemex.android.appasm

@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigProvider
