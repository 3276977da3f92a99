package com.ralrarix.fep_mlnpm.util

/**
 * An offline package failed its config or file-hash check.
 */
class VerifyFailedException : Exception {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable) : super(cause)
}
