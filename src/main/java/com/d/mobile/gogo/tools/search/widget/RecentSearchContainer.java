/*
 * Shows recent searches as a non-draggable flow of text chips with a clear icon. setFlowData
 * replaces the chips with the given strings, and the adapter binds each string to an item view and
 * reports taps through onRecentSearchSelected. The clear icon's click goes through onClick, which
 * routes it through SingleClickAspect as an AspectJ join point. If the aspect proceeds,
 * handleClick empties the flow and calls onClearRecentSearch. Both callbacks go to the single
 * stateChangeListener.
 */
package com.d.mobile.gogo.tools.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.aop.SingleClick;
import com.pelrotia.zhiqiu.common.aop.SingleClickAspect;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class RecentSearchContainer extends FrameLayout implements View.OnClickListener {

    /**
     * Static description of the onClick(View) execution, built once by the static initializer
     * before any click can arrive.
     */
    public static JoinPoint.StaticPart clickJoinPoint = null;

    /**
     * onClick 上 @SingleClick 注解的缓存
     */
    public static Annotation clickAnnotation;

    public DragFlowLayout flowLayout;

    /**
     * Read when a click happens, so setting it after items are bound still takes effect; null
     * silences both events.
     */
    public OnRecentSearchStateChangeListener stateChangeListener;

    static {
        initJoinPoints();
    }

    public RecentSearchContainer(Context context) {
        this(context, null);
    }

    public RecentSearchContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("RecentSearchContainer.java", RecentSearchContainer.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.d.mobile.gogo.tools.search.widget.RecentSearchContainer",
                        "android.view.View", "v", "", "void"), 88);
    }

    /**
     * Only the clear icon is registered with this listener, but the id check keeps any other view
     * from clearing the list. The chips are emptied before the listener is told, so the view is
     * already cleared when onClearRecentSearch runs.
     */
    public static final void handleClick(RecentSearchContainer container, View v, JoinPoint point) {
        if (v.getId() == R.id.image_clear_recent_search) {
            container.setFlowData(new ArrayList<>());

            if (container.stateChangeListener != null) {
                container.stateChangeListener.onClearRecentSearch();
            }
        }
    }

    public final void initViews() {
        // Inflated with attachToRoot true, so the returned view is this container and the lookups
        // below search its new children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_search_container, this, true);
        v.findViewById(R.id.image_clear_recent_search).setOnClickListener(this);

        flowLayout = v.findViewById(R.id.drag_flow);
        // Dragging is turned off, so the drag flow layout only lays out and shows the chips.
        flowLayout.setDraggable(false);
        // Each string in the list becomes one item view from item_recent_search_flow, bound by
        // onBindData.
        flowLayout.setDragAdapter(new DragAdapter<String>() {

            @Override
            public int getItemLayoutId() {
                return R.layout.item_recent_search_flow;
            }

            @NonNull
            @Override
            public String getData(View view) {
                // Returns the tag set in onBindData, which is the item string bound to this view.
                return (String) view.getTag();
            }

            @Override
            public void onBindData(View view, int position, String item) {
                TextView textview = view.findViewById(R.id.text_content);
                // The tag lets getData recover the item from the view later.
                view.setTag(item);
                textview.setText(item);
                // The lambda captures this item's string, so a tap reports the text bound to that
                // view.
                view.setOnClickListener((v) -> {
                    notifyItemClicked(item, v);
                });
            }

            private void notifyItemClicked(String name, View v) {
                VdsAgent.lambdaOnClick(v);
                if (stateChangeListener != null) {
                    stateChangeListener.onRecentSearchSelected(name);
                }
            }
        });
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View v) {
        try {
            VdsAgent.onClick(this, v);
            // A new join point per click, with this container as target and the tapped view as its
            // only argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices read in ClickClosure.run:
            // container, view, join point.
            Object[] state = {this, v, point};
            // The closure carries the click state; handleClick runs only if aroundSingleClick
            // proceeds.
            ProceedingJoinPoint proceedingPoint = new ClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            // The annotation is read by reflection on the first click and cached in the static
            // field for later clicks.
            if (annotation == null) {
                annotation = RecentSearchContainer.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from reflection or the aspect without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 设置flow layout中展示的数据
     */
    public void setFlowData(List<String> data) {
        // Existing chips are removed before the new data is added, so each call replaces the chips
        // instead of appending to them; an empty list, as the clear icon passes, leaves the flow
        // empty.
        flowLayout.removeAllViews();
        if (flowLayout != null) {
            flowLayout.getDragItemManager().addItems(data);
            flowLayout.finishDrag();
        }
    }

    public void setOnRecentSearchStateChangeListener(OnRecentSearchStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    /**
     * 不经包装地重新抛出任意异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class ClickClosure extends AroundClosure {
        public ClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] arg) {
            Object[] state = this.state;
            // The run argument is ignored; the container, view and join point come from the state
            // array in that order.
            RecentSearchContainer.handleClick((RecentSearchContainer) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
