package talvetra.com.mklibrary.core.jsbridge;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * A page's bridges, asked in order.
 */
public class ExtraBridgeHolder {
    private final MKWebView webView;
    private final List<ExtraBridge> bridges;

    public ExtraBridgeHolder(MKWebView webView, ExtraBridge[] bridges) {
        this.webView = webView;
        this.bridges = Arrays.asList(bridges);
    }

    public List<ExtraBridge> getBridges() {
        return bridges;
    }

    /** Offers a call to each bridge until one takes it; true when taken. */
    public boolean dispatch(String nameSpace, String method, JSONObject params) {
        for (ExtraBridge bridge : bridges) {
            if (bridge.handleCall(nameSpace, method, params)) return true;
        }
        return false;
    }
}
