/*
 * Lists the size variants and media types a stored file can be fetched as. Each carries the suffix
 * that is appended to the file key when a URL is built. The image sizes share the _X.jpg form,
 * while video, audio and gif use their own extensions.
 */
package com.pelrotia.zhiqiu.common.utils.glide.momo;

public enum ImageLevel {
    S("_S.jpg"),
    M("_M.jpg"),
    B("_B.jpg"),
    L("_L.jpg"),
    E("_E.jpg"),
    T("_T.jpg"),
    F("_F.jpg"),
    VIDEO(".mp4"),
    AUDIO(".opus"),
    GIF(".gif");

    private String level;

    ImageLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    // 未知名称默认返回 M
    public static ImageLevel getImageLevelByName(String levelName) {
        ImageLevel imageLevel;
        // Names must match exactly and in upper case, so "s" or "video" falls to the default. A
        // null name throws NullPointerException from the String switch.
        switch (levelName) {
            case "S":
                imageLevel = S;
                break;
            case "M":
                imageLevel = M;
                break;
            case "B":
                imageLevel = B;
                break;
            case "L":
                imageLevel = L;
                break;
            case "E":
                imageLevel = E;
                break;
            case "T":
                imageLevel = T;
                break;
            case "F":
                imageLevel = F;
                break;
            case "VIDEO":
                imageLevel = VIDEO;
                break;
            case "AUDIO":
                imageLevel = AUDIO;
                break;
            case "GIF":
                imageLevel = GIF;
                break;
            default:
                imageLevel = M;
                break;
        }
        return imageLevel;
    }
}
