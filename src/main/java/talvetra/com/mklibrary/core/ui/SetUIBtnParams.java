package talvetra.com.mklibrary.core.ui;

import talvetra.com.mklibrary.core.ui.menu.MKMenu;

import java.util.ArrayList;

public class SetUIBtnParams {

    public ArrayList<MKMenu> menus = null;

    /**
     * Creates the list on first add; returns false for null or for a menu already present by
     * equals.
     */
    public boolean a(MKMenu menu) {
        if (menu == null) return false;
        if (menus == null) menus = new ArrayList<>();
        if (menus.contains(menu)) return false;
        menus.add(menu);
        return true;
    }

    public String title;
    public String callbackId;
    public boolean hidden;

    /** Hides the button (or shows it again). */
    public void b(boolean hidden) {
        this.hidden = hidden;
    }

    /** A button with this title, calling the JS callback when tapped. */
    public void c(String title, String callbackId) {
        this.title = title;
        this.callbackId = callbackId;
        this.hidden = false;
    }

}
