/*
 * Supplies one optional configuration string on request.
 */
package talvetra.com.mklibrary.core.utils

interface MKInjectConfig {
    fun getConfigValue(): String?
}
