/*
 * Holds the menu list for a button update; the list stays null until the first menu is added.
 */
package talvetra.com.mklibrary.core.ui;

import talvetra.com.mklibrary.core.ui.menu.MKMenu;

import java.util.ArrayList;

public class SetUIBtnParams {

    public ArrayList<MKMenu> menus = null;

    /**
     * Returns false for a null menu or one already present by equals, and true once the menu is
     * appended.
     */
    public boolean addMenu(MKMenu menu) {
        if (menu == null) return false;
        if (menus == null) menus = new ArrayList<>();
        if (menus.contains(menu)) return false;
        menus.add(menu);
        return true;
    }

    public void setFlag(boolean visible) {

    }

    public void setStyle(String type, String style) {

    }

}
