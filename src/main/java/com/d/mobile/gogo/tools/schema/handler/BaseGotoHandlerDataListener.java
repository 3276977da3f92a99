/*
 * Empty implementation of the data-prepared listener type that adds no behavior of its own.
 */
package com.d.mobile.gogo.tools.schema.handler;

public class BaseGotoHandlerDataListener implements BaseGotoHandler.GotoDataPreparedListener {
}
