/*
 * Permission levels for a chat server, each with a power-of-two bit value in index, so one int can
 * hold several levels as a bit set. Four constants also carry a title and subtitle for display.
 * The static helpers look up a constant by ordinal, merge bits, and test bits.
 */
package com.d.mobile.gogo.business.discord.setting.helper;

/**
 * 聊天服务器权限
 */
public enum DiscordPermission {

    // 普通成员
    NORMAL(1),
    // 频道管理
    DISCORD_MANAGE(2, "频道管理权限说明", "频道管理权限详情"),
    // 子频道管理
    SUB_CHANNEL_MANAGE(4, "子频道管理权限说明", "子频道管理权限详情"),
    // 身份组管理
    IDENTITY_MANAGE(8, "身份组管理权限说明", "身份组管理权限详情"),
    // 成员管理
    MEMBER_MANAGE(16, "成员管理权限说明", "成员管理权限详情"),
    // 解散频道
    DISBAND(32);

    /**
     * Bit flag 1, 2, 4, 8, 16 or 32. For example, 31 sets every bit from NORMAL to MEMBER_MANAGE
     * but not DISBAND.
     */
    public int index;

    public String title;

    public String subTitle;

    DiscordPermission(int index) {
        this.index = index;
    }

    /**
     * 根据下标获取对应的权限, 找不到时返回 NORMAL
     */
    public static DiscordPermission getByOrdinal(int position) {
        DiscordPermission types[] = DiscordPermission.values();
        for (DiscordPermission type : types) {
            // This compares the declaration ordinal, not index: getByOrdinal(2) gives
            // SUB_CHANNEL_MANAGE, whose index is 4, and any value outside 0 to 5 falls through to
            // NORMAL.
            if (position == type.ordinal()) {
                return type;
            }
        }
        return NORMAL;
    }

    DiscordPermission(int index, String title, String subTitle) {
        this.index = index;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * 将 permissionSet 左移 originalType 位后并入 type
     */
    public static int changePermission(int type, int originalType, int permissionSet) {
        // Example: type 1, originalType 3, permissionSet 1 gives 1 | 8 = 9.
        return type | (permissionSet << originalType);
    }

    /**
     * 判断是否有某个权限, compare 为 -1 时总是有
     *
     * @param permission 角色权限
     * @param compare    权限类型
     */
    public static boolean hasPermission(int permission, int compare) {
        // Any set bit in common is enough, so hasPermission(6, 2) is true and hasPermission(5, 2)
        // is false.
        boolean hasPermission = compare == -1 || ((permission & compare) != 0);
        return hasPermission;
    }

}
