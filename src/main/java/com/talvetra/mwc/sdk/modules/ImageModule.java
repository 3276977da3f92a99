/*
 * Backs a JavaScript image object with native state. In b, createImage is bound as the NativeImage
 * constructor callback and the Image.js adapter text is passed on, and each construction stores an
 * Image under its JS object's tag. Setting src starts a load whose outcome sets state and bitmap,
 * then runs the onload or onerror handler and the matching listeners. In a, every tracked image is
 * marked RELEASES.
 */
package com.talvetra.mwc.sdk.modules;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talvetra.mwc.sdk.MWCEngine;
import com.talvetra.mwc.sdk.adapter.imageloader.callback.ImageLoaderCallbackExecutor;
import com.talvetra.mwc.sdk.annotation.JsProperty;
import com.talvetra.mwc.sdk.utils.TypeOfUtil;
import com.quickjs.JSArray;
import com.quickjs.JSContext;
import com.quickjs.JSFunction;
import com.quickjs.JSObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageModule extends Module {
    // <JSObject.getTag(), Image>
    public final Map<Long, Image> images = new HashMap<>();

    // NativeImage 构造回调，参数依次为 width、height。
    private void createImage(JSObject object, JSArray arguments) {
        int width = arguments.a0(0);
        int height = arguments.a0(1);
        this.images.put(object.getTag(), new Image(object, width, height));
    }

    @Override
    public void a(JSContext context) {
        for (Image image : this.images.values()) {
            Image.setState(image, Image.State.RELEASES);
        }
    }

    @Override
    public void b(JSContext context) {
        context.A((object, arguments) -> createImage(object, arguments), "NativeImage");
        // The adapter script text comes from the resource loader and is handed over under the name
        // internal/Image.js.
        context.m0(MWCEngine.getResourceLoader().loadText("assets:///standard/js-adapter/Image.js"), "internal/Image.js");
    }

    /**
     * Native side of one JS image; its fields and the handlers stored on jsObject stay paired for
     * the image's lifetime.
     */
    public static final class Image {
        public enum State {
            LOADING, FINISHED, RELEASES
        }

        /**
         * LOADING from construction, even with no src; loadSrc resets it to LOADING and each load
         * outcome sets FINISHED.
         */
        public State state = State.LOADING;

        // Whether the last finished load ended with an error.
        private boolean failed;
        // Incremented for each load; callbacks of older loads are ignored.
        private int loadGeneration;

        @JsProperty
        public int height = 0;
        @JsProperty
        public int width = 0;
        @JsProperty
        public String src;

        /**
         * Keyed by the function's hashCode: adding the same function again keeps one entry in its
         * first position, insertion order is call order, and removal needs an equal hash.
         */
        public final LinkedHashMap<Integer, JSFunction> loadListeners = new LinkedHashMap<>();
        public final LinkedHashMap<Integer, JSFunction> errorListeners = new LinkedHashMap<>();

        /**
         * A blank 150 by 100 ARGB_8888 bitmap until a load succeeds; a failed load leaves the
         * previous bitmap in place.
         */
        public Bitmap bitmap = Bitmap.createBitmap(150, 100, Bitmap.Config.ARGB_8888);


        public final JSObject jsObject;

        private Object jsGetHeight(JSObject object, JSArray array) {
            return getHeight();
        }

        private void jsSetOnload(JSObject object, JSArray array) {
            // Argument 0 is cast to JSFunction, so a value of another type raises
            // ClassCastException here.
            setOnload((JSFunction) array.b0(0));
        }

        private Object jsGetOnload(JSObject object, JSArray array) {
            return getOnload();
        }

        private void jsAddEventListener(JSObject object, JSArray array) {
            String type = array.getString(0);
            JSFunction func = (JSFunction) array.b0(1);
            // 第三个参数（options）被读取但未使用
            array.b0(2);
            // Only the types load and error are recorded; any other type string is ignored.
            if (type.equals("load")) {
                this.loadListeners.put(func.hashCode(), func);
            }
            else if (type.equals("error")) {
                this.errorListeners.put(func.hashCode(), func);
            }
        }

        private void jsRemoveEventListener(JSObject object, JSArray array) {
            String type = array.getString(0);
            JSFunction func = (JSFunction) array.b0(1);

            // 第三个参数（options）被读取但未使用
            array.b0(2);

            if (type.equals("load")) {
                // Matching is by hashCode alone, so removing a function that was never added
                // changes nothing.
                this.loadListeners.remove(Integer.valueOf(func.hashCode()));
            }
            else if (type.equals("error")) {
                this.errorListeners.remove(Integer.valueOf(func.hashCode()));
            }
        }

        private void jsSetOnerror(JSObject object, JSArray array) {
            setOnerror((JSFunction) array.b0(0));
        }

        private Object jsGetOnerror(JSObject object, JSArray array) {
            return getOnerror();
        }

        private void jsSetSrc(JSObject object, JSArray array) {
            setSrc(array.getString(0));
        }

        private Object jsGetSrc(JSObject object, JSArray array) {
            return getSrc();
        }

        private void jsSetWidth(JSObject object, JSArray array) {
            setWidth(array.a0(0));
        }

        private Object jsGetWidth(JSObject object, JSArray array) {
            return getWidth();
        }

        private void jsSetHeight(JSObject object, JSArray array) {
            setHeight(array.a0(0));
        }


        public Bitmap getBitmap() {
            return bitmap;
        }


        public int getHeight() {
            return height;
        }

        public JSFunction getOnerror() {
            // Returns the onerror value only when TypeOfUtil.allFunctions accepts it, otherwise
            // null, so a non-function assignment reads back as null.
            Object onerror = this.jsObject.e("onerror");
            if (TypeOfUtil.allFunctions(onerror))
                return (JSFunction) onerror;
            return null;
        }

        public JSFunction getOnload() {
            Object onload = this.jsObject.e("onload");
            if (TypeOfUtil.allFunctions(onload))
                return (JSFunction) onload;
            return null;
        }

        public String getSrc() {
            return src;
        }


        public int getWidth() {
            return width;
        }

        public static State setState(Image image, State state) {
            return image.state = state;
        }

        public static void dispatchEvent(Image image, String name) {
            // The property handler runs before any addEventListener listener, and fireEvent logs
            // when no handler is set.
            image.fireEvent(name);
            // Only onload and onerror have listener maps; any other name runs the property handler
            // alone.
            LinkedHashMap<Integer, JSFunction> listeners = name.equals("onload") ? image.loadListeners
                    : name.equals("onerror") ? image.errorListeners : null;
            if (listeners == null)
                return;
            // Iterates a copy, so a listener that adds or removes listeners during the call does
            // not disturb this loop.
            for (JSFunction listener : new ArrayList<>(listeners.values()))
                listener.R(null, new JSArray(image.jsObject.getContext()));
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }


        public void setHeight(int height) {
            this.height = height;
        }

        public void setOnerror(JSFunction onerror) {
            this.jsObject.F("onerror", onerror);
            // If loading has already failed, the new handler runs at once, so a late assignment
            // still fires.
            if (this.state.equals(State.FINISHED) && this.failed)
                fireEvent("onerror");
        }

        public void setOnload(JSFunction onload) {
            this.jsObject.F("onload", onload);
            // Mirrors setOnerror for a finished successful load; only the new handler runs, not
            // the addEventListener listeners.
            if (this.state.equals(State.FINISHED) && !this.failed)
                fireEvent("onload");
        }

        public void setSrc(String src) {
            // src must be non-null because loadSrc calls startsWith on it; the field is set before
            // loading, so getSrc already returns the new value while the load runs.
            this.src = src;
            loadSrc(src);
        }

        public void setWidth(int width) {
            this.width = width;
        }

        private Image(JSObject jsObject, int width, int height) {
            this.jsObject = jsObject;
            this.width = width;
            this.height = height;

            bindJsMethods();
        }


        public final void bindJsMethods() {
            // Value-returning getters go to B, while void setters and the listener methods go to
            // D, each paired with a method name.
            this.jsObject.D((jsObject, jsArray) -> jsAddEventListener(jsObject, jsArray), "addEventListener");
            this.jsObject.D((jsObject, jsArray) -> jsRemoveEventListener(jsObject, jsArray), "removeEventListener");

            this.jsObject.D((jsObject, jsArray) -> jsSetSrc(jsObject, jsArray), "setSrc");
            this.jsObject.B((jsObject, jsArray) -> jsGetSrc(jsObject, jsArray), "getSrc");
            this.jsObject.D((jsObject, jsArray) -> jsSetWidth(jsObject, jsArray), "setWidth");
            this.jsObject.B((jsObject, jsArray) -> jsGetWidth(jsObject, jsArray), "getWidth");
            this.jsObject.D((jsObject, jsArray) -> jsSetHeight(jsObject, jsArray), "setHeight");
            this.jsObject.B((jsObject, jsArray) -> jsGetHeight(jsObject, jsArray), "getHeight");

            this.jsObject.D((jsObject, jsArray) -> jsSetOnload(jsObject, jsArray),"setOnload");
            this.jsObject.B((jsObject, jsArray) -> jsGetOnload(jsObject, jsArray),"getOnload");
            this.jsObject.D((jsObject, jsArray) -> jsSetOnerror(jsObject, jsArray), "setOnerror");
            this.jsObject.B((jsObject, jsArray) -> jsGetOnerror(jsObject, jsArray), "getOnerror");
        }

        /**
         * Looks up the handler under the given property name; when no function is there, for
         * example after a failed load with no onerror assigned, it only logs rather than throwing.
         */
        public final void fireEvent(String type) {
            Object eventFunction = this.jsObject.e(type);
            if (TypeOfUtil.allFunctions(eventFunction)) {
                JSFunction functionCaller = (JSFunction) eventFunction;
                functionCaller.R(null, new JSArray(this.jsObject.getContext()));
            } else {
                Log.e("Image", type + " is not a JSFunction");
            }
        }


        public final void loadSrc(String src) {
            this.state = State.LOADING;
            // Example: setSrc(a) makes generation 1 and setSrc(b) makes 2; when a's callback then
            // arrives, 1 != 2, so it returns without changing state, bitmap or events.
            final int generation = ++this.loadGeneration;


            if (src.startsWith("https://") || src.startsWith("http://")) {
                MWCEngine.getImageLoader().loadImage(src, new ImageLoaderCallbackExecutor() {
                    @Override
                    public void onFailure(String url, @Nullable Exception exception) {
                        if (generation != Image.this.loadGeneration)
                            return;
                        // failed and state are updated before dispatch, so a handler assigned
                        // during or after this event sees the finished outcome.
                        Image.this.failed = true;
                        Image.setState(Image.this, State.FINISHED);

                        if (exception != null)
                            exception.printStackTrace();
                        dispatchEvent(Image.this, "onerror");
                    }

                    @Override
                    public void onSuccess(String url, Bitmap bitmap) {
                        if (generation != Image.this.loadGeneration)
                            return;
                        Image.this.failed = false;
                        Image.setState(Image.this, State.FINISHED);

                        // The bitmap is stored before onload runs, so handlers already see the new
                        // image.
                        Image.this.setBitmap(bitmap);
                        dispatchEvent(Image.this, "onload");
                    }
                });
            } else {
                // The generation has already advanced, so a network load started for an earlier
                // src is discarded; onerror fires synchronously, before setSrc returns.
                this.failed = true;
                this.state = State.FINISHED;
                dispatchEvent(this, "onerror");
            }
        }
    }
}
