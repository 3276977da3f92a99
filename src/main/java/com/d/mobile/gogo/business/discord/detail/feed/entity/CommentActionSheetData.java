/*
 * Carries what an action sheet for a comment needs: the host activity, the clicked comment's cid,
 * the level1Cid, the comment text, the author's and the feed owner's uids, and two flags. Callers
 * fill a CommentActionSheetDataBuilder through chained setters, and build() then passes every
 * stored value to the public constructor. Any field the caller never set arrives as null or false,
 * because nothing is checked or defaulted on the way.
 */
package com.d.mobile.gogo.business.discord.detail.feed.entity;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

public class CommentActionSheetData implements Serializable {
    /**
     * A strong reference, so the activity stays reachable for as long as this object is held.
     */
    public FragmentActivity activity;
    public String clickItemCid;
    public String level1Cid;
    public String commentContent;
    public String authorUid;
    public String feedOwnerUid;
    public boolean longClickReplyComment;
    public boolean fromCommunity;

    /**
     * Each call returns a new, empty builder, so separate builds share no state.
     */
    public static CommentActionSheetDataBuilder builder() {
        return new CommentActionSheetDataBuilder();
    }

    public CommentActionSheetData(FragmentActivity activity, String clickItemCid, String level1Cid, String commentContent, String authorUid, String feedOwnerUid, boolean longClickReplyComment, boolean fromCommunity) {
        this.activity = activity;
        this.clickItemCid = clickItemCid;
        this.level1Cid = level1Cid;
        this.commentContent = commentContent;
        this.authorUid = authorUid;
        this.feedOwnerUid = feedOwnerUid;
        this.longClickReplyComment = longClickReplyComment;
        this.fromCommunity = fromCommunity;
    }


    /**
     * Its fields mirror the outer class one for one. Each setter stores its value and returns this
     * for chaining, and calling the same setter twice keeps the last value.
     */
    public static class CommentActionSheetDataBuilder {
        private FragmentActivity activity;
        private String clickItemCid;
        private String level1Cid;
        private String commentContent;
        private String authorUid;
        private String feedOwnerUid;
        private boolean longClickReplyComment;
        private boolean fromCommunity;

        public CommentActionSheetDataBuilder activity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public CommentActionSheetDataBuilder clickItemCid(String clickItemCid) {
            this.clickItemCid = clickItemCid;
            return this;
        }

        public CommentActionSheetDataBuilder level1Cid(String level1Cid) {
            this.level1Cid = level1Cid;
            return this;
        }

        public CommentActionSheetDataBuilder commentContent(String commentContent) {
            this.commentContent = commentContent;
            return this;
        }

        public CommentActionSheetDataBuilder authorUid(String authorUid) {
            this.authorUid = authorUid;
            return this;
        }

        public CommentActionSheetDataBuilder feedOwnerUid(String feedOwnerUid) {
            this.feedOwnerUid = feedOwnerUid;
            return this;
        }

        public CommentActionSheetDataBuilder longClickReplyComment(boolean longClickReplyComment) {
            this.longClickReplyComment = longClickReplyComment;
            return this;
        }

        public CommentActionSheetDataBuilder fromCommunity(boolean fromCommunity) {
            this.fromCommunity = fromCommunity;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new object from the values stored at
         * that moment, with no validation, so null ids pass straight through.
         */
        public CommentActionSheetData build() {
            return new CommentActionSheetData(this.activity, this.clickItemCid, this.level1Cid, this.commentContent, this.authorUid, this.feedOwnerUid, this.longClickReplyComment, this.fromCommunity);
        }

        /**
         * The text includes the comment content and both uids alongside the activity's own string
         * form.
         */
        public String toString() {
            return "CommentActionSheetData.CommentActionSheetDataBuilder(activity=" + this.activity + ", clickItemCid=" + this.clickItemCid + ", level1Cid=" + this.level1Cid + ", commentContent=" + this.commentContent + ", authorUid=" + this.authorUid + ", feedOwnerUid=" + this.feedOwnerUid + ", longClickReplyComment=" + this.longClickReplyComment + ", fromCommunity=" + this.fromCommunity + ")";
        }
    }
}
