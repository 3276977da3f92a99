/*
 * Drives RecyclerViewAdapter under Robolectric with two small models and reads the results back
 * from real, laid-out holders. TextModel shows its text in the platform one-line list item and
 * keeps the first payload passed to its payload bind. OtherModel differs only in returning an
 * anonymous CementViewHolder subclass. Each test fills the adapter before attaching it, then
 * measures and lays out a fixed-size frame so that findViewHolderForAdapterPosition has holders to
 * return.
 */
package com.talvetra.framework.cement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The model adapter every list screen uses: rows keep the order of the model operations, each
 * model class gets its own holder, and a payload change reaches bindData(holder, payloads).
 */
@RunWith(RobolectricTestRunner.class)
public class CementAdapterTest {

    static class TextModel extends CementModel<CementViewHolder> {
        final String text;
        /**
         * Overwritten on each payload bind with the first payload, or with null for an empty list;
         * the payload test reads it after a relayout.
         */
        Object lastPayload;

        TextModel(String text) {
            this.text = text;
        }

        @Override
        public int getLayoutRes() {
            // A platform layout whose root view is a single TextView, which is why bindData and
            // rowText can cast itemView directly.
            return android.R.layout.simple_list_item_1;
        }

        @NonNull
        @Override
        public CementAdapter.IViewHolderCreator<CementViewHolder> getViewHolderCreator() {
            return CementViewHolder::new;
        }

        @Override
        public void bindData(@NonNull CementViewHolder holder) {
            ((TextView) holder.itemView).setText(text);
        }

        @Override
        public void bindData(@NonNull CementViewHolder holder, java.util.List<Object> payloads) {
            // Recorded before the call to the superclass, so the payload is captured whatever that
            // call does with it.
            lastPayload = payloads.isEmpty() ? null : payloads.get(0);
            super.bindData(holder, payloads);
        }
    }

    static class OtherModel extends TextModel {
        OtherModel(String text) {
            super(text);
        }

        @NonNull
        @Override
        public CementAdapter.IViewHolderCreator<CementViewHolder> getViewHolderCreator() {
            // The empty anonymous body is enough to give this model's rows a holder class other
            // than CementViewHolder, which the first test checks at row 1.
            return view -> new CementViewHolder(view) {
            };
        }
    }

    private RecyclerView layout(RecyclerViewAdapter adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(list.getContext());
        // A RecyclerView creates and binds holders only after it has been measured and laid out; a
        // height of 2000 pixels leaves room for the few rows used here.
        parent.addView(list, 400, 2000);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 2000);
        return list;
    }

    private String rowText(RecyclerView list, int position) {
        // Works only for a laid-out row: a position with no holder gives null, and this line then
        // throws NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void rowsFollowTheModelOperations() {
        RecyclerViewAdapter adapter = new RecyclerViewAdapter();
        TextModel b = new TextModel("b");
        adapter.addModels(Arrays.asList(new TextModel("a"), b));
        adapter.insertModel(1, new OtherModel("x"));
        adapter.addModel(new TextModel("c"));
        // Trace: the list starts as a,b; inserting x at 1 gives a,x,b; adding c gives a,x,b,c;
        // removing b leaves a,x,c, the three rows checked below.
        adapter.removeModel(b);
        RecyclerView list = layout(adapter);

        assertEquals(3, adapter.getItemCount());
        assertEquals("a", rowText(list, 0));
        assertEquals("x", rowText(list, 1));
        assertEquals("c", rowText(list, 2));
        // Two model classes, two view types: the other model's row got its own holder class.
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1));
        assertTrue(list.findViewHolderForAdapterPosition(1).getClass() != CementViewHolder.class);
        assertSame(adapter.getModels().get(2), adapter.getModel(2));

        adapter.clearModels();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void payloadReachesTheModel() {
        RecyclerViewAdapter adapter = new RecyclerViewAdapter();
        TextModel a = new TextModel("a");
        adapter.addModel(a);
        RecyclerView list = layout(adapter);
        // The change is applied on the next layout pass, so the list is measured and laid out
        // again before the payload is checked.
        adapter.notifyModelChanged(a, "seat");
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        assertEquals("seat", a.lastPayload);
    }
}
