/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.d.mobile.gogo.webview.mk

interface ISupervisionLog
