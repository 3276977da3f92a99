package com.d.mobile.gogo.tools.schema;

import org.json.JSONObject;

/**
 * A handler of goto actions: answers true when it took the action.
 */
public interface GotoHandlerInterface {

    boolean handle(String action, JSONObject params, String src);
}
