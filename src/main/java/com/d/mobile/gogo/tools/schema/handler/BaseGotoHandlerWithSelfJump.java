package com.d.mobile.gogo.tools.schema.handler;

/**
 * Base for handlers built with a fixed goto name string.
 */
public abstract class BaseGotoHandlerWithSelfJump extends BaseGotoHandler {


    /**
     * The shown constructor body does nothing with the name.
     */
    public BaseGotoHandlerWithSelfJump(String gotoName){
    }


}
