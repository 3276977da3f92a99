package com.d.mobile.gogo.business.im.entity;

public class AudioMsgMicroUpdateData {

    /**
     * 变更后状态（0:用户由开麦  1:用户由静音 2:关麦)
     */
    public int type;

    /**
     * 更新后状态
     */
    public OperateStatus after;

    /**
     * 更新前状态
     */
    public OperateStatus before;

    /**
     * 麦位上状态
     */
    public static class OperateStatus {
        /**
         * 是否静音
         */
        public boolean adminMute;
        /**
         * 是否开麦（是否在麦位上）
         */
        public boolean onMic;
        /**
         * 是否自行关闭麦克风
         */
        public boolean selfMute;
    }

    /**
     * 联线用户 id
     */
    public String uid;
}
