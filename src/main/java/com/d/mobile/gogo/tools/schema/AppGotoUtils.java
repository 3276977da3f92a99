package com.d.mobile.gogo.tools.schema;

import android.content.Context;

import com.pelrotia.zhiqiu.common.utils.ProcessUtils;

/**
 * Entry of the app's jumps: a goto bean's JSON or a schema URL.
 */
public class AppGotoUtils {

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess(context, true);
    }

    public static void gotoSchemaDefault(String gotoJson) {
        startJump(gotoJson, null, MainPageJumpType.ALWAYS_NOT);
    }

    public static void startJump(String gotoOrUrl, GotoJumpConfig.CallBack callBack, MainPageJumpType type) {
        JumpHelper.getInstance().jump(gotoOrUrl, callBack, type);
    }
}
