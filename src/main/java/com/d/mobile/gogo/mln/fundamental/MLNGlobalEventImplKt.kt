/*
 * orDefault returns s when it is non-null and otherwise default; for example orDefault(null, "x")
 * gives "x".
 */
package com.d.mobile.gogo.mln.fundamental

fun orDefault(s:String?, default:String=""):String{
    return s.takeIf { it != null } ?: default
}
