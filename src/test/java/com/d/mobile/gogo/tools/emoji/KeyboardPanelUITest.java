/*
 * Builds the emoji panel for a MentionEditText and drives it through the first emoji model's
 * callback and the panel's delete key. The input starts as "hi" with the cursor at the end:
 * inserting the emoji appends it, and one delete removes the whole emoji. With the input filled to
 * 500 characters, a further emoji leaves the text unchanged.
 */
package com.d.mobile.gogo.tools.emoji;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.discord.home.mvp.model.CommonItemEmojiModel;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The chat's emoji panel: a tapped emoji goes into the input at the cursor, the panel's delete key
 * takes it back whole, and an input at its 500-character limit takes no more.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelUITest {

    @Test
    public void emojiGoesInUpToTheLimitAndTheDeleteKeyTakesItBack() {
        // What the app's start hands to the base library.
        GlobalConfig.appContext = RuntimeEnvironment.getApplication();
        // RR gets the same application context.
        RR.setAppContext(RuntimeEnvironment.getApplication());
        // AppCompat widgets need an AppCompat theme, so the views are inflated through this
        // wrapper.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        FrameLayout panel = new FrameLayout(context);
        MentionEditText input = new MentionEditText(context);

        KeyboardPanelUI.getInstance().buildEmojiPanel(panel, input);
        // The panel's first child is the emoji grid, and its first model is the emoji used
        // throughout.
        RecyclerViewAdapter grid = (RecyclerViewAdapter) ((RecyclerView) panel.getChildAt(0)).getAdapter();
        CommonItemEmojiModel emoji = (CommonItemEmojiModel) grid.getModels().get(0);
        input.setText("hi");
        // The cursor is at index 2, the end of "hi", so the emoji is expected right after it.
        input.setSelection(2);
        emoji.callback.onResult(emoji.content);
        assertEquals("hi" + emoji.content, input.getText().toString());

        // The panel's second child is the delete key. One click removes the emoji's full content
        // and leaves "hi".
        panel.getChildAt(1).performClick();
        assertEquals("hi", input.getText().toString());

        String full = String.join("", Collections.nCopies(500, "a"));
        input.setText(full);
        // With the cursor at 500, the input is at its limit, so the emoji must not be added.
        input.setSelection(500);
        emoji.callback.onResult(emoji.content);
        assertEquals(full, input.getText().toString());
    }
}
