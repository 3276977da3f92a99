/*
 * Connects JavaScript canvas objects to Java drawing contexts. In b, a lambda labelled
 * "NativeCanvasRenderingContext2D" is handed to the context through A, and the Canvas.js adapter
 * script is then loaded and passed to m0. Each call of that lambda reads a width and a height and
 * wraps the JS object with a new CanvasRenderingContext2D. It stores the wrapper in contexts under
 * the object's tag. The wrapper attaches one lambda per canvas operation to the JS object; each
 * lambda reads its arguments by position, converts them to Java types and forwards them to the
 * Java context.
 */
package com.talvetra.mwc.sdk.modules.canvas;

import com.talvetra.mwc.sdk.MWCEngine;
import com.talvetra.mwc.sdk.modules.ImageModule;
import com.talvetra.mwc.sdk.modules.Module;
import com.quickjs.JSArray;
import com.quickjs.JSContext;
import com.quickjs.JSObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The b method sets up the canvas bridge, and the contexts map holds one wrapper per JS
 * canvas-context object created so far.
 */
public class Canvas2DContextModule extends Module {

    @Override
    public void b(JSContext context) {
        // The lambda only forwards to createContext: its object becomes the wrapper's jsObject and
        // its array supplies the width and height.
        context.A((object, array) -> {
            this.createContext(object, array);
        }, "NativeCanvasRenderingContext2D");

        // This call comes after the A call, so the NativeCanvasRenderingContext2D lambda is
        // already in place when the adapter script is passed to m0 under the name
        // internal/Canvas.js.
        context.m0(MWCEngine.getInstance().loadScript("assets:///standard/js-adapter/Canvas.js"), "internal/Canvas.js");
    }

    /**
     * The map is keyed by JSObject.getTag(), so lookups go by the JS object's tag rather than by
     * the wrapper. ConcurrentHashMap lets threads other than the creating one read it without
     * external locking. In the code shown, entries are only ever added.
     */
    public final Map<Long, NativeCanvasRenderingContext2D> contexts = new ConcurrentHashMap<>();

    /**
     * Width comes from index 0 and height from index 1. The wrapper attaches all its functions to
     * object during construction and is stored only afterwards, so any wrapper found in the map
     * has finished registration.
     */
    private void createContext(JSObject object, JSArray array) {
        int w = array.a0(0);
        int h = array.a0(1);

        NativeCanvasRenderingContext2D context = new NativeCanvasRenderingContext2D(object, w, h);
        // put replaces any wrapper already stored under the same tag, so a second creation for one
        // tag leaves only the newer wrapper reachable from contexts.
        this.contexts.put(object.getTag(), context);
    }

    @Override
    public void a(JSContext context) {
        for (NativeCanvasRenderingContext2D c : this.contexts.values()) {
        }
    }

    /**
     * Binds one JS object to one CanvasRenderingContext2D. The private constructor means instances
     * come only from createContext, and both fields are final, so the pairing never changes after
     * construction.
     */
    public static final class NativeCanvasRenderingContext2D {
        public final JSObject jsObject;
        public final CanvasRenderingContext2D context2d;

        /**
         * context2d is assigned before registerFunctions attaches the lambdas that dereference it,
         * so no attached lambda can see a null context2d.
         */
        private NativeCanvasRenderingContext2D(JSObject jsObject, int width, int height) {
            this.jsObject = jsObject;
            this.context2d = new CanvasRenderingContext2D(width, height);
            registerFunctions();
        }

        /**
         * Setters that take text pass the string at index 0 through unchanged; no color or keyword
         * is parsed in this class.
         */
        private void setStrokeStyle(JSObject object, JSArray array) {
            String color = array.getString(0);
            context2d.setStrokeStyle(color);
        }

        /**
         * Getters ignore both arguments and return the context's current value as Object, so the
         * lambda registered through B can return it directly.
         */
        private Object getStrokeStyle(JSObject object, JSArray array) {
            return context2d.getStrokeStyle();
        }


        private void setFillStyle(JSObject object, JSArray array) {
            String color = array.getString(0);
            context2d.setFillStyle(color);
        }

        private Object getFillStyle(JSObject object, JSArray array) {
            return context2d.getFillStyle();
        }

