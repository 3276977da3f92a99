/*
 * Checks the data binding classes against inflated layouts in three ways: one app layout bound by
 * hand, the base library's mapper, and every layout listed in both mappers' lookup tables. Views
 * are inflated through one inflater under an AppCompat theme. The last test reads each binding's
 * view, nested binding and stub fields by reflection and gathers every unset field or inflate
 * failure into one report.
 */
package com.d.mobile.gogo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.DataBinderMapperImpl;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Processed layouts against their generated bindings: the root tag, binding_N tags and view ids
 * put each view in the field the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * The inflater's context carries an AppCompat theme, so layouts whose views read AppCompat
     * theme attributes can inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light));

    @Before
    public void setUp() {
        // The application context the app's start hands to the base library: the title bars load
        // their resources through it.
        GlobalConfig.appContext = RuntimeEnvironment.getApplication();
        // RR is given the same application context, so resources it resolves come from this app.
        RR.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void idsAndBindingTagsFillTheAudioRoomFields() {
        View root = inflater.inflate(R.layout.activity_audio_room, null);
        // The binding is built directly from the inflated root, with no component.
        ActivityAudioRoomBinding binding = new ActivityAudioRoomBindingImpl(null, root);

        assertSame(root, binding.rootLayout);
        assertEquals(R.id.title_bar, binding.titleBar.getId());
        assertEquals(R.id.live_room_seat_container, binding.seatList.getId());
        assertEquals(R.id.live_room_apply_join, binding.btnLink.getId());
        assertEquals(R.id.link_state_text, binding.tvLinkState.getId());
        assertEquals(R.id.bottom_container, binding.bottomBar.getId());
        // The tagged container (binding_1) holds the title bar; binding clears the tags it used.
        assertSame(binding.titleBar.getParent(), ((ActivityAudioRoomBindingImpl) binding).mboundView1);
        // Neither the tagged container nor the root keeps its tag once the binding has read it.
        assertNull(((ActivityAudioRoomBindingImpl) binding).mboundView1.getTag());
        assertNull(root.getTag());
    }

    @Test
    public void baseLibraryMapperBindsByLayoutAndChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View row = inflater.inflate(R.layout.item_preference_normal, null);
        ItemPreferenceNormalBinding binding = (ItemPreferenceNormalBinding)
                mapper.getDataBinder(null, row, R.layout.item_preference_normal);
        assertEquals(R.id.title_view, binding.titleView.getId());
        assertEquals(R.id.summary_view, binding.summaryView.getId());
        assertEquals(R.id.icon_view, binding.iconView.getId());
        // The root tag string maps back to the layout id.
        assertEquals(R.layout.item_preference_normal,
                mapper.getLayoutId("layout/item_preference_normal_0"));

        // A view of another layout under this layout id is refused, not bound field by field.
        View other = inflater.inflate(R.layout.item_preference_category, null);
        try {
            // A row inflated from another layout is passed under this layout's id and must be
            // rejected.
            mapper.getDataBinder(null, other, R.layout.item_preference_normal);
            throw new AssertionError("bound a view of another layout");
        } catch (IllegalArgumentException expected) {
            // The error message names the layout that was expected.
            assertTrue(expected.getMessage().contains("item_preference_normal"));
        }
    }

    /**
     * Every layout the two mappers know inflates through DataBindingUtil into its binding, with
     * each view, included binding and stub field of the binding filled.
     */
    @Test
    public void everyMappedLayoutBindsAllItsFields() throws Exception {
        // Faults are collected rather than thrown, so one run lists every broken layout and field.
        List<String> faults = new ArrayList<>();
        for (SparseIntArray lookup : new SparseIntArray[]{
                com.d.mobile.gogo.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP, DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP}) {
            for (int i = 0; i < lookup.size(); i++) {
                int layout = lookup.keyAt(i);
                // The resource name labels each fault.
                String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
                    // Walks from the generated class up through its binding superclass, stopping
                    // before ViewDataBinding, so fields declared at either level are checked but
                    // not the base class's own.
                    for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                        for (Field field : type.getDeclaredFields()) {
                            // Only instance fields holding a view, a nested binding or a stub
                            // proxy are checked.
                            if (!Modifier.isStatic(field.getModifiers()) && (View.class.isAssignableFrom(field.getType())
                                    || ViewDataBinding.class.isAssignableFrom(field.getType()) || field.getType() == ViewStubProxy.class)) {
                                // Access is opened because generated fields may not be public.
                                field.setAccessible(true);
                                if (field.get(binding) == null) {
                                    faults.add(name + "." + field.getName());
                                }
                            }
                        }
                    }
                } catch (Exception | Error e) {
                    // Errors are caught as well as exceptions, so one layout that fails to inflate
                    // or bind is recorded and the loop goes on.
                    faults.add(name + ": " + e);
                }
            }
        }
        // Comparing against an empty string prints the whole fault list when any fault exists.
        assertEquals("", String.join("\n", faults));
    }
}
