/*
 * Wraps an int of bit flags; each query tests one bit.
 */
package talvetra.com.mklibrary.core.ui;

/**
 * @description UI界面元素设置参数
 */

public class UIParams {

    /**
     * The default -1 is overwritten by the constructor; -1 would have every bit set.
     */
    public int flags = -1;

    public UIParams(int flags) {
        this.flags = flags;
    }

    /**
     * 是否无标题
     */
    public boolean isNoTitle() {
        // Example: flags 0x12 sets this bit and the keep-screen-on bit 0x2, so both queries return
        // true.
        return (flags & 0x10) == 0x10;
    }

    /**
     * 是否隐藏状态栏
     */
    public boolean isHideStatusBar() {
        return (flags & 0x40) == 0x40;
    }

    /**
     * 不支持转屏
     */
    public boolean isOrientationLocked() {
        return (flags & 0x100) == 0x100;
    }

    /**
     * 页面是否保持高亮
     */
    public boolean isKeepScreenOn() {
        return (flags & 0x2) == 0x2;
    }

    /**
     * 页面是否透明
     */
    public boolean isTransparent() {
        return (flags & 0x80) == 0x80;
    }
}
