/*
 * Pixel sizes converted from dp once, when the class initializes, and shared as constants by
 * layout code. The DP_ constants hold the conversions, and the named sizes after the static block
 * are aliases of them. Each value is whatever ViewUtils.dpToPx returned at that moment, and being
 * final it does not follow later changes to the display metrics.
 */
package com.d.utils;

import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * Constants computed once, at class load. Each holds ViewUtils.dpToPx applied to the number in its
 * name, and never changes afterwards.
 */
public class Metrics {
    /**
     * DP_1_5 keeps the fractional 1.5 dp. These two are set inline, ahead of everything in the
     * static block.
     */
    public static final int DP_1_5 = ViewUtils.dpToPx(1.5f);
    public static final int DP_1 = ViewUtils.dpToPx(1f);
    /**
     * Blank finals: each must be assigned exactly once in the static block below, or the class
     * does not compile.
     */
    public static final int DP_2;
    public static final int DP_3;
    public static final int DP_4;
    public static final int DP_5;
    public static final int DP_6;
    public static final int DP_8;
    public static final int DP_10;
    public static final int DP_12;
    public static final int DP_13;
    public static final int DP_14;
    public static final int DP_15;
    public static final int DP_16;
    public static final int DP_18;
    public static final int DP_20;
    public static final int DP_24;
    public static final int DP_26;
    public static final int DP_28;
    public static final int DP_30;
    public static final int DP_32;
    public static final int DP_40;
    public static final int DP_44;
    public static final int DP_45;
    public static final int DP_48;
    public static final int DP_50;
    public static final int DP_56;
    public static final int DP_60;
    public static final int DP_74;
    public static final int DP_100;
    public static final int DP_190;

