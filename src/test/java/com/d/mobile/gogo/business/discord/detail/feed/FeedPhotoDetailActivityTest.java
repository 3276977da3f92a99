/*
 * Tests feed posts in discord d1 against the stub `FeedEndpoints` and `IMServer`. Posts are
 * published through `FeedHelper`, and the detail page is built from an intent carrying the feed,
 * discord and channel ids. Each step awaits the stub's state, or the models of the presenters'
 * adapters. In the first test, home's main screen is paused and stopped and its window marked
 * stopped, so feed rows reloaded meanwhile stay unbound until home resumes. `row` picks a list's
 * first feed row, and each test deletes its post at the end.
 */
package com.d.mobile.gogo.business.discord.detail.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManagerGlobal;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.feed.entity.SendCommentData;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemCommentLevel2Model;
import com.d.mobile.gogo.business.discord.detail.feed.model.ItemUnfoldCommentTipModel;
import com.d.mobile.gogo.business.discord.feed.mvp.model.ItemDiscordFeedModel;
import com.d.mobile.gogo.business.discord.feed.ui.BaseFeedListFragment;
import com.d.mobile.gogo.business.discord.feed.ui.FeedListHottestFragment;
import com.d.mobile.gogo.business.discord.feed.ui.FeedListNewestFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.share.api.ShareFeedApi;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import stubs.server.FeedEndpoints;
import stubs.server.IMServer;

