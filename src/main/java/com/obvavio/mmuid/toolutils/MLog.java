/*
 * Prints exception stack traces to standard error only while debug is true; debug starts false, so
 * logException does nothing until it is set.
 */
package com.obvavio.mmuid.toolutils;

import com.obvavio.common.MLString;

public class MLog {
    /**调试开关，为true时打印异常堆栈*/
    public static boolean debug;

    static {
        MLString.decode(new byte[]{});
    }

    public static void logException(Throwable ex){
        if (debug){
            ex.printStackTrace();
        }
    }
}
