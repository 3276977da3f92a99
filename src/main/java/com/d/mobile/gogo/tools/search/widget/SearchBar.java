/*
 * Wraps a search field, a magnifier icon and a cancel button, and turns typing, the IME search key
 * and the cancel tap into OnSearchStateChangeListener calls. In realTime mode every text change is
 * searched. Otherwise only the search key or text that becomes empty triggers onSearch. A
 * SoftKeyboardStateHelper watches the keyboard, and each open or close goes through
 * setCancelButtonVisible. That method shows or hides the cancel button in AUTO mode and forwards
 * the state to keyboardStateCallback.
 */
package com.d.mobile.gogo.tools.search.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.tools.search.Search;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.mmutil.StringUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.ui.hepler.SoftKeyboardStateHelper;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;

/**
 * 搜索条
 */
public class SearchBar extends FrameLayout {
    /**
     * 放大镜图标
     */
    public ImageView searchIcon;

    public EditText editText;

    public TextView cancelButton;

    /**
     * Null until setType is called; while null it matches neither SHOW nor AUTO, so keyboard
     * changes leave the cancel button alone.
     */
    public Search.CancelButtonType cancelButtonType;

    public OnSearchStateChangeListener searchStateListener;

    /**
     * Gets true when the keyboard opens and false when it closes, whatever the cancel button mode.
     */
    public Callback<Boolean> keyboardStateCallback;
    /**
     * 实时搜索模式
     */
    public boolean realTime;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_bar, this, true);
        searchIcon = v.findViewById(R.id.icon_search);
        editText = v.findViewById(R.id.edit_text_search);
        cancelButton = v.findViewById(R.id.text_cancel_button);

        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With realTime false, typing "ab" sends nothing, but deleting back to empty sends
                // onSearch with the empty text, so listeners can reset their results.
                if (realTime) {
                    if (searchStateListener != null) {
                        searchStateListener.onSearch(s.toString());
                    }
                } else {
                    if (searchStateListener != null && StringUtils.isEmpty(s.toString())) {
                        searchStateListener.onSearch(s.toString());
                    }
                }
            }
        });

        editText.setOnEditorActionListener(this::onEditorAction);

        // 取消按钮
        cancelButton.setOnClickListener(this::onCancelClick);

        // Keyboard open and close events drive the cancel button and keyboardStateCallback through
        // setCancelButtonVisible.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(editText);
        softKeyboardStateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeightInPx) {
                setCancelButtonVisible(true);
            }

            @Override
            public void onKeyboardClosed() {
                setCancelButtonVisible(false);
            }
        });
    }

    private void onCancelClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Cancel is reported only when a listener is set; the text field itself is not cleared
        // here.
        if (searchStateListener != null && editText.getText() != null) {
            searchStateListener.onCancel();
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the IME search action is handled, and the keyboard is hidden only when a listener
        // received the query.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 触发搜索事件之后，隐藏软键盘
            if (searchStateListener != null) {
                searchStateListener.onSearch(v.getText().toString());
                SoftInputUtils.hideSoftInput(editText);
            }
            // Returning true consumes the search action even without a listener; other actions
            // return false so the default handling still runs.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据键盘状态设置取消按钮的可见状态，并通知键盘状态回调
     */
    public void setCancelButtonVisible(boolean visible) {
        // Only AUTO mode follows the keyboard; SHOW and GONE-style modes keep the visibility
        // setType chose.
        if (cancelButtonType == Search.CancelButtonType.AUTO) {
            int visibility = visible ? VISIBLE : GONE;
            cancelButton.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(cancelButton, visibility);
        }

        if (keyboardStateCallback != null) {
            keyboardStateCallback.onResult(visible);
        }
    }

    public void setIconSearch(int resId) {
        searchIcon.setImageResource(resId);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setType(Search.CancelButtonType type) {
        this.cancelButtonType = type;
        // Only SHOW makes the button visible at once; AUTO starts hidden and shows when the
        // keyboard opens.
        int visibility = type == Search.CancelButtonType.SHOW ? VISIBLE : GONE;
        cancelButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(cancelButton, visibility);
    }

    public void setOnSearchStateChangeListener(OnSearchStateChangeListener listener) {
        this.searchStateListener = listener;
    }

    public void setKeyboardStateChangedCallback(Callback<Boolean> callback) {
        this.keyboardStateCallback = callback;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setSearchText(String text) {
        if (editText == null) {
            return;
        }
        editText.setText(text);
        // Puts the cursor after the last character, then drops focus so the field does not keep an
        // active cursor.
        editText.setSelection(editText.getText().toString().length());
        editText.clearFocus();
    }

    public String getSearchKey() {
        // Falls back to an empty string instead of returning null when the field or its text is
        // missing.
        if (editText != null && editText.getText() != null) {
            return editText.getText().toString();
        } else {
            return "";
        }
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public void showKeyboard() {
        SoftInputUtils.showSoftInput(editText);
    }

    public void hideKeyboard() {
        SoftInputUtils.hideSoftInput(editText);
    }
}
