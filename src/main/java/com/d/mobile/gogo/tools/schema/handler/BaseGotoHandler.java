/*
 * Abstract base for goto handlers, which also declares an empty data-prepared listener type.
 */
package com.d.mobile.gogo.tools.schema.handler;

import com.d.mobile.gogo.tools.schema.GotoHandlerInterface;

/**
 * goto处理器基类
 **/
public abstract class BaseGotoHandler implements GotoHandlerInterface {

    public interface GotoDataPreparedListener {
    }

}
