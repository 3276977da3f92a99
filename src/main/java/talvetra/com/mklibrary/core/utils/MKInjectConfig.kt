package talvetra.com.mklibrary.core.utils

/**
 * Returns the signed-in user id (or null), sent as "uid" in the container's config requests.
 */
interface MKInjectConfig {
    fun a(): String?
}
