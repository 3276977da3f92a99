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

    public void a(String backBtnColor) {
        this.backBtnColor = backBtnColor;
    }

    public void b(int navMode) {
        this.navMode = navMode;
    }

    public void c(String navBackground) {
        this.navBackground = navBackground;
    }

    public void d(String navColor) {
        this.navColor = navColor;
    }

    public void e(String uiBtnColor) {
        this.uiBtnColor = uiBtnColor;
    }
}