    static {
        DP_2 = ViewUtils.dpToPx(2f);
        DP_3 = ViewUtils.dpToPx(3f);
        DP_4 = ViewUtils.dpToPx(4f);
        DP_5 = ViewUtils.dpToPx(5f);
        DP_6 = ViewUtils.dpToPx(6f);
        ViewUtils.dpToPx(7f);
        DP_8 = ViewUtils.dpToPx(8f);
        ViewUtils.dpToPx(9f);
        DP_10 = ViewUtils.dpToPx(10f);
        ViewUtils.dpToPx(11f);
        DP_12 = ViewUtils.dpToPx(12f);
        DP_13 = ViewUtils.dpToPx(13f);
        DP_14 = ViewUtils.dpToPx(14f);
        DP_15 = ViewUtils.dpToPx(15f);
        DP_16 = ViewUtils.dpToPx(16f);
        ViewUtils.dpToPx(17f);
        DP_18 = ViewUtils.dpToPx(18f);
        ViewUtils.dpToPx(19f);
        DP_20 = ViewUtils.dpToPx(20f);
        ViewUtils.dpToPx(21f);
        ViewUtils.dpToPx(22f);
        ViewUtils.dpToPx(23f);
        DP_24 = ViewUtils.dpToPx(24f);
        ViewUtils.dpToPx(25f);
        DP_26 = ViewUtils.dpToPx(26f);
        ViewUtils.dpToPx(27f);
        DP_28 = ViewUtils.dpToPx(28f);
        ViewUtils.dpToPx(29f);
        DP_30 = ViewUtils.dpToPx(30f);
        ViewUtils.dpToPx(31f);
        DP_32 = ViewUtils.dpToPx(32f);
        ViewUtils.dpToPx(33f);
        ViewUtils.dpToPx(34f);
        ViewUtils.dpToPx(35f);
        ViewUtils.dpToPx(36f);
        ViewUtils.dpToPx(37f);
        ViewUtils.dpToPx(38f);
        ViewUtils.dpToPx(39f);
        DP_40 = ViewUtils.dpToPx(40f);
        ViewUtils.dpToPx(41f);
        ViewUtils.dpToPx(42f);
        ViewUtils.dpToPx(43f);
        DP_44 = ViewUtils.dpToPx(44f);
        DP_45 = ViewUtils.dpToPx(45f);
        ViewUtils.dpToPx(46f);
        ViewUtils.dpToPx(47f);
        DP_48 = ViewUtils.dpToPx(48f);
        ViewUtils.dpToPx(49f);
        DP_50 = ViewUtils.dpToPx(50f);
        ViewUtils.dpToPx(51f);
        ViewUtils.dpToPx(52f);
        ViewUtils.dpToPx(53f);
        ViewUtils.dpToPx(54f);
        ViewUtils.dpToPx(55f);
        DP_56 = ViewUtils.dpToPx(56f);
        ViewUtils.dpToPx(57f);
        ViewUtils.dpToPx(58f);
        ViewUtils.dpToPx(59f);
        DP_60 = ViewUtils.dpToPx(60f);
        ViewUtils.dpToPx(61f);
        ViewUtils.dpToPx(62f);
        ViewUtils.dpToPx(63f);
        ViewUtils.dpToPx(64f);
        ViewUtils.dpToPx(65f);
        ViewUtils.dpToPx(66f);
        ViewUtils.dpToPx(67f);
        ViewUtils.dpToPx(68f);
        ViewUtils.dpToPx(69f);
        ViewUtils.dpToPx(70f);
        ViewUtils.dpToPx(71f);
        ViewUtils.dpToPx(72f);
        ViewUtils.dpToPx(73f);
        DP_74 = ViewUtils.dpToPx(74f);
        ViewUtils.dpToPx(75f);
        ViewUtils.dpToPx(76f);
        ViewUtils.dpToPx(77f);
        ViewUtils.dpToPx(78f);
        ViewUtils.dpToPx(79f);
        ViewUtils.dpToPx(80f);
        ViewUtils.dpToPx(81f);
        ViewUtils.dpToPx(82f);
        ViewUtils.dpToPx(83f);
        ViewUtils.dpToPx(84f);
        ViewUtils.dpToPx(85f);
        ViewUtils.dpToPx(86f);
        ViewUtils.dpToPx(87f);
        ViewUtils.dpToPx(88f);
        ViewUtils.dpToPx(89f);
        ViewUtils.dpToPx(90f);
        ViewUtils.dpToPx(91f);
        ViewUtils.dpToPx(92f);
        ViewUtils.dpToPx(93f);
        ViewUtils.dpToPx(94f);
        ViewUtils.dpToPx(95f);
        ViewUtils.dpToPx(96f);
        ViewUtils.dpToPx(97f);
        ViewUtils.dpToPx(98f);
        ViewUtils.dpToPx(99f);
        DP_100 = ViewUtils.dpToPx(100f);
        DP_190 = ViewUtils.dpToPx(190f);
    }

    /** Sizes of particular screens, in px, from the constants above. */
    public static final int titleBarHeight = DP_44;
    /**
     * These sizes, with titleBarHeight above, must stay below the static block: reading a blank
     * final such as DP_12 by name before its assignment is a compile-time error.
     */
    public static final int avatarCornerRadius = DP_12;
    /**
     * For example, if dpToPx maps 1 dp to 3 px, itemHeight is 168 px and compactAvatarSize 180 px.
     */
    public static final int itemHeight = DP_56;
    public static final int cardsTopMargin = DP_20;
    public static final int cardsBottomMargin = DP_20;
    /**
     * The small and compact variants use DP_48 for item height, and the small cards use DP_12
     * margins, against DP_56 and DP_20 for the default ones.
     */
    public static final int smallItemHeight = DP_48;
    public static final int smallCardsTopMargin = DP_12;
    public static final int smallCardsBottomMargin = DP_12;
    public static final int compactItemHeight = DP_48;
    public static final int compactAvatarSize = DP_60;
    /**
     * Seat grid spacing is 20 dp between columns and rows and at the top and end, but 10 dp at the
     * start, so the grid sits nearer its start edge.
     */
    public static final int seatGridColumnSpacing = DP_20;
    public static final int seatGridRowSpacing = DP_20;
    public static final int seatGridTopPadding = DP_20;
    public static final int seatGridStartPadding = DP_10;
    public static final int seatGridEndPadding = DP_20;
    /** In dp, not px: EmptyViewModel.setTopMargin converts it when it binds. */
    public static final int meFooterMargin = 30;
}
