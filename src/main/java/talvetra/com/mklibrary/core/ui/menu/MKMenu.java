package talvetra.com.mklibrary.core.ui.menu;

import org.json.JSONObject;

import java.util.Objects;

/**
 * One entry of the page's menu: its title, icon and the JS callback a tap calls.
 */
public class MKMenu {
    public final String title;
    public final String icon;
    public final String callback;

    public MKMenu(String title, String icon, String callback) {
        this.title = title;
        this.icon = icon;
        this.callback = callback;
    }

    /** Reads {title, icon, callback}. */
    public static MKMenu fromJson(JSONObject json) {
        return new MKMenu(json.optString("title"), json.optString("icon"), json.optString("callback"));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MKMenu)) return false;
        MKMenu m = (MKMenu) o;
        return Objects.equals(title, m.title) && Objects.equals(callback, m.callback);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, callback);
    }
}
