/*
 * Holds the views of a first-level comment item as public fields: avatar and badge images, a
 * content layout, an ItemCommentLinearLayout, a name and time TextView, and two
 * ItemCommentTextViews for the comment and reply text. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores each view argument in the
 * field of the same name.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.widget.ItemCommentLinearLayout;
import com.d.mobile.gogo.widget.ItemCommentTextView;

public abstract class ItemLevel1CommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ItemCommentLinearLayout commentLayout;
    @NonNull
    public final ItemCommentTextView commentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ItemCommentTextView replyText;
    @NonNull
    public final TextView timeText;
    /**
     * Arguments are matched by position. commentText and replyText share a type, as do the two
     * images and the two plain TextViews, so a swapped pair compiles but wires the wrong view.
     */
    public ItemLevel1CommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ImageView badgeImage, LinearLayout contentLayout, ItemCommentLinearLayout commentLayout, ItemCommentTextView commentText, TextView nameText, ItemCommentTextView replyText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.commentLayout = commentLayout;
        this.commentText = commentText;
        this.nameText = nameText;
        this.replyText = replyText;
        this.timeText = timeText;
    }
}
