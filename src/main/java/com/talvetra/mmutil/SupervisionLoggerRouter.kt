/*
 * Declares one log entry point for supervision statistics events. A caller passes one
 * SupervisionAct and an optional map of values, and the implementation decides how to report them.
 * Each enum constant pairs an action key, such as record.location, with a requireId string.
 */
package com.talvetra.mmutil

/**
 *
 * @Package:        com.talvetra.mmutil
 * @ClassName:      SupervisionLoggerRouter
 * @Description:    app统计埋点，监管类
 */
interface SupervisionLoggerRouter {
    /**
     * values may be null, so implementations must handle a missing map.
     */
    fun log(act: SupervisionAct, values: Map<String, String>?)

    /**
     * Each of the ten constants has its own action and its own requireId, and no two share either
     * one.
     */
    enum class SupervisionAct(val action: String, val requireId: String) {
        /**
         * 经纬度定位
         */
        ACT_LOCATION("record.location", "14196"),

        /**
         * 剪贴板
         */
        ACT_CLIP("record.pasteboard", "14197"),

        /**
         * imei
         */
        ACT_IMEI("record.imei", "14192"),

        /**
         * mmuid
         */
        ACT_MMUID("record.mmuid", "14316"),

        /**
         * mac地址
         */
        ACT_MAC("record.mac", "14191"),

        /**
         * 设备信息
         */
        ACT_DEVICEINFO("record.deviceInfo", "14198"),

        /**
         * 设备
         */
        ACT_DEVICE("record.device", "14195"),

        /**
         * 操作系统
         */
        ACT_OS("record.os", "14194"),

        /**
         * 设备id
         */
        ACT_ANDROID_ID("record.android_id", "14209"),

        /**
         * oaid 广告id
         */
        ACT_OAID("record.oaid", "14208")
    }
}