/**
 * A post published in a feed channel, listed on home's feed channel page, opens in its detail
 * page, which takes a comment, a reply to it and a like (both tabs' rows show it once home shows
 * again, though their lists reloaded undrawn under the page); the post is
 * edited, shared to a chat channel and deleted (it leaves the list).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPhotoDetailActivityTest {

    @Test
    public void postTakesCommentReplyLikeEditShareAndDelete() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d1", "u1", "u2");
        // Passed as the owner of the requests that follow.
        HttpTestSupport.Owner owner = new HttpTestSupport.Owner();
        AtomicReference<Boolean> published = new AtomicReference<>();
        // Two image entries go in; the detail page later reports exactly these two images.
        FeedHelper.getInstance().publishFeed(owner, "周末活动", "一起去爬山", "d1", "d1-feed",
                "[{\"guid\":\"g1\",\"wt\":100,\"ht\":80},{\"guid\":\"g2\",\"wt\":100,\"ht\":80}]", published::set);
        // The callback gets a `Boolean`: waiting for non-null waits for the reply, and the next
        // line checks that it succeeded.
        DiscordTestSupport.await(() -> published.get() != null);
        assertTrue(published.get());
        // Takes the first stored post, which is this one only while the store holds no other.
        FeedEndpoints.Feed feed = FeedEndpoints.feeds.values().iterator().next();
        // Home's feed channel page lists it.
        HomeDiscordMainFragment home = DiscordTestSupport.home("d1");
        // Selecting the feed channel puts its newest and hottest tabs into the parent fragment's
        // child manager, where they are looked up next.
        home.presenter.onChannelItemClicked(home.presenter.getCurrentDiscordInfoData().getChannelById("d1-feed"));
        FeedListNewestFragment newest = DiscordTestSupport.find(home.getParentFragment().getChildFragmentManager(), FeedListNewestFragment.class);
        FeedListHottestFragment hottest = DiscordTestSupport.find(home.getParentFragment().getChildFragmentManager(), FeedListHottestFragment.class);
        DiscordTestSupport.await(() -> row(newest) != null && row(hottest) != null);
        // The detail page covers home: the lists its comments reload are not drawn until home shows again.
        DiscordTestSupport.mainScreen.pause().stop();
        // As the system stops a covered activity's window (Robolectric's stop keeps it drawing).
        WindowManagerGlobal.getInstance().setStoppedState(home.requireActivity().getActivityToken(), true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedPhotoDetailActivity.class)
                .putExtra("key_feed_id", feed.feedId).putExtra("key_discord_id", "d1")
                .putExtra("key_channel_id", "d1-feed").putExtra("key_is_join_in_discord", true);
        // `setup` runs the page through create, start and resume; its data then loads
        // asynchronously, hence the await below.
        ActivityController<FeedPhotoDetailActivity> controller = Robolectric.buildActivity(FeedPhotoDetailActivity.class, intent).setup();
        FeedPhotoDetailActivity page = controller.get();
        DiscordTestSupport.await(() -> page.presenter.getItemFeedData() != null);
        assertEquals("周末活动", page.presenter.getItemFeedData().getTitle());
        assertEquals(2, page.presenter.getItemFeedData().getImages().size());

        // An empty parent id makes a top-level comment; the reply below passes the comment's `cid`
        // in this position to nest under it.
        SendCommentData comment = CommentDataHelper.createSendCommentData(feed.feedId, "d1", "d1-feed", null, "", "");
        comment.setContent("算我一个");
        page.presenter.send(comment);
        DiscordTestSupport.await(() -> feed.comments.size() == 1);
        String level1 = feed.comments.get(0).cid;
        SendCommentData reply = CommentDataHelper.createSendCommentData(feed.feedId, "d1", "d1-feed", null, level1, "");
        reply.setContent("几点出发？");
        page.presenter.send(reply);
        // The reply lands in the first comment's replies, not as a second top-level comment.
        DiscordTestSupport.await(() -> feed.comments.get(0).replies.size() == 1);

        // The comments reloaded both lists, whose rows are not drawn yet.
        DiscordTestSupport.await(() -> row(newest).binding == null && row(hottest).binding == null);
        HttpTestSupport.settle();
        FeedHelper.getInstance().likeFeed(true, 1, feed.feedId, "d1", "d1-feed", true);
        DiscordTestSupport.await(() -> feed.likes.contains("u1"));
        // Beyond the stub recording the like, the newest tab's row model must already carry it
        // while its row is still unbound.
        DiscordTestSupport.await(() -> row(newest).getFeed().isLike());
        // Back on home, both tabs' rows show the like.
        DiscordTestSupport.mainScreen.restart().resume();
        // The loop variable is effectively final, so each lambda reads its own list.
        for (BaseFeedListFragment<?> list : new BaseFeedListFragment<?>[]{newest, hottest}) {
            // Rows bound again on resume must show the like count "1" in both tabs.
            DiscordTestSupport.await(() -> row(list).binding != null && "1".contentEquals(row(list).binding.likeCount.getText()));
        }

        AtomicReference<Boolean> modified = new AtomicReference<>();
        FeedHelper.getInstance().modifyFeed(owner, "d1", "d1-feed", feed.feedId,
                "{\"title\":\"周日活动\",\"content\":\"改到周日\",\"images\":\"[]\"}", modified::set);
        DiscordTestSupport.await(() -> modified.get() != null);
        assertEquals("周日活动", feed.title);

        // The share sheet's row sends this request for the tapped chat channel.
        Https.post(owner).api(new ShareFeedApi(feed.feedId, "d1-chat")).request(new HttpCallback<ResponseData<Object>>() {
            @Override
            public void onSucceed(ResponseData<Object> data) {
            }
        });
        DiscordTestSupport.await(() -> !IMServer.current().channelMessages("d1-chat").isEmpty());
        // The first message in `d1-chat` must mention the shared post's id.
        assertTrue(IMServer.current().channelMessages("d1-chat").get(0).getText().getText().contains(feed.feedId));

        AtomicReference<Object> deleted = new AtomicReference<>();
        // The delete callback's argument is ignored; any non-null marker signals completion.
        FeedHelper.getInstance().deleteFeed(owner, "d1", "d1-feed", feed.feedId, o -> deleted.set("ok"));
        DiscordTestSupport.await(() -> deleted.get() != null);
        assertFalse(FeedEndpoints.feeds.containsKey(feed.feedId));
        // Deleted, it leaves the list.
        DiscordTestSupport.await(() -> row(newest) == null);
    }

    @Test
    public void commentWithMoreRepliesThanShownGetsOneUnfoldTip() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d1", "u1", "u2");
        HttpTestSupport.Owner owner = new HttpTestSupport.Owner();
        AtomicReference<Boolean> published = new AtomicReference<>();
        // This post has no images; it only carries comments.
        FeedHelper.getInstance().publishFeed(owner, "谁去爬山", "报名", "d1", "d1-feed", "[]", published::set);
        DiscordTestSupport.await(() -> published.get() != null);
        // Filtered by title, as the shared store may still hold other posts.
        FeedEndpoints.Feed feed = FeedEndpoints.feeds.values().stream().filter(f -> "谁去爬山".equals(f.title)).findFirst().get();
        SendCommentData comment = CommentDataHelper.createSendCommentData(feed.feedId, "d1", "d1-feed", null, "", "");
        comment.setContent("算我一个");
        // Sent without a detail page open, so the page later loads all comments from the server.
        CommentDataHelper.sendComment(comment);
        DiscordTestSupport.await(() -> feed.comments.size() == 1);
        // Four replies: the page shows the first three inline, the fourth stays behind the tip.
        for (int i = 1; i <= 4; i++) {
            SendCommentData reply = CommentDataHelper.createSendCommentData(feed.feedId, "d1", "d1-feed", null, feed.comments.get(0).cid, "");
            reply.setContent("回复" + i);
            CommentDataHelper.sendComment(reply);
            // `i` changes each round and cannot be captured, so its value is copied for the await.
            int count = i;
            // Each reply is awaited before the next is sent, which keeps their order on the stub.
            DiscordTestSupport.await(() -> feed.comments.get(0).replies.size() == count);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedPhotoDetailActivity.class)
                .putExtra("key_feed_id", feed.feedId).putExtra("key_discord_id", "d1")
                .putExtra("key_channel_id", "d1-feed").putExtra("key_is_join_in_discord", true);
        FeedPhotoDetailActivity page = Robolectric.buildActivity(FeedPhotoDetailActivity.class, intent).setup().get();
        DiscordTestSupport.await(() -> page.presenter.getAdapter().getModels().stream().anyMatch(m -> m instanceof ItemCommentLevel2Model));
        // Lets remaining requests finish, so the counts below are final rather than a first
        // partial load.
        HttpTestSupport.settle();
        assertEquals(3, page.presenter.getAdapter().getModels().stream().filter(m -> m instanceof ItemCommentLevel2Model).count());
        // Four replies give three inline level-2 rows and exactly one tip, not one tip per hidden
        // reply.
        assertEquals(1, page.presenter.getAdapter().getModels().stream().filter(m -> m instanceof ItemUnfoldCommentTipModel).count());
        FeedHelper.getInstance().deleteFeed(owner, "d1", "d1-feed", feed.feedId, o -> { });
        DiscordTestSupport.await(() -> !FeedEndpoints.feeds.containsKey(feed.feedId));
    }

    @Test
    public void rowTapAfterCommentTapOpensThePostPlainly() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d1", "u1");
        AtomicReference<Boolean> published = new AtomicReference<>();
        FeedHelper.getInstance().publishFeed(new HttpTestSupport.Owner(), "看日出", "六点集合", "d1", "d1-feed", "[]", published::set);
        DiscordTestSupport.await(() -> published.get() != null);
        HomeDiscordMainFragment home = DiscordTestSupport.home("d1");
        home.presenter.onChannelItemClicked(home.presenter.getCurrentDiscordInfoData().getChannelById("d1-feed"));
        FeedListNewestFragment newest = DiscordTestSupport.find(home.getParentFragment().getChildFragmentManager(), FeedListNewestFragment.class);
        DiscordTestSupport.await(() -> row(newest) != null && row(newest).binding != null);
        ItemDiscordFeedModel row = row(newest);
        // The flag is static, so it is reset; a value left over from an earlier open would
        // otherwise satisfy the first await.
        FeedPhotoDetailActivity.shouldShowKeyboard = false;

        // The comment icon opens the post at its comments.
        row.binding.commentIcon.performClick();
        // The comment icon opens the post with the keyboard requested, which sets the static flag.
        DiscordTestSupport.await(() -> FeedPhotoDetailActivity.shouldShowKeyboard);
        // A later tap on the row opens it plainly.
        row.binding.getRoot().performClick();
        // The later row tap must clear the flag, not leave it set from the comment tap.
        DiscordTestSupport.await(() -> !FeedPhotoDetailActivity.shouldShowKeyboard);
        FeedHelper.getInstance().deleteFeed(new HttpTestSupport.Owner(), "d1", "d1-feed", row.getFeed().getFeedId(), o -> { });
        DiscordTestSupport.await(() -> !FeedEndpoints.feeds.containsKey(row.getFeed().getFeedId()));
    }

    private static ItemDiscordFeedModel row(BaseFeedListFragment<?> list) {
        // Returns the first `ItemDiscordFeedModel` among the adapter's models, or null once the
        // list holds none, as after a delete.
        return (ItemDiscordFeedModel) list.presenter.getAdapter().getModels().stream()
                .filter(m -> m instanceof ItemDiscordFeedModel).findFirst().orElse(null);
    }
}
