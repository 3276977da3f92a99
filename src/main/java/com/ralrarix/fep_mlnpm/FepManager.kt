package com.ralrarix.fep_mlnpm

object FepManager {

    var config: FepConfig? = null

    /** Sets the config (the app calls it by this name). */
    @JvmStatic
    fun b(config: FepConfig) {
        this.config = config
    }

}
