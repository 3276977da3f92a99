/*
 * A plain holder for the look a page asks for. Each field is public and each setter only stores
 * its value, so a field that is never set keeps its default: null for the colour strings and -1
 * for navMode.
 */
package talvetra.com.mklibrary.core.ui;

/**
 * The page's requested look: navigation bar mode and colours, button colours.
 */
public class SetUIParams {
    public String backBtnColor;
    /** -1: unchanged. */
    public int navMode = -1;
    public String navBackground;
    public String navColor;
    public String uiBtnColor;

    public void setBackBtnColor(String backBtnColor) {
        this.backBtnColor = backBtnColor;
    }

    public void setNavMode(int navMode) {
        this.navMode = navMode;
    }

    public void setNavBackground(String navBackground) {
        this.navBackground = navBackground;
    }

    public void setNavColor(String navColor) {
        this.navColor = navColor;
    }

    public void setUiBtnColor(String uiBtnColor) {
        this.uiBtnColor = uiBtnColor;
    }
}
