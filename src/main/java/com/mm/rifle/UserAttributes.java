/*
 * Keeps up to 50 string attributes in a JSON object that is created, with its validators, on the
 * first put; keys are cut to 100 characters and values to 500. Whether null or overlong input
 * throws or is only logged follows Global.enabled as read at that first put.
 */
package com.mm.rifle;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAttributes {

    public Validator keyValidator;
    public Validator valueValidator;

    public JSONObject attributes;

    public JSONObject getAttributes() {
        return attributes;
    }

    public synchronized void putAttribute(String key, String value) {
        if (attributes == null) {
            keyValidator = new Validator(100, Global.enabled);
            valueValidator = new Validator(500, Global.enabled);
            attributes = new JSONObject();
        }

        if (keyValidator.checkNotNull(key, "key")) {
            return;
        }
        // The key validator also checks the value; only its throw-or-log setting matters for a
        // null check.
        if (keyValidator.checkNotNull(value, "value")) {
            return;
        }

        //add attr num limit, if more than 50 attribuetes not be added into attributes.
        if (attributes.length()>= 50){
            return;
        }

        key = keyValidator.truncate(key);
        value = valueValidator.truncate(value);

        if (!attributes.has(key)) {
            try {
                attributes.put(key, value);
            } catch (JSONException e) {
                CrashLog.logThrowable(e);
            }
        } else {
            Object o = null;
            try {
                o = attributes.get(key);
            } catch (JSONException e) {
                CrashLog.logThrowable(e);
            }
            // Strings, the only type this method stores, pass here, so a repeated key keeps its
            // first value.
            if (!(o instanceof String)) {
                throw new RuntimeException("value type can not be changed");
            }
            //do nothing, just keep the previous


        }
    }
}
