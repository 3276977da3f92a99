/*
 * Loads the sharedId library at class init, logging any failure, and declares the single JNI entry
 * point doCommand.
 */
package com.obvavio.mmuid.android;

import com.obvavio.mmuid.toolutils.MLog;

/**
 * sharedId 本地库的JNI调用入口
 */
public class Native {
    static {
        try{
            System.loadLibrary("sharedId");
        }catch (Throwable e){
            MLog.logException(e);
        }
    }
    public native static byte[] doCommand(byte[] params,int cmd);
}
