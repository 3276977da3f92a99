/*
 * Holds the views of a reply row (container, root, replied-to content, comment content and reply
 * name) as typed fields, handed in once by ItemReplyStyleBindingImpl after it maps them by id.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemReplyStyleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout replyContainer;
    /**
     * The row root; the subclass passes slot 0 here and later resets its tag.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.d.mobile.gogo.widget.ItemCommentTextView beReplyContentText;
    @NonNull
    public final com.d.mobile.gogo.widget.ItemCommentTextView commentContentText;
    @NonNull
    public final com.d.mobile.gogo.widget.ItemCommentTextView replyNameText;

    /**
     * Three parameters share the type ItemCommentTextView and two share LinearLayout. The
     * subclass's slot order (3, 4, 2 for the text views) is the only thing that keeps each view in
     * the right field.
     */
    public ItemReplyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout replyContainer
        , android.widget.LinearLayout rootLayout
        , com.d.mobile.gogo.widget.ItemCommentTextView beReplyContentText
        , com.d.mobile.gogo.widget.ItemCommentTextView commentContentText
        , com.d.mobile.gogo.widget.ItemCommentTextView replyNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyContainer = replyContainer;
        this.rootLayout = rootLayout;
        this.beReplyContentText = beReplyContentText;
        this.commentContentText = commentContentText;
        this.replyNameText = replyNameText;
    }

}
