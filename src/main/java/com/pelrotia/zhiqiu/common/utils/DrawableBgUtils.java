package com.pelrotia.zhiqiu.common.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Every factory returns a new GradientDrawable. If any step throws, it returns a blank
 * GradientDrawable instead, so callers never get null.
 */
public class DrawableBgUtils {

    /**
     * The colour of a string Color.parseColor takes, or transparent for a malformed or null one.
     */
    public static int parseColorOrTransparent(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * 创建椭圆形Drawable
     * @param solidColor 填充颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @return GradientDrawable
     */
    public static GradientDrawable createOvalDrawable(int solidColor, int strokeColor, int strokeWidth) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(solidColor);
            // The border is drawn only for a positive width. With zero or negative width,
            // strokeColor is ignored.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }
            return drawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

    /**
     * 创建椭圆形Drawable（使用颜色字符串）
     * @param solidColor 填充颜色十六进制字符串
     * @param strokeColor 边框颜色十六进制字符串
     * @param strokeWidth 边框宽度
     * @return GradientDrawable
     */
    public static GradientDrawable createOvalDrawableFromHex(String solidColor, String strokeColor, int strokeWidth) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // Color.parseColor takes forms like "#RRGGBB" or "#AARRGGBB", e.g. "#80FF0000" is
            // half-transparent red. A malformed or null string throws, and the blank drawable is
            // returned.
            drawable.setColor(Color.parseColor(solidColor));
            if (strokeWidth > 0) {
                // The border colour is parsed only when a border is drawn, so it may be null or
                // invalid when strokeWidth is 0.
                drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
            }
            return drawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

    /**
     * 创建圆角矩形Drawable
     * @param solidColor 填充颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param cornerRadius 圆角半径
     * @return GradientDrawable
     */
    public static GradientDrawable createRoundRectDrawable(int solidColor, int strokeColor, int strokeWidth, float cornerRadius) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(solidColor);
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }
            drawable.setCornerRadius(cornerRadius);
            return drawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }
    /**
     * 创建自定义每个角的圆角矩形Drawable
     * @param solidColor 填充颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param cornerRadii 四个角的圆角半径数组，顺序为 [topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY]
     * @return GradientDrawable
     */
    public static GradientDrawable createRoundRectDrawableRadii(int solidColor, int strokeColor, int strokeWidth, float[] cornerRadii) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(solidColor);
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, strokeColor);
            }
            // Needs at least 8 values, an x and y radius for each corner in the documented order.
            drawable.setCornerRadii(cornerRadii);
            return drawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

    /**
     * 创建圆角矩形Drawable（使用颜色字符串）
     * @param solidColor 填充颜色十六进制字符串
     * @param strokeColor 边框颜色十六进制字符串
     * @param strokeWidth 边框宽度
     * @param cornerRadius 圆角半径
     * @return GradientDrawable
     */
    public static GradientDrawable createRoundRectDrawableFromHex(String solidColor, String strokeColor, int strokeWidth, float cornerRadius) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(Color.parseColor(solidColor));
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
            }
            drawable.setCornerRadius(cornerRadius);
            return drawable;
        } catch (Exception e) {
            return new GradientDrawable();
        }
    }

    /**
     * 创建圆角矩形Drawable（使用颜色资源ID）
     * @param solidColorRes 填充颜色资源ID
     * @param strokeColorRes 边框颜色资源ID
     * @param strokeWidth 边框宽度
     * @param cornerRadius 圆角半径
     * @return GradientDrawable
     */
    public static GradientDrawable createRoundRectDrawableFromRes(int solidColorRes, int strokeColorRes, int strokeWidth, float cornerRadius) {
        // Both resource IDs are resolved to colours first. strokeColorRes is resolved even when
        // strokeWidth is 0.
        return createRoundRectDrawable(
                RR.getColor(solidColorRes),
                RR.getColor(strokeColorRes),
                strokeWidth,
                cornerRadius
        );
    }
}
