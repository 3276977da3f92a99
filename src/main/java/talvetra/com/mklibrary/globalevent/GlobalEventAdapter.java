package talvetra.com.mklibrary.globalevent;

/**
 * Carries the container's global events between pages and the app.
 */
public interface GlobalEventAdapter {
    void onEvent(String event, String data);
}