        /**
         * Numeric setters read index 0 as a double and narrow it to float. For example, 0.1
         * becomes the nearest float, about 0.100000001, and a magnitude beyond float range becomes
         * infinity.
         */
        private void setGlobalAlpha(JSObject object, JSArray array) {
            float alpha = (float) array.getDouble(0);
            context2d.setGlobalAlpha(alpha);
        }

        private Object getGlobalAlpha(JSObject object, JSArray array) {
            return context2d.getAlpha();
        }

        private void setLineWidth(JSObject object, JSArray array) {
            float width = (float) array.getDouble(0);
            context2d.setLineWidth(width);
        }

        private Object getLineWidth(JSObject object, JSArray array) {
            return context2d.getLineWidth();
        }

        private void setLineCap(JSObject object, JSArray array) {
            String lineCap = array.getString(0);
            context2d.setLineCap(lineCap);
        }

        private Object getLineCap(JSObject object, JSArray array) {
            return context2d.getLineCap();
        }

        private void setLineJoin(JSObject object, JSArray array) {
            String lineJoin = array.getString(0);
            context2d.setLineJoin(lineJoin);
        }

        private Object getLineJoin(JSObject object, JSArray array) {
            return context2d.getLineJoin();
        }

        private void setMiterLimit(JSObject object, JSArray array) {
            float miter = (float) array.getDouble(0);
            context2d.setMiterLimit(miter);
        }

        private Object getMiterLimit(JSObject object, JSArray array) {
            return context2d.getMiterLimit();
        }

        private void setLineDashOffset(JSObject object, JSArray array) {
            float offset = (float) array.getDouble(0);
            context2d.setLineDashOffset(offset);
        }

        private Object getLineDashOffset(JSObject object, JSArray array) {
            return context2d.getLineDashOffset();
        }

        private void setShadowOffsetX(JSObject object, JSArray array) {
            float offset = (float) array.getDouble(0);
            context2d.setShadowOffsetX(offset);
        }

        private Object getShadowOffsetX(JSObject object, JSArray array) {
            return context2d.getShadowOffsetX();
        }

        private void setShadowOffsetY(JSObject object, JSArray array) {
            float offset = (float) array.getDouble(0);
            context2d.setShadowOffsetY(offset);
        }

        private Object getShadowOffsetY(JSObject object, JSArray array) {
            return context2d.getShadowOffsetY();
        }

        private void setShadowBlur(JSObject object, JSArray array) {
            float blur = (float) array.getDouble(0);
            context2d.setShadowBlur(blur);
        }

        private Object getShadowBlur(JSObject object, JSArray array) {
            return context2d.getShadowBlur();
        }

        private void setShadowColor(JSObject object, JSArray array) {
            String shadowColor = array.getString(0);
            context2d.setShadowColor(shadowColor);
        }

        private Object getShadowColor(JSObject object, JSArray array) {
            return context2d.getShadowColor();
        }

        private void setGlobalCompositeOperation(JSObject object, JSArray array) {
            String globalCompositeOperation = array.getString(0);
            context2d.setGlobalCompositeOperation(globalCompositeOperation);
        }

        private Object getGlobalCompositeOperation(JSObject object, JSArray array) {
            return context2d.getGlobalCompositeOperation();
        }

        private void setFont(JSObject object, JSArray array) {
            String fontDesc = array.getString(0);
            context2d.setFont(fontDesc);
        }

        private Object getFont(JSObject object, JSArray array) {
            return context2d.getFont();
        }

        private void setTextAlign(JSObject object, JSArray array) {
            String textAlign = array.getString(0);
            context2d.setTextAlign(textAlign);
        }

        private Object getTextAlign(JSObject object, JSArray array) {
            return context2d.getTextAlign();
        }

        private void setTextBaseline(JSObject object, JSArray array) {
            String textBaseline = array.getString(0);
            context2d.setTextBaseline(textBaseline);
        }

        private Object getTextBaseline(JSObject object, JSArray array) {
            return context2d.getTextBaseline();
        }

        private void setDirection(JSObject object, JSArray array) {
            String direction = array.getString(0);
            context2d.setDirection(direction);
        }

        private Object getDirection(JSObject object, JSArray array) {
            return context2d.getDirection();
        }

