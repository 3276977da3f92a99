package talvetra.com.mklibrary.core.callback;

import org.json.JSONObject;

/**
 * The answer of a container request: the reply JSON, or the error text.
 */
public abstract class BaseCallback<T> {
    protected final T owner;

    public BaseCallback(T owner) {
        this.owner = owner;
    }

    public abstract void onSuccess(JSONObject json);

    public abstract void onError(String errorJson);
}
