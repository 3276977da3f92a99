/*
 * Stand-in for GrowingIO's marker annotation (com.growingio.android.sdk.instrumentation.Instrumented)
 * that its build plugin puts on instrumented classes and methods. It carries no behaviour.
 */
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
