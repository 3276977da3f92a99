package com.d.mobile.gogo.mln.fundamental

/**
 * Carries one global event's name and optional message map through EventBus.
 */
data class MLNEvent(val name: String, val msg: Map<Any, Any>?)
