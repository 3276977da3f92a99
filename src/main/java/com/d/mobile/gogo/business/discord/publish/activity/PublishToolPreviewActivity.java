/*
 * Runs a screen for writing a new feed post or re-editing an existing one: a title field, a text
 * editor, and a three-column image grid whose last entry in mediaList is an add item. Launch data
 * comes either from intent extras (re-edit) or from static fields that launchPreview fills before
 * starting the activity. onCreate reads that data and then lets loadDraft overlay any draft saved
 * for channelId. The grid adapter, the drag callback, toMediaMap and the delete paths all share
 * and change mediaList in place. Leaving goes through checkPublishableContent to a dialog that
 * saves or removes the draft. Publishing either goes to the presenter or stores a non-draft entry
 * and posts feed_publish_start.
 */
package com.d.mobile.gogo.business.discord.publish.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.publish.adapter.ItemImageAdapter;
import com.d.mobile.gogo.business.discord.publish.manager.CustomGridLayoutManager;
import com.d.mobile.gogo.business.discord.publish.mvp.presenter.PublishToolPreviewPresenter;
import com.d.mobile.gogo.business.discord.publish.mvp.view.PublishToolPreview;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.ActivityPublishToolPreviewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.emoji.KeyboardPanelUI;
import com.d.mobile.gogo.tools.media.ItemPreparePublishData;
import com.d.mobile.gogo.tools.media.ItemPublishState;
import com.d.mobile.gogo.tools.media.MediaKey;
import com.d.mobile.gogo.tools.media.PublishType;
import com.d.mobile.gogo.tools.persistence.provider.DraftFeedDataProvider;
import com.d.utils.Metrics;
import com.google.gson.internal.LinkedTreeMap;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.imagepreview.enitity.DeleteImageEvent;
import com.pelrotia.zhiqiu.common.aop.Permissions;
import com.pelrotia.zhiqiu.common.aop.PermissionsAspect;
import com.pelrotia.zhiqiu.common.ui.hepler.SoftKeyboardStateHelper;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBarClickListener;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public class PublishToolPreviewActivity extends BaseMVPCheckActivity<PublishToolPreviewPresenter, ActivityPublishToolPreviewBinding> implements PublishToolPreview {

    /**
     * These are static so that values set by launchPreview, before any instance exists, can be
     * read by the next onCreate. Every instance shares them, and each launch or re-edit overwrites
     * them. channelId is also the key under which drafts are stored and looked up.
     */
    private static String discordId;
    private static String channelId;
    private static String feedId;

    /**
     * Shown as the left title of the title bar; only launchPreview assigns it, so the re-edit
     * branch keeps whatever value is already there.
     */
    private static String title;

    /**
     * Media handed over by launchPreview. onCreate reads it once and then sets it back to null, so
     * a later onCreate cannot apply it again.
     */
    private static SendImageListMessageEntity pendingMediaEntity;
    /**
     * 发布类型
     */
    private String publishType;
    /**
     * 全部图片
     */
    private List<ItemCommonFeedEntity.ItemMedia> mediaList;
    /**
     * 整个文本流程
     */
    private List<MentionEditText> mentionEditors = new ArrayList<>();
    /**
     * 当前操作的EditText
     */
    private MentionEditText currentEditText;

    /**
     * Replaced on every setupImageRecycler call; the drag callback reads the field each time, so
     * it works on the current adapter.
     */
    private ItemImageAdapter imageAdapter;

    private CustomGridLayoutManager gridLayoutManager;

    /**
     * True from openEditorPanel until hideDeleteArea. While it is true, onKeyboardClosed keeps the
     * bottom bar and content visible, because the emoji panel has taken the keyboard's place.
     */
    private boolean editorPanelOpen;

    /**
     * The only input to updatePublishButtonStyle; every code path that changes it is followed by a
     * publishButtonStyleChange call.
     */
    private boolean hasTitle;
    private boolean hasDraftContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_tool_preview;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title bar's left button: ask about the draft only when a title or a
        // picture exists, otherwise just close.
        if (checkPublishableContent()) {
            showSaveDraftDialog();
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A discordId extra selects re-edit mode; without it the screen starts a new post.
        if (intent.getStringExtra("discordId") != null) {
            //reEdit
            publishType = "feed_publish_type_modify";
            // hasTitle is set by hand here because the title watcher is only attached further
            // down, so this setText does not reach it.
            binding.feedTitleEditText.setText(intent.getStringExtra("title"));
            hasTitle = true;

            // These overwrite any values a previous launchPreview left in the static fields.
            discordId = intent.getStringExtra("discordId");
            channelId = intent.getStringExtra("channelId");
            feedId = intent.getStringExtra("feedId");

            addMentionEditor(intent.getStringExtra("content"));
            // Gson turns each JSON object in a raw List into a LinkedTreeMap and each number into
            // a Double. Each element is passed through fastjson to build an ItemMedia, and then ht
            // and wt are read separately. For example, ht 720 arrives as 720.0, becomes the string
            // "720.0", and is cut to the int 720.
            List items = GsonUtils.fromJson(intent.getStringExtra("images"), List.class);

            List<ItemCommonFeedEntity.ItemMedia> mediaList = new ArrayList<>();
            // If the images extra parses to null, the mediaList field is not assigned and the grid
            // is not built here.
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    ItemCommonFeedEntity.ItemMedia media = JSON.parseObject(JSON.toJSONString(items.get(i)), ItemCommonFeedEntity.ItemMedia.class);
                    media.setHeight( (int) Double.parseDouble(String.valueOf(((LinkedTreeMap<?, ?>) items.get(i)).get("ht"))));
                    media.setWidth((int) Double.parseDouble(String.valueOf(((LinkedTreeMap<?, ?>) items.get(i)).get("wt"))));
                    mediaList.add(media);
                }
                this.mediaList = mediaList;
                refreshImageGrid();
            }

        } else {
            // A new post starts with one empty editor and an empty media list.
            publishType = "feed_publish_type_publish";
            addMentionEditor("");
            mediaList = new ArrayList<>();
            refreshImageGrid();
        }
        // Must run after an editor exists, because loadDraft writes draft text into child 0 of
        // inputLayout.
        loadDraft();
        ClickUtils.setClickListener(binding.bottomBinding.imageEmojiButton,
                this::onEditorClick);

        binding.titleBar.setRightButton(R.string.text_publish);

        binding.titleBar.setLeftTitle(title);

        binding.titleBar.setOnTitleBarClickListener(new SimpleTitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                if (checkPublishableContent()) {
                    showSaveDraftDialog();
                } else {
                    finish();
                }
            }

            @Override
            public void onRightClick(View v) {
                // Shadows the static title; this is the text typed in the title field.
                String title = binding.feedTitleEditText.getInputText();
                if (TextUtils.isEmpty(title.trim())) {
                    ToastUtils.showToast(R.string.text_title_not_Empty);
                } else {
                    // Only the first editor's text is published, trimmed; any extra editors are
                    // ignored.
                    String content = ((MentionEditText) binding.inputLayout.getChildAt(0)).getInputText().trim();
                    // Only re-edits publish from here, and only without the trailing add item of
                    // mediaList. New posts are stored through saveDraft without the
                    // draft state, then feed_publish_start is posted and the screen closes.
                    if (publishType.equals("feed_publish_type_modify")) {
                        // Example: mediaList [A, B, C, add] gives subList(0, 3) = [A, B, C]; a
                        // null or empty list publishes no media.
                        List<ItemCommonFeedEntity.ItemMedia> publishList = (mediaList == null || mediaList.isEmpty())
                                ? new ArrayList<>() : new ArrayList<>(mediaList.subList(0, mediaList.size() - 1));
                        presenter.publish(title, content, publishList, publishType);
                    } else {
                        // clearTarget false leaves the entry's state unset, unlike the dialog's
                        // save, which marks it as draft.
                        saveDraft(title, content, false);
                        LiveEventBus.get("feed_publish_start").post("feed_publish_start");
                        finish();
                    }
                }
            }
        });

        binding.feedTitleEditText.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String title = s.toString();
                // Uses the raw length, so a title of only spaces turns the button style on, while
                // the publish click trims it and shows the empty-title toast instead.
                hasTitle = title.length() > 0;
                publishButtonStyleChange();
                // The toast fires only when the length is exactly 20.
                if (s.length() == 20) {
                    ToastUtils.showText("已达到20字限制");
                }
            }
        });

        binding.feedTitleEditText.requestFocus();
        SoftInputUtils.showSoftInput(binding.feedTitleEditText);

        // Returns true for every Enter key event, both down and up, so Enter never reaches the
        // title field and the title cannot get a line break.
        binding.feedTitleEditText.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_ENTER);

        // Media from launchPreview replaces whatever loadDraft restored. clearExtraEditors then
        // rebuilds the grid around the new list.
        if (pendingMediaEntity != null) {
            mediaList = pendingMediaEntity.getMediaList();
            clearExtraEditors();
            pendingMediaEntity = null;
        }
        //检查当前content是否需要更新布局风格
        publishButtonStyleChange();

        // Observing with the activity as lifecycle owner ties the subscription to this screen.
        // Each event's position indexes mediaList.
        LiveEventBus.get(DeleteImageEvent.class.getSimpleName(), DeleteImageEvent.class).observe(this, this::onImageDeleteEvent);
    }

    /**
     * Registers the new editor in mentionEditors and in inputLayout, then attaches a keyboard
     * listener. When the keyboard opens, the listener makes this editor currentEditText and sizes
     * emojiContainer to the keyboard height, so swapping keyboard and emoji panel does not shift
     * the layout.
     */
    private void addMentionEditor(String content) {
        MentionEditText editText = createMentionEditText(content);
        mentionEditors.add(editText);
        binding.inputLayout.addView(editText);
        new SoftKeyboardStateHelper(editText).addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                currentEditText = editText;
                ((LinearLayout.LayoutParams) binding.emojiContainer.getLayoutParams()).height = keyboardHeight;
                // The focus listener is installed again on each keyboard open. It shows the bottom
                // bar only while this editor has focus.
                if (currentEditText.hasFocus()) {
                    binding.bottomBinding.getRoot().setVisibility(View.VISIBLE);
                }
                currentEditText.setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus) {
                        binding.bottomBinding.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.bottomBinding.getRoot().setVisibility(View.GONE);
                    }
                });
                // An open keyboard replaces the emoji panel, so the panel is hidden and
                // editorPanelOpen is cleared.
                hideDeleteArea();
            }

            @Override
            public void onKeyboardClosed() {
                // When the keyboard closed because the emoji panel opened, the bar and content
                // stay visible.
                if (!editorPanelOpen) {
                    binding.bottomBinding.getRoot().setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 清除之前的除第一个添加的editor以外的其他editor，用于添加新的图片
     */
    private void clearExtraEditors() {
        // Keeps child 0 only. With 3 children it removes indices 1 and 2; with a single child the
        // count is 0 and nothing is removed.
        binding.inputLayout.removeViews(1, binding.inputLayout.getChildCount() - 1);
        // Rebuilds the adapter from the current mediaList, which callers have just replaced.
        setupImageGrid();
    }

    /**
     * 刷新当前显示的图片
     */
    private void refreshImageGrid() {
        // Creates a fresh adapter and layout manager each time instead of notifying the existing
        // adapter.
        setupImageGrid();
    }

    private void loadDraft() {
        // Looks up the editable draft by the current channelId. A null draft, or one with no data
        // map entries, returns early and keeps the state onCreate built.
        ItemPreparePublishData target = AppTool.getPreferenceProvider().getDraftFeedProvider().getEditableDraft(channelId);
        if (target == null || target.getDataMap() == null || target.getDataMap().size() <= 0) {
            return;
        }

        String title = null, content = null;
        if (target.getDataMap().containsKey("feed_draft_title")) {
            title = target.getDataMap().get("feed_draft_title");
        }
        if (target.getDataMap().containsKey("feed_draft_content")) {
            content = target.getDataMap().get("feed_draft_content");
        }

        // These overwrite what onCreate set; an empty or missing draft title sets hasTitle to
        // false.
        hasTitle = !TextUtils.isEmpty(title);
        hasDraftContent = !TextUtils.isEmpty(content);

        if (hasTitle) {
            binding.feedTitleEditText.setText(title);
        }

        // Draft text goes into the first editor only, replacing text from a re-edit intent.
        if (hasDraftContent) {
            ((MentionEditText) binding.inputLayout.getChildAt(0)).setText(content);
        }

        List<ItemCommonFeedEntity.ItemMedia> mediaList = new ArrayList<>();
        if (target.getMediaMap() != null && !target.getMediaMap().isEmpty()) {
            // Values are copied in the map's iteration order. mediaList is replaced only when the
            // draft holds media.
            Set<Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia>> entries = Collections.synchronizedSet(target.getMediaMap().entrySet());
            for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> entry : entries) {
                mediaList.add(entry.getValue());
            }

            this.mediaList = mediaList;
            refreshImageGrid();
        }

        // hasTitle may have changed above, so the button style is refreshed.
        publishButtonStyleChange();
    }

    /**
     * Drops the last list element, the grid's add item. Example: [A, B, add] loops i = 0 and 1,
     * giving two entries; a list of size 0 or 1 gives an empty map. Keys combine the media path
     * and the cover flag, so two items with the same path and flag collapse: the later value wins
     * but keeps the first one's position.
     */
    private LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> toMediaMap(List<ItemCommonFeedEntity.ItemMedia> mediaList) {
        LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> objectObjectLinkedHashMap = new LinkedHashMap<>();
        //去掉最后一个添加项
        if (mediaList != null) {
            for (int i = 0; i < mediaList.size() - 1; i++) {
                ItemCommonFeedEntity.ItemMedia media = mediaList.get(i);
                objectObjectLinkedHashMap.put(new MediaKey(media.getMediaPath(), media.isCover()), media);
            }
        }
        return objectObjectLinkedHashMap;
    }


    // 初始文本输入框
    @NotNull
    private MentionEditText createMentionEditText(String content) {
        // Builds one editor: multi-line, transparent background, at least 44 dp tall, and taller
        // text scrolls inside it.
        final MentionEditText editText = new MentionEditText(this);
        editText.setBackgroundColor(RR.getColor(R.color.transparent));
        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setMinHeight(Metrics.DP_44);
        editText.setSingleLine(false);
        editText.setTextColor(RR.getColor(R.color.black_80));
        getHostActivity();
        // The scroller, the 190 dp maximum height and ScrollingMovementMethod together let long
        // text scroll inside the editor instead of growing the page.
        editText.setScroller(new Scroller(this));
        editText.setMaxHeight(Metrics.DP_190);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a touch is in progress the parent may not intercept, so vertical drags
                // scroll the editor rather than the outer container. ACTION_UP gives the parent
                // interception back. Returning false lets the editor still handle the touch
                // itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    editText.setFocusableInTouchMode(true);
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // setTextCursorDrawable(int) exists only from API 29 (Q), so older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(R.drawable.color_cursor);
        }

        editText.setHint(R.string.hint_input_some);
        editText.setHintTextColor(RR.getColor(R.color.black_20));
        editText.setTextSize(15);
        if (content != null && !content.isEmpty()) {
            editText.setText(content);
        }
        editText.addTextChangedListener(new SimpleTextChangedListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter on each change, for example "12/1000".
                binding.bottomBinding.textSizePrompt.setText(s.length() + "/1000");
                // Pasting 1005 characters keeps the first 1000 and puts the cursor at the end. The
                // setText call runs this watcher again at length 1000, which updates the counter
                // without cutting again.
                if (s.length() > 1000) {
                    editText.setText(s.subSequence(0, 1000));
                    editText.setSelection(1000);
                    ToastUtils.showText("已达到1000字限制");
                }
            }
        });
        return editText;
    }

    @Override
    public String getDiscordId() {
        return discordId;
    }


    /**
     * Removes the draft stored under getChannelId, the same key that saveDraft and loadDraft use.
     */
    public void deleteDraft() {
        AppTool.getPreferenceProvider().getDraftFeedProvider().removeDraft(getChannelId());
    }

    /**
     * Stores a NOTES entry keyed by channelId holding title, content and both ids, with media from
     * toMediaMap so the add item is left out. clearTarget true marks the entry as draft (the
     * dialog's save); false leaves the state unset (the new-post publish path). Both callers pass
     * the title untrimmed; only the publish path trims the content.
     */
    public void saveDraft(String inputTitle, String inputContent, boolean clearTarget) {
        DraftFeedDataProvider ptBoxDraftProvider = AppTool.getPreferenceProvider().getDraftFeedProvider();
        ItemPreparePublishData data = new ItemPreparePublishData(PublishType.NOTES, channelId);
        if (clearTarget) {
            data.setCurState(ItemPublishState.draft);
        }
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("feed_draft_title", inputTitle);
        dataMap.put("feed_draft_content", inputContent);
        dataMap.put("feed_draft_discord_id", discordId);
        dataMap.put("feed_draft_channel_id", channelId);
        LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap = toMediaMap(mediaList);
        data.setDataMap(dataMap);
        data.setMediaMap(mediaMap);
        data.setValidDraft(true);
        ptBoxDraftProvider.putDraft(data);
    }

    private boolean checkPublishableContent() {
        // Editor text is not considered: the result is false only when the title is blank and
        // mediaList holds no picture besides the grid's trailing add item.
        if (TextUtils.isEmpty(binding.feedTitleEditText.getInputText().trim()) && toMediaMap(mediaList).isEmpty()) {
            return false;
        }
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupImageRecycler() {
        getHostActivity();
        imageAdapter = new ItemImageAdapter(this, mediaList);
        gridLayoutManager = new CustomGridLayoutManager(this, 3);
        binding.gridRecyclerView.setLayoutManager(gridLayoutManager);
        binding.gridRecyclerView.setAdapter(imageAdapter);
        binding.gridRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the grid closes the keyboard, the bottom bar and the emoji panel.
                SoftInputUtils.hideSoftInput(currentEditText);
                binding.bottomBinding.getRoot().setVisibility(View.GONE);
                hideDeleteArea();
                // The y threshold of the delete zone, compared with event.getY(), which is
                // relative to the grid. It subtracts the heights of deleteLayout, recyclerView (a
                // different view from gridRecyclerView) and the title bar, plus 30 dp, from the
                // screen height. Example: screen 2000, deleteLayout 150, recyclerView 0, title bar
                // 150 and 30 dp taken as 90 px gives 1610.
                float deleteTop = ViewUtils.getScreenHeight() -
                        binding.deleteLayout.getHeight() -
                        binding.recyclerView.getHeight() - Metrics.DP_30 - binding.titleBar.getHeight();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A drop counts as a delete only if a drag is active and the finger is
                    // released below the threshold.
                    if (dragging && event.getY() > deleteTop) {
                        // Size 2 means one picture plus the add item; that last picture is not
                        // deleted and the method returns before the reset below.
                        if (mediaList.size() == 2) {
                            ToastUtils.showToast(R.string.text_delete_image_toast);
                            binding.deleteLayout.setVisibility(View.GONE);
                            return false;
                        }
                        // dragPosition was last set by getMovementFlags or onMove, so it points at
                        // the dragged item's current index.
                        deleteDraggedImage(dragPosition); //删除拖动图片
                    }
                    // Resets the delete bar to its normal look for the next drag.
                    showDeleteHint();
                    binding.deleteLayout.setVisibility(View.GONE);
                    dragging = false;
                    // Re-enables the scrolling that isLongPressDragEnabled turned off.
                    gridLayoutManager.setScrollEnabled(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragging) {
                    // While dragging, the bar switches between its normal and confirm looks as the
                    // finger crosses the threshold.
                    if (event.getY() > deleteTop) {
                        showDeleteConfirmHint();
                    } else {
                        showDeleteHint();
                    }
                }
                return false;
            }
        });
    }

    private void showDeleteHint() {
        binding.deleteLayout.setBackgroundColor(RR.getColor(R.color.red_90));
        binding.deleteIconImage.setImageResource(R.drawable.icon_delete_grid_image);
        binding.deleteImageText.setText(R.string.text_delete);
    }

    private void showDeleteConfirmHint() {
        binding.deleteLayout.setBackgroundColor(RR.getColor(R.color.red_1));
        binding.deleteIconImage.setImageResource(R.drawable.icon_is_delete);
        binding.deleteImageText.setText(R.string.text_delete_toast);
    }

    /**
     * Shared by the drag callback and the grid's touch listener: the callback sets them and the
     * listener reads and resets them.
     */
    private boolean dragging = false;
    private int dragPosition = 0;
    /**
     * Created with the instance. attachToRecyclerView runs on every setupImageGrid; attaching
     * again to the same RecyclerView returns without doing anything.
     */
    private ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Records the starting index so a drop in the delete zone knows which item to remove.
            dragPosition = viewHolder.getAdapterPosition();
            //最后一项添加Item不进行拖动
            if (viewHolder.getAdapterPosition() == mediaList.size() - 1) {
                // No drag and no swipe flags, so the add item never moves.
                return makeMovementFlags(0, 0);
            }
            // Drag is allowed in all four directions; swipe flags are 0, so onSwiped has nothing
            // to handle.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.START | ItemTouchHelper.END, 0);
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            // Positions are adapter indices and match mediaList, which the adapter displays.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            //最后一项添加Item不进行拖动
            if (toPosition == mediaList.size() - 1) {
                // Refuses drops onto the add item, so it always stays last.
                return false;
            }
            //更新UI
            imageAdapter.notifyItemMoved(fromPosition, toPosition);
            //更新数据源
            dragPosition = toPosition;
            // Moves one element with neighbour swaps. From 0 to 2: swap(0,1), swap(1,2) turn [A,
            // B, C, add] into [B, C, A, add], matching notifyItemMoved.
            if (fromPosition < toPosition) {// 向下拖动
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mediaList, i, i + 1);
                }
            } else {//向上拖动
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mediaList, i, i - 1);
                }
            }
            // The list and the adapter are already updated above, so nothing more is needed after
            // returning.
            return false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // ItemTouchHelper asks this on a long press, so it also acts as the drag-start hook:
            // it locks grid scrolling, shows the delete bar and sets dragging, and ACTION_UP in
            // the grid listener undoes all three.
            gridLayoutManager.setScrollEnabled(false);
            binding.deleteLayout.setVisibility(View.VISIBLE);
            dragging = true;
            return true;
        }
    });

    /**
     * 删除拖动图片
     */
    private void deleteDraggedImage(int position) {
        // Removes matching entries from the latest draft's media map, then removes the item from
        // mediaList. Keys are collected first and removed afterwards, so the entry set is not
        // changed while it is being iterated.
        Map<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap = AppTool.getPreferenceProvider().getDraftFeedProvider().getLatestDraftMediaMap();
        List<MediaKey> mediaKeyList = new ArrayList<>();
        Set<Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia>> entries = mediaMap.entrySet();
        for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> entry : entries) {
            // Matches by mediaId, so every draft entry sharing that id is removed.
            if (entry.getValue().getMediaId() == mediaList.get(position).getMediaId()) {
                mediaKeyList.add(entry.getKey());
            }
        }
        if (!mediaKeyList.isEmpty()) {
            for (MediaKey mediaKey : mediaKeyList) {
                mediaMap.remove(mediaKey);
            }
        }

        // Removes by index; later items move up by one before the adapter gets the list.
        mediaList.remove(position);
        imageAdapter.setMediaList(mediaList);
    }

    private void setupImageGrid() {
        // The recycler must be set up before the helper attaches, because attaching targets the
        // view that now holds the new adapter.
        setupImageRecycler();
        itemTouchHelper.attachToRecyclerView(binding.gridRecyclerView);
    }

    private void onEditorClick(View view) {
        openEditorPanel();
    }

    private void onImageDeleteEvent(DeleteImageEvent event) {
        deleteDraggedImage(event.getPosition());
    }

    /**
     * The flag is set before the keyboard is hidden, so onKeyboardClosed keeps the bottom bar. The
     * emoji container appears after 200 ms, giving the keyboard time to close. The panel writes
     * into currentEditText.
     */
    private void openEditorPanel() {
        editorPanelOpen = true;
        SoftInputUtils.hideSoftInput(currentEditText);
        MainThreadUtils.postDelayed(() -> showDeleteArea(), 200);
        KeyboardPanelUI.getInstance().buildEmojiPanel(binding.emojiContainer, currentEditText);
    }

    private void showDeleteArea() {
        // Makes emojiContainer visible; the container's height was set when the keyboard last
        // opened.
        binding.emojiContainer.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space in the layout. Clearing the flag lets
     * the next keyboard close hide the bar again.
     */
    private void hideDeleteArea() {
        editorPanelOpen = false;
        binding.emojiContainer.setVisibility(View.INVISIBLE);

    }

    private void showSaveDraftDialog() {
        // The dialog cannot be cancelled and does not dismiss itself, so each callback dismisses
        // it before acting.
        CommonAlertDialog.Builder dialog = new CommonAlertDialog.Builder(this, CommonAlertDialog.Type.NORMAL);
        dialog.setCancelable2(false);
        dialog.setContentRes(R.string.text_save_draft_toast);
        dialog.disableAutoDismiss();
        dialog.setNegativeTextRes(R.string.text_cancel);
        dialog.setPositiveTextRes(R.string.text_confirm);
        dialog.setHorizontalMargin(37);

        dialog.setNegativeCallback(this::discardDraftAndFinish);
        dialog.setPositiveCallback(this::saveDraftAndFinish);

        final Dialog dlg = dialog.create();
        dlg.show();
        // After show, VdsAgent is told that the dialog was shown.
        VdsAgent.showDialog(dlg);
    }

    /**
     * 保存草稿
     */
    private void saveDraftAndFinish(CommonAlertDialog dialog, CommonAlertDialog.Action action) {
        // Saves the untrimmed title and the first editor's untrimmed text, marked as draft.
        dialog.dismiss();
        saveDraft(binding.feedTitleEditText.getInputText(), ((MentionEditText) binding.inputLayout.getChildAt(0)).getInputText(), true);
        finish();
    }

    private void discardDraftAndFinish(CommonAlertDialog dialog, CommonAlertDialog.Action action) {
        dialog.dismiss();
        // Removes the stored draft for this channel before closing.
        deleteDraft();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 8192:
                String dataString = data.getStringExtra("key_select_data_list");
                SendImageListMessageEntity selectImageEntity = GsonUtils.fromJson(dataString, SendImageListMessageEntity.class);
                mediaList = selectImageEntity.getMediaList();
                clearExtraEditors();
                break;

            default:
                break;
        }
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getFeedId() {
        return feedId;
    }

    /**
     * Closes the screen when the presenter reports that publishing succeeded.
     */
    @Override
    public void onSuccess() {
        finish();
    }

    /**
     * Fills the static fields before starting the activity, because onCreate reads them. feedId is
     * not set here, so it keeps its previous value.
     */
    public static void launchPreview(Activity activity, String discordId, String channelId, String title, SendImageListMessageEntity mediaEntity) {
        PublishToolPreviewActivity.discordId = discordId;
        PublishToolPreviewActivity.channelId = channelId;
        pendingMediaEntity = mediaEntity;
        PublishToolPreviewActivity.title = title;
        NavigationUtils.launchActivity(activity, PublishToolPreviewActivity.class);
    }

    private static Annotation publishStyleAnnotation;

    /**
     * Set once by the static initializer below and read on every publishButtonStyleChange call.
     */
    private static JoinPoint.StaticPart publishStyleJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Built once when the class loads; publishButtonStyleChange reuses this static part for every call.
     */
    private static void initJoinPoints() {
        // Describes publishButtonStyleChange as a method-execution join point. The signature
        // strings must match the method's name, class and void return.
        Factory factory = new Factory("PublishToolPreviewActivity.java", PublishToolPreviewActivity.class);
        publishStyleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "publishButtonStyleChange", "com.d.mobile.gogo.business.discord.publish.activity.PublishToolPreviewActivity", "", "", "", "void"), 249);
    }

    // Looked up reflectively by this name to read its @Permissions annotation
    @Permissions(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void publishButtonStyleChange() {
        try {
            // publishButtonStyleChange does not restyle the button itself. PermissionsAspect receives
            // the @Permissions annotation and decides whether to run updatePublishButtonStyle through
            // the closure.
            JoinPoint joinPoint = Factory.makeJP(publishStyleJoinPoint, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // The closure stores this activity and the join point as its state. Calling run on it
            // performs updatePublishButtonStyle.
            ProceedingJoinPoint proceedingJoinPoint = new PublishButtonStyleClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = publishStyleAnnotation;
            if (annotation == null) {
                // Cached after the first lookup. Renaming publishButtonStyleChange without this string
                // makes getDeclaredMethod throw NoSuchMethodException, which publishButtonStyleChange
                // rethrows.
                annotation = PublishToolPreviewActivity.class.getDeclaredMethod("publishButtonStyleChange").getAnnotation(Permissions.class);
                publishStyleAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable th) {
            // Rethrows the exact Throwable, checked ones included, without wrapping it.
            throw rethrow(th);
        }
    }

    static final void updatePublishButtonStyle(PublishToolPreviewActivity publishToolPreviewActivity, JoinPoint joinPoint) {
        // The style depends only on hasTitle, so every path that changes hasTitle calls
        // publishButtonStyleChange afterwards.
        if (publishToolPreviewActivity.hasTitle) {
            // With a title the button gets the edit background and black text; without one it gets
            // the default background and white text.
            publishToolPreviewActivity.binding.titleBar.getRightButton().setBackground(RR.getDrawable(R.drawable.publish_edit_button_radius_bg));
            ((TextView) publishToolPreviewActivity.binding.titleBar.getRightButton()).setTextColor(RR.getColor(R.color.black));
        } else {
            publishToolPreviewActivity.binding.titleBar.getRightButton().setBackground(RR.getDrawable(R.drawable.publish_button_radius_bg));
            ((TextView) publishToolPreviewActivity.binding.titleBar.getRightButton()).setTextColor(RR.getColor(R.color.color_text_ffffff));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps updatePublishButtonStyle so that PermissionsAspect can decide, through the around
     * call, whether it runs.
     */
    public static class PublishButtonStyleClosure extends AroundClosure {
        public PublishButtonStyleClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // state holds the activity and join point in the order publishButtonStyleChange packed them; args is ignored.
            PublishToolPreviewActivity.updatePublishButtonStyle((PublishToolPreviewActivity) this.state[0], (JoinPoint) this.state[1]);
            return null;
        }
    }
}
