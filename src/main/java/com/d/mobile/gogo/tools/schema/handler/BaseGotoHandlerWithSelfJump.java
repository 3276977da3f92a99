/*
 * Matches a goto action against one fixed name given at construction. On an exact match it runs
 * the subclass's onJump and reports the action as handled; otherwise it declines without side
 * effects.
 */
package com.d.mobile.gogo.tools.schema.handler;

import org.json.JSONObject;

public abstract class BaseGotoHandlerWithSelfJump extends BaseGotoHandler {
    private final String gotoName;

    public BaseGotoHandlerWithSelfJump(String gotoName){
        this.gotoName = gotoName;
    }

    @Override
    public boolean handle(String action, JSONObject params, String src) {
        // The comparison is exact and case-sensitive, so "goto_Webview" would not match
        // "goto_webview".
        if (!gotoName.equals(action)) return false;
        onJump(params, src);
        return true;
    }

    protected abstract void onJump(JSONObject params, String src);


}