        /**
         * The four values at indices 0 to 3 are x, y, width and height, held as int; fillRect and
         * strokeRect read the same layout.
         */
        private void clearRect(JSObject object, JSArray array) {
            int x = array.a0(0);
            int y = array.a0(1);
            int width = array.a0(2);
            int height = array.a0(3);
            context2d.clearRect(x, y, width, height);
        }

        private void fillRect(JSObject object, JSArray array) {
            int x = array.a0(0);
            int y = array.a0(1);
            int width = array.a0(2);
            int height = array.a0(3);
            context2d.fillRect(x, y, width, height);
        }

        private void save(JSObject object, JSArray array) {
            context2d.save();
        }

        private void restore(JSObject object, JSArray array) {
            context2d.restore();
        }

        private void strokeRect(JSObject object, JSArray array) {
            int x = array.a0(0);
            int y = array.a0(1);
            int width = array.a0(2);
            int height = array.a0(3);
            context2d.strokeRect(x, y, width, height);
        }

        /**
         * The text is at index 0, with x and y at indices 1 and 2. Index 3 is read as maxWidth,
         * and the wrapped variant used, only when c0 equals 4. For example, ("Hi", 10, 20, 100)
         * goes to fillTextWrapped with maxWidth 100, while ("Hi", 10, 20) or any other c0 value
         * goes to fillText and ignores extra elements.
         */
        private void fillText(JSObject object, JSArray array) {
            String text = array.getString(0);
            int x = array.a0(1);
            int y = array.a0(2);
            if (array.c0() == 4) {
                int maxWidth = array.a0(3);
                context2d.fillTextWrapped(text, x, y, maxWidth);
            } else {
                context2d.fillText(text, x, y);
            }
        }

        /**
         * Branches the same way as fillText: c0 equal to 4 selects strokeTextWrapped with index 3
         * as maxWidth, and anything else selects strokeText.
         */
        private void strokeText(JSObject object, JSArray array) {
            String text = array.getString(0);
            int x = array.a0(1);
            int y = array.a0(2);
            if (array.c0() == 4) {
                int maxWidth = array.a0(3);
                context2d.strokeTextWrapped(text, x, y, maxWidth);
            } else {
                context2d.strokeText(text, x, y);
            }
        }

        /**
         * Both factors are narrowed to float, so scale(2, 0.5) reaches context2d as 2f and 0.5f.
         */
        private void scale(JSObject object, JSArray array) {
            float x = (float) array.getDouble(0);
            float y = (float) array.getDouble(1);
            context2d.scale(x, y);
        }

        private void beginPath(JSObject object, JSArray array) {
            context2d.beginPath();
        }

        private void closePath(JSObject object, JSArray array) {
            context2d.closePath();
        }

        private void fill(JSObject object, JSArray array) {
            context2d.fill();
        }

        /**
         * Reads the center x, center y and radius at indices 0 to 2 as int and the two angles at
         * indices 3 and 4; later elements are not read.
         */
        private void arc(JSObject object, JSArray array) {
            int centerPointX = array.a0(0);
            int centerPointY = array.a0(1);
            int r = array.a0(2);
            // angles arrive in radians and are passed on in degrees
            float toAngle = (float) (array.getDouble(3) / Math.PI * 180);
            float moveToAngle = (float) (array.getDouble(4) / Math.PI * 180);
            // Worked example: angles 0 and Math.PI / 2 arrive as 0.0 and about 1.5708 and reach
            // context2d.arc as 0f and 90f, while Math.PI would give 180f.
            context2d.arc(centerPointX, centerPointY, r, toAngle, moveToAngle);
        }

        private void moveTo(JSObject object, JSArray array) {
            int x = array.a0(0);
            int y = array.a0(1);
            context2d.moveTo(x, y);
        }

        private void lineTo(JSObject object, JSArray array) {
            int x = array.a0(0);
            int y = array.a0(1);
            context2d.lineTo(x, y);
        }

        private void stroke(JSObject object, JSArray array) {
            context2d.stroke();
        }

        // Transform
        private void setTransform(JSObject object, JSArray array) {
            // The six values a to f sit at indices 0 to 5 in that order and are narrowed to float,
            // so setTransform(1, 0, 0, 1, 10, 20) reaches context2d as those six floats.
            float a = (float) array.getDouble(0);
            float b = (float) array.getDouble(1);
            float c = (float) array.getDouble(2);
            float d = (float) array.getDouble(3);
            float e = (float) array.getDouble(4);
            float f = (float) array.getDouble(5);
            context2d.setTransform(a, b, c, d, e, f);
        }

