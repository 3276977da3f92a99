/*
 * Returns the toString of TelephonyManager.getAllCellInfo, or an empty string when there is no
 * context, the fine-location permission is not granted, the list is null or any call throws.
 */
package com.obvavio.sensitive.system;

import android.Manifest;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.obvavio.tools.MContext;
import com.obvavio.tools.OsUtils;

import java.util.List;

/**
 * The cells the phone sees; "" without the location permission.
 */
public class Cell {
    private static final Cell instance = new Cell();

    public static Cell getInstance() {
        return instance;
    }

    public String getAllInfo() {
        Context context = MContext.getContext();
        // Checked before touching the service, so a missing permission returns "" straight away.
        if (context == null || !OsUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return "";
        }
        try {
            List<CellInfo> cells = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getAllCellInfo();
            return cells == null ? "" : cells.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
