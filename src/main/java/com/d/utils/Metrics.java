package com.d.utils;

import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * Constants computed once, at class load. Each holds ViewUtils.a applied to the number in its
 * name, and never changes afterwards.
 */
public class Metrics {
    /**
     * The underscore stands for a decimal point, so DP_1_5 comes from 1.5f. These two field
     * initializers run before the static block.
     */
    public static final int DP_1_5 = ViewUtils.a(1.5f);
    public static final int DP_1 = ViewUtils.a(1f);
    /**
     * Blank finals: each one must be assigned exactly once in the static block below, or the class
     * does not compile.
     */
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
        // Each assignment passes the number from the constant's name, e.g. DP_74 from 74f. Calls
        // whose result is not assigned still run at class load but store nothing.
        ViewUtils.a(2f);
        DP_3 = ViewUtils.a(3f);
        DP_4 = ViewUtils.a(4f);
        DP_5 = ViewUtils.a(5f);
        DP_6 = ViewUtils.a(6f);
        ViewUtils.a(7f);
        DP_8 = ViewUtils.a(8f);
        ViewUtils.a(9f);
        DP_10 = ViewUtils.a(10f);
        ViewUtils.a(11f);
        DP_12 = ViewUtils.a(12f);
        DP_13 = ViewUtils.a(13f);
        DP_14 = ViewUtils.a(14f);
        DP_15 = ViewUtils.a(15f);
        DP_16 = ViewUtils.a(16f);
        ViewUtils.a(17f);
        DP_18 = ViewUtils.a(18f);
        ViewUtils.a(19f);
        DP_20 = ViewUtils.a(20f);
        ViewUtils.a(21f);
        ViewUtils.a(22f);
        ViewUtils.a(23f);
        DP_24 = ViewUtils.a(24f);
        ViewUtils.a(25f);
        DP_26 = ViewUtils.a(26f);
        ViewUtils.a(27f);
        DP_28 = ViewUtils.a(28f);
        ViewUtils.a(29f);
        DP_30 = ViewUtils.a(30f);
        ViewUtils.a(31f);
        DP_32 = ViewUtils.a(32f);
        ViewUtils.a(33f);
        ViewUtils.a(34f);
        ViewUtils.a(35f);
        ViewUtils.a(36f);
        ViewUtils.a(37f);
        ViewUtils.a(38f);
        ViewUtils.a(39f);
        DP_40 = ViewUtils.a(40f);
        ViewUtils.a(41f);
        ViewUtils.a(42f);
        ViewUtils.a(43f);
        DP_44 = ViewUtils.a(44f);
        DP_45 = ViewUtils.a(45f);
        ViewUtils.a(46f);
        ViewUtils.a(47f);
        DP_48 = ViewUtils.a(48f);
        ViewUtils.a(49f);
        DP_50 = ViewUtils.a(50f);
        ViewUtils.a(51f);
        ViewUtils.a(52f);
        ViewUtils.a(53f);
        ViewUtils.a(54f);
        ViewUtils.a(55f);
        DP_56 = ViewUtils.a(56f);
        ViewUtils.a(57f);
        ViewUtils.a(58f);
        ViewUtils.a(59f);
        DP_60 = ViewUtils.a(60f);
        ViewUtils.a(61f);
        ViewUtils.a(62f);
        ViewUtils.a(63f);
        ViewUtils.a(64f);
        ViewUtils.a(65f);
        ViewUtils.a(66f);
        ViewUtils.a(67f);
        ViewUtils.a(68f);
        ViewUtils.a(69f);
        ViewUtils.a(70f);
        ViewUtils.a(71f);
        ViewUtils.a(72f);
        ViewUtils.a(73f);
        DP_74 = ViewUtils.a(74f);
        ViewUtils.a(75f);
        ViewUtils.a(76f);
        ViewUtils.a(77f);
        ViewUtils.a(78f);
        ViewUtils.a(79f);
        ViewUtils.a(80f);
        ViewUtils.a(81f);
        ViewUtils.a(82f);
        ViewUtils.a(83f);
        ViewUtils.a(84f);
        ViewUtils.a(85f);
        ViewUtils.a(86f);
        ViewUtils.a(87f);
        ViewUtils.a(88f);
        ViewUtils.a(89f);
        ViewUtils.a(90f);
        ViewUtils.a(91f);
        ViewUtils.a(92f);
        ViewUtils.a(93f);
        ViewUtils.a(94f);
        ViewUtils.a(95f);
        ViewUtils.a(96f);
        ViewUtils.a(97f);
        ViewUtils.a(98f);
        ViewUtils.a(99f);
        DP_100 = ViewUtils.a(100f);
        DP_190 = ViewUtils.a(190f);
    }
}