        /**
         * Reads the same six indices as setTransform; only the context2d method that receives them
         * differs.
         */
        private void transform(JSObject object, JSArray array) {
            float a = (float) array.getDouble(0);
            float b = (float) array.getDouble(1);
            float c = (float) array.getDouble(2);
            float d = (float) array.getDouble(3);
            float e = (float) array.getDouble(4);
            float f = (float) array.getDouble(5);
            context2d.transform(a, b, c, d, e, f);
        }

        /**
         * dx is read from index 0 and dy from index 1, both narrowed to float.
         */
        private void translate(JSObject object, JSArray array) {
            float dx = (float) array.getDouble(0);
            float dy = (float) array.getDouble(1);
            context2d.translate(dx, dy);
        }

        /**
         * The angle at index 0 is forwarded as given, with none of the radian-to-degree conversion
         * that arc performs, so rotate(Math.PI) reaches context2d as about 3.14159f.
         */
        private void rotate(JSObject object, JSArray array) {
            float rotate = (float) array.getDouble(0);
            context2d.rotate(rotate);
        }

        /**
         * Registered through B because it returns the result of context2d.measureText for the
         * string at index 0.
         */
        private Object measureText(JSObject object, JSArray array) {
            String text = array.getString(0);
            return context2d.measureText(text);
        }

        /**
         * Only a string at index 0 is read and passed on as the rule; no path object is taken.
         */
        private void clip(JSObject object, JSArray array) {
            String rule = array.getString(0);
            context2d.clip(rule);
        }

        // the argument count (3, 5 or 9) selects the drawImage variant
        private void drawImage(JSObject object, JSArray array) {
            // Whatever R gives for index 0 is cast to ImageModule.Image, so a value of another
            // type throws ClassCastException before anything is drawn. Every variant reads x and y
            // from indices 1 and 2.
            ImageModule.Image img = (ImageModule.Image) array.R(0);
            int x = array.a0(1);
            int y = array.a0(2);
            // With 5 values, indices 3 and 4 are the width and height. With 9, the variables named
            // sWidth, sHeight, dx, dy, dWidth and dHeight take indices 3 to 8, so (img, 0, 0, 32,
            // 32, 100, 50, 64, 64) passes a source origin of (0, 0), a source size of 32x32, a
            // destination of (100, 50) and a size of 64x64 in that order. Any c0 other than 3, 5
            // or 9 draws nothing.
            if (array.c0() == 3) {
                this.context2d.drawImage(img, x, y);
            } else if (array.c0() == 5) {
                int width = array.a0(3);
                int height = array.a0(4);
                this.context2d.drawImage(img, x, y, width, height);
            } else if (array.c0() == 9) {
                int sWidth = array.a0(3);
                int sHeight = array.a0(4);
                int dx = array.a0(5);
                int dy = array.a0(6);
                int dWidth = array.a0(7);
                int dHeight = array.a0(8);
                this.context2d.drawImage(img, x, y, sWidth, sHeight, dx, dy, dWidth, dHeight);
            }

        }

