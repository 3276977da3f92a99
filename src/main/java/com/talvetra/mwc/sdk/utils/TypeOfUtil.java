/*
 * Type checks for QuickJS values passed as varargs; each check is true only when at least one
 * argument is given and every argument passes.
 */
package com.talvetra.mwc.sdk.utils;

import com.quickjs.JSFunction;
import com.quickjs.JSObject;
import com.quickjs.JSValue;

public class TypeOfUtil {

    /***
     * 是否都是函数类型
     */
    public static boolean allFunctions(Object... objects) {
        for (Object object : objects) {
            if (!(object instanceof JSFunction)) {
                return false;
            }
        }
        // An empty argument list gives false, not true.
        return objects.length > 0;
    }

    /***
     * 是否都是js对象
     */
    public static boolean allJsObjects(Object... objects) {
        for (Object object : objects) {
            // A JS object that reports itself as undefined is rejected.
            if (!(object instanceof JSObject) || allUndefined(object)) {
                return false;
            }
        }
        return objects.length > 0;
    }

    /***
     * 是否都是对象
     */
    public static boolean allPlainObjects(Object... objects) {
        for (Object object : objects) {
            // Applies the same test as allJsObjects.
            if (!(object instanceof JSObject) || allUndefined(object)) {
                return false;
            }
        }
        return objects.length > 0;
    }

    /***
     * 是否都是undefined
     */
    public static boolean allUndefined(Object... nums) {
        for (Object num : nums) {
            // Arguments that are not JSValue, including Java null, make the result false.
            if (!(num instanceof JSValue) || !((JSValue) num).isUndefined()) {
                return false;
            }
        }
        return nums.length > 0;
    }


}
