/*
 * Reports how many cameras the device has and which way each lens faces, using the system
 * CameraManager reached through the context stored in MContext. Both public methods catch every
 * Throwable and fall back to a neutral value, so a missing context or service gives 0 or an empty
 * JSON object instead of an exception.
 */
package com.obvavio.sensitive.hardware;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.obvavio.tools.MContext;

import org.json.JSONObject;

/**
 * The device's cameras, from the camera service (no camera is opened).
 */
public class Camera {
    private static final Camera instance = new Camera();

    public static Camera getInstance() {
        return instance;
    }

    /**
     * Returns null when MContext has no context yet; the resulting NullPointerException in the
     * callers lands in their catch blocks and becomes their fallback value.
     */
    private CameraManager manager() {
        Context context = MContext.getContext();
        return context == null ? null : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public int getCameraCount() {
        try {
            return manager().getCameraIdList().length;
        } catch (Throwable e) {
            return 0;
        }
    }

    /** Facing of each camera by id, as JSON. */
    public String getDetails() {
        JSONObject json = new JSONObject();
        try {
            CameraManager manager = manager();
            // Entries are added one at a time, so a failure partway through still returns the ids
            // already put; each value is the Integer LENS_FACING constant.
            for (String id : manager.getCameraIdList()) {
                json.put(id, manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING));
            }
        } catch (Throwable ignored) {
        }
        return json.toString();
    }
}
