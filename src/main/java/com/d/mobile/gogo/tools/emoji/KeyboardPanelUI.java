/*
 * Builds the emoji keyboard inside a given FrameLayout: a six-column RecyclerView of emojis from
 * the CommentsEmoji.json list, plus a delete button placed at its bottom-right corner. Tapping an
 * emoji inserts its string into the MentionEditText, and tapping delete hands off to
 * EmojiKeyboardHelper.onDeleteClicked. The delete icon switches between its plain and selected
 * drawables as the edit text becomes empty or not.
 */
package com.d.mobile.gogo.tools.emoji;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.mvp.model.CommonItemEmojiModel;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonDividerItemDecoration;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.List;

public class KeyboardPanelUI {

    public static final KeyboardPanelUI INSTANCE = new KeyboardPanelUI();

    public static KeyboardPanelUI getInstance() {
        return INSTANCE;
    }

    public void buildEmojiPanel(FrameLayout parentView, MentionEditText editText) {
        // Earlier content is removed, so repeated calls replace the panel rather than stacking it.
        parentView.removeAllViews();

        RecyclerView recyclerView = new RecyclerView(GlobalConfig.getAppContext());
        RecyclerViewAdapter adapter = new RecyclerViewAdapter();
        recyclerView.setItemAnimator(null);
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, ViewUtils.dp2px(15.0F), 0, 0);
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(RecyclerView.VERTICAL, ViewUtils.dp2px(18.0F)));

        GridLayoutManager layoutManager = new GridLayoutManager(GlobalConfig.getAppContext(), 6);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        View buttonLayout = ViewUtils.inflate(R.layout.emoji_button_layout);
        View emojiDeleteLayout = buttonLayout.findViewById(R.id.emoji_delete);
        ImageView emoji_delete = buttonLayout.findViewById(R.id.emoji_delete_icon);
        // The icon starts selected only when the edit text already holds text; the listener below
        // keeps it in step afterwards.
        if (!editText.getInputText().isEmpty()){
            emoji_delete.setImageResource(R.drawable.emoji_delete_selected);
        }
        // A new listener is added on every call and none is removed, so the edit text gains one
        // per built panel.
        editText.addTextChangedListener(new SimpleTextChangedListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0){
                    emoji_delete.setImageResource(R.drawable.emoji_delete);
                }else {
                    emoji_delete.setImageResource(R.drawable.emoji_delete_selected);
                }
            }
        });
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewUtils.dp2px(72.0F), ViewUtils.dp2px(48.0F));
        layoutParam.gravity = Gravity.END | Gravity.BOTTOM;
        // Raw pixel margins, unlike the dp-converted width and height above.
        layoutParam.rightMargin = 42;
        layoutParam.bottomMargin = 92;
        buttonLayout.setLayoutParams(layoutParam);

        emojiDeleteLayout.findViewById(R.id.emoji_delete).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            EmojiKeyboardHelper.getInstance().onDeleteClicked(editText);
        });

        // false selects the asset list in file order; blank entries are skipped below.
        List<String> emojiList = EmojiHelper.getInstance().getEmojiList(false);
        for (String s : emojiList) {
            if (TextUtils.isEmpty(s)){
                continue;
            }
            CommonItemEmojiModel itemEmojiModel = new CommonItemEmojiModel(false,s);
            itemEmojiModel.setCallback(emojiStr -> {
                // Insertion is refused once the text reaches 500 chars, but the check comes before
                // inserting, so a four-char tag added at 499 chars still goes in and leaves 503.
                if (editText.getText().toString().length() >= 500){
                    return;
                }
                editText.insertText(emojiStr);
            });
            adapter.addModel(itemEmojiModel);
        }

        // Adds a blank item with no top margin and height 38 as the last grid entry, after every
        // emoji.
        EmptyViewModel emptyViewModel = EmptyViewModel.create();
        emptyViewModel.setTopMargin(0);
        emptyViewModel.setHeight(38);
        adapter.addModel(emptyViewModel);

        parentView.addView(recyclerView);
        parentView.addView(emojiDeleteLayout);
    }

}