        /**
         * Attaches one lambda per operation to jsObject, each under the name of the private method
         * it calls and forwarding its own object and array unchanged. Each lambda captures this
         * wrapper, so calls on the JS object reach this instance's context2d. Every method that
         * returns a value, meaning the getters and measureText, goes through B, and every void
         * method goes through D.
         */
        public final void registerFunctions() {
            this.jsObject.D((object, array) -> setStrokeStyle(object, array), "setStrokeStyle");
            this.jsObject.B((object, array) -> getStrokeStyle(object, array), "getStrokeStyle");

            this.jsObject.D((object, array) -> setFillStyle(object, array), "setFillStyle");
            this.jsObject.B((object, array) -> getFillStyle(object, array), "getFillStyle");

            this.jsObject.D((object, array) -> setGlobalAlpha(object, array), "setGlobalAlpha");
            this.jsObject.B((object, array) -> getGlobalAlpha(object, array), "getGlobalAlpha");

            this.jsObject.D((object, array) -> setLineWidth(object, array), "setLineWidth");
            this.jsObject.B((object, array) -> getLineWidth(object, array), "getLineWidth");

            this.jsObject.D((object, array) -> setLineCap(object, array), "setLineCap");
            this.jsObject.B((object, array) -> getLineCap(object, array), "getLineCap");

            this.jsObject.D((object, array) -> setLineJoin(object, array), "setLineJoin");
            this.jsObject.B((object, array) -> getLineJoin(object, array), "getLineJoin");

            this.jsObject.D((object, array) -> setMiterLimit(object, array), "setMiterLimit");
            this.jsObject.B((object, array) -> getMiterLimit(object, array), "getMiterLimit");

            this.jsObject.D((object, array) -> setLineDashOffset(object, array), "setLineDashOffset");
            this.jsObject.B((object, array) -> getLineDashOffset(object, array), "getLineDashOffset");

            this.jsObject.D((object, array) -> setShadowOffsetX(object, array), "setShadowOffsetX");
            this.jsObject.B((object, array) -> getShadowOffsetX(object, array), "getShadowOffsetX");

            this.jsObject.D((object, array) -> setShadowOffsetY(object, array), "setShadowOffsetY");
            this.jsObject.B((object, array) -> getShadowOffsetY(object, array), "getShadowOffsetY");

            this.jsObject.D((object, array) -> setShadowBlur(object, array), "setShadowBlur");
            this.jsObject.B((object, array) -> getShadowBlur(object, array), "getShadowBlur");

            this.jsObject.D((object, array) -> setShadowColor(object, array), "setShadowColor");
            this.jsObject.B((object, array) -> getShadowColor(object, array), "getShadowColor");

            this.jsObject.D((object, array) -> setGlobalCompositeOperation(object, array), "setGlobalCompositeOperation");
            this.jsObject.B((object, array) -> getGlobalCompositeOperation(object, array), "getGlobalCompositeOperation");

            this.jsObject.D((object, array) -> setFont(object, array), "setFont");
            this.jsObject.B((object, array) -> getFont(object, array), "getFont");

            this.jsObject.D((object, array) -> setTextAlign(object, array), "setTextAlign");
            this.jsObject.B((object, array) -> getTextAlign(object, array), "getTextAlign");

            this.jsObject.D((object, array) -> setTextBaseline(object, array), "setTextBaseline");
            this.jsObject.B((object, array) -> getTextBaseline(object, array), "getTextBaseline");

            this.jsObject.D((object, array) -> setDirection(object, array), "setDirection");
            this.jsObject.B((object, array) -> getDirection(object, array), "getDirection");

            // Rectangle, state and text operations, all void.
            this.jsObject.D((object, array) -> clearRect(object, array), "clearRect");
            this.jsObject.D((object, array) -> fillRect(object, array), "fillRect");
            this.jsObject.D((object, array) -> save(object, array), "save");
            this.jsObject.D((object, array) -> restore(object, array), "restore");
            this.jsObject.D((object, array) -> strokeRect(object, array), "strokeRect");
            this.jsObject.D((object, array) -> fillText(object, array), "fillText");
            this.jsObject.D((object, array) -> strokeText(object, array), "strokeText");

            // Path operations, all void.
            this.jsObject.D((object, array) -> scale(object, array), "scale");
            this.jsObject.D((object, array) -> beginPath(object, array), "beginPath");
            this.jsObject.D((object, array) -> closePath(object, array), "closePath");
            this.jsObject.D((object, array) -> fill(object, array), "fill");
            this.jsObject.D((object, array) -> arc(object, array), "arc");
            this.jsObject.D((object, array) -> moveTo(object, array), "moveTo");
            this.jsObject.D((object, array) -> lineTo(object, array), "lineTo");
            this.jsObject.D((object, array) -> stroke(object, array), "stroke");

            // Transform operations, followed by measureText, which returns a value, and then clip.
            this.jsObject.D((object, array) -> setTransform(object, array), "setTransform");
            this.jsObject.D((object, array) -> transform(object, array), "transform");
            this.jsObject.D((object, array) -> translate(object, array), "translate");
            this.jsObject.D((object, array) -> rotate(object, array), "rotate");
            this.jsObject.B((object, array) -> measureText(object, array), "measureText");
            this.jsObject.D((object, array) -> clip(object, array), "clip");
            // draw
            this.jsObject.D((object, array) -> drawImage(object, array), "drawImage");

        }
    }

}
