/*
 * Holds typed references to the eight views of a level-two comment row so callers can reach them
 * directly. ItemLevel2CommentBindingImpl finds the views by id and passes them in once through the
 * constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemLevel2CommentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView likeImage;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout likeLayout;
    /**
     * The row's root view; the subclass passes slot 0 of its bindings array here.
     */
    @NonNull
    public final com.d.mobile.gogo.widget.ItemCommentLinearLayout rootLayout;
    @NonNull
    public final com.d.mobile.gogo.widget.ItemCommentTextView contentText;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final com.d.mobile.gogo.widget.ItemCommentTextView timeText;
    @NonNull
    public final android.widget.TextView nickNameText;

    /**
     * Parameter order is fixed by the subclass call, which passes views by array slot. Swapping
     * two arguments of the same type, such as the two ImageViews or the two ItemCommentTextViews,
     * would still compile but would bind the wrong view.
     */
    public ItemLevel2CommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView likeImage
        , android.widget.ImageView avatarImage
        , android.widget.LinearLayout likeLayout
        , com.d.mobile.gogo.widget.ItemCommentLinearLayout rootLayout
        , com.d.mobile.gogo.widget.ItemCommentTextView contentText
        , android.widget.TextView likeCountText
        , com.d.mobile.gogo.widget.ItemCommentTextView timeText
        , android.widget.TextView nickNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeImage = likeImage;
        this.avatarImage = avatarImage;
        this.likeLayout = likeLayout;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.likeCountText = likeCountText;
        this.timeText = timeText;
        this.nickNameText = nickNameText;
    }

}
