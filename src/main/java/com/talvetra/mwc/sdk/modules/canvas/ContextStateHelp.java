/*
 * Pairs the drawing context's own state with the native canvas: save pushes a snapshot and then
 * saves the canvas, and restore undoes both together.
 */
package com.talvetra.mwc.sdk.modules.canvas;

/**
 * @Description ContextStateHelp 用来保存和恢复 Canvas 的状态
 */
public class ContextStateHelp {

    public final CanvasRenderingContext2D context;
    public final CanvasContextStack<CanvasContextState> contextStack = new CanvasContextStack<>();

    public ContextStateHelp(CanvasRenderingContext2D context) {
        this.context = context;
    }

    public void restore() {
        // A restore with nothing saved is ignored, so each canvas restore matches an earlier save
        // here.
        if (!contextStack.isEmpty()) {
            context.canvas.restore();
            contextStack.pop().applyTo(context);
        }
    }

    public void save() {
        CanvasContextState contextState = new CanvasContextState();
        contextState.loadFrom(context);
        contextStack.push(contextState);
        context.canvas.save();
    }
}
