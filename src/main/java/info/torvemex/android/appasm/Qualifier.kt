package info.torvemex.android.appasm

/**
 * Names one of several beans of a type; beans are looked up by toString().
 */
data class Qualifier(val name: String) {
    override fun toString() = name
}
