/*
 * A process-wide holder for the config; downloads are skipped while it is null.
 */
package com.ralrarix.fep_mlnpm

object FepManager {

    var config: FepConfig? = null

}
