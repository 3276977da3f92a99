/*
 * Hosts the audio room screen. The start methods pack the channel and discord entities into the
 * intent, and getSeatInfo hands them back as a pair. onCreate sets up a two-column seat grid
 * backed by the presenter's adapter and wires each button to one presenter call. User actions flow
 * out to the presenter, and the AudioRoomView callbacks flow back in to update the link button,
 * the mic and receiver labels, the speaking and video indicators, and the seat list versus the
 * empty view. showEmptyState ends the screen through closeRoom, which dismisses the floating live
 * window before finishing.
 */
package com.d.mobile.gogo.business.discord.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.live.AgoraProvider;
import com.d.mobile.gogo.business.discord.live.LiveFloatViewCtl;
import com.d.mobile.gogo.business.discord.live.model.AudioSeatGridItemDecoration;
import com.d.mobile.gogo.business.discord.live.presenter.AudioRoomPresenter;
import com.d.mobile.gogo.business.discord.live.view.AudioRoomView;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityAudioRoomBinding;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.io.Serializable;

public class AudioRoomActivity extends BaseMVPCheckActivity<AudioRoomPresenter, ActivityAudioRoomBinding> implements AudioRoomView {

    /**
     * Convenience launcher that passes null options, so the activity opens without custom launch
     * options.
     */
    public static void start(Context context, DiscordInfoEntity discordEntity, DiscordChannelEntity entity) {
        startWithBundle(context, discordEntity, entity, null);
    }

    public static void startWithBundle(Context context, DiscordInfoEntity discordEntity, DiscordChannelEntity entity, Bundle options) {
        Intent intent = new Intent(context, AudioRoomActivity.class);
        // These two extra keys must match the ones getSeatInfo reads; if they differ, both slots
        // of the returned pair come back null.
        intent.putExtra("channel_entity", entity);
        intent.putExtra("discrod_entity", discordEntity);
        NavigationUtils.startIntentWithOptions(context, intent, options);
    }

    private void refreshLayout() {
        binding.titleBar.requestLayout();
        binding.titleBar.postInvalidate();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Forces the title bar to measure and redraw again 200 ms after the activity resumes,
        // posted through the view's own message queue.
        binding.titleBar.postDelayed(() -> {
            refreshLayout();
        }, 200);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_room;
    }

    @Override
    public void onBackPressed() {
        // The bottom bar is hidden 200 ms after the back press, while finishAfterTransition starts
        // the exit transition at once.
        binding.bottomBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.bottomBar.setVisibility(View.INVISIBLE);
            }
        }, 200);
        finishAfterTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both helpers below read binding and presenter, so they run after super.onCreate.
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(RR.getColor(R.color.color_live_room_bottom));
        initSeatList();
        bindClickListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the animation once the screen is no longer visible; the check skips the call when
        // the view is already idle.
        if (binding.animView.isAnimating()) {
            binding.animView.stopAnimation();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onReportClick(View view) {
        presenter.reportUser();
    }

    private void onInviteClick(View view) {
        presenter.showInviteJoinDialog();
    }

    private void onApplyLinkClick(View view) {
        presenter.applyLinkOrDisLink();
    }

    private void onApplyListClick(View view) {
        presenter.showApplyList();
    }

    private void onMicClick(View view) {
        presenter.changeMic();
    }

    private void onReceiverClick(View view) {
        presenter.changeReceiver();
    }

    private void onExitClick(View view) {
        presenter.exitRoom();
    }

    private void closeRoom() {
        // The floating live window is dismissed before the activity finishes, so no floating view
        // outlives the room.
        LiveFloatViewCtl.getInstance().dismissFloatWindow();
        NavigationUtils.finishActivity(AudioRoomActivity.this);
    }

    private void bindClickListeners() {
        ClickUtils.setOnClickListener(binding.titleBar.getLeftView(), this::onBackClick);
        ClickUtils.setOnClickListener(binding.btnReport, this::onReportClick);
        ClickUtils.setOnClickListener(binding.btnInvite, this::onInviteClick);
        ClickUtils.setOnClickListener(binding.btnLink, this::onApplyLinkClick);
        ClickUtils.setOnClickListener(binding.btnApplyList, this::onApplyListClick);
        ClickUtils.setOnClickListener(binding.btnMic, this::onMicClick);
        ClickUtils.setOnClickListener(binding.btnReceiver, this::onReceiverClick);
        ClickUtils.setOnClickListener(binding.btnExit, this::onExitClick);
    }

    private void initSeatList() {
        // With no item animator, seat updates redraw in place instead of running change animations
        // on every refresh.
        binding.seatList.getRecyclerView().setItemAnimator(null);
        binding.seatList.getRecyclerView().addItemDecoration(
                new AudioSeatGridItemDecoration(
                        Metrics.seatGridColumnSpacing,
                        Metrics.seatGridRowSpacing,
                        Metrics.seatGridTopPadding,
                        Metrics.seatGridStartPadding,
                        Metrics.seatGridEndPadding
                )
        );
        // Two columns, so seats fill row by row: seats one and two share the first row, and seats
        // three and four the second.
        binding.seatList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        binding.seatList.getRecyclerView().setAdapter(presenter.getSeatAdapter());
        binding.titleBar.setTitleColor(RR.getColor(R.color.white));
        // Seeds the receiver toggle from the current speakerphone state; later changes arrive
        // through setMicEnabled.
        setMicEnabled(AgoraProvider.getInstance().isSpeakerphoneOn());
    }

    @Override
    public void updateLinkState(AgoraProvider.LinkState state) {
        // These defaults apply to every state other than LINK and APPLYING, since only those two
        // have a case in the switch.
        int res = R.string.text_live_room_link;
        int color = R.color.white;
        int bg = R.drawable.bg_live_room_circle_selected_btn;
        switch (state) {
            case LINK:
                res = R.string.text_live_room_idle;
                color = R.color.white_80;
                bg = R.drawable.bg_live_room_circle_btn;
                break;
            case APPLYING:
                res = R.string.text_live_room_applying;
                color = R.color.color_live_room_text_applying;
                bg = R.drawable.bg_live_room_circle_applying_btn;
                break;
        }
        binding.tvLinkState.setText(res);
        binding.tvLinkState.setTextColor(RR.getColor(color));
        binding.btnLink.setBackgroundResource(bg);
    }

    @Override
    public void showToast(String content) {
        // The content replaces the title bar text rather than appearing as a pop-up.
        binding.titleBar.setTitle(content);
    }

    @Override
    public void showOnlineCount(int count) {
        // Negative counts stop the animation; zero and above reach setLoops, but only when it is
        // not already running.
        if (count < 0) {
            binding.animView.stopAnimation();
        } else {
            if (count >= 0 && !binding.animView.isAnimating()) {
                // For example, a count of 3 with an idle view sets 3 loops and starts; a count
                // that arrives mid-run is dropped, not queued.
                binding.animView.setLoops(count);
                binding.animView.startAnimation();
            }
        }
    }

    @Override
    public void setMicEnabled(boolean on) {
        // true selects the receiver icon and shows the headset label; false clears the selection
        // and shows the speaker label.
        binding.ivReceiver.setSelected(on);
        binding.tvReceiver.setText(
                on ?
                        R.string.text_live_room_receiver_headset
                        :
                        R.string.text_live_room_receiver_speaker
        );
    }

    @Override
    public void setHandRaised(boolean raised) {
        binding.tvMic.setText(
                raised ?
                        R.string.text_live_room_close_mic
                        :
                        R.string.text_live_room_open_mic
        );
        // The mic button only works while linked
        if (AgoraProvider.getInstance().getLinkState() == AgoraProvider.LinkState.LINK) {
            binding.tvMic.setTextColor(RR.getColor(R.color.white_50));
            binding.btnMic.setClickable(true);
            binding.ivMic.setImageResource(raised ? R.drawable.ic_live_room_close_mic : R.drawable.ic_live_room_open_mic);
        } else {
            // When not linked, the raised flag changes only the label; the icon is the disabled
            // one and the button ignores taps.
            binding.tvMic.setTextColor(RR.getColor(R.color.white_20));
            binding.btnMic.setClickable(false);
            binding.ivMic.setImageResource(R.drawable.ic_live_room_mic_disable);
        }
    }

    @Override
    public void setSpeaking(boolean speaking) {
        binding.layoutSpeaking.setVisibility(speaking ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVideoEnabled(boolean enabled) {
        binding.videoIndicator.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public Pair<Serializable, Serializable> getSeatInfo() {
        // The channel entity comes first and the discord entity second; either slot is null if its
        // extra was never put.
        return Pair.create(
                getIntent().getSerializableExtra("channel_entity"),
                getIntent().getSerializableExtra("discrod_entity")
        );
    }

    @Override
    public void refreshRoomInfo() {
        // refreshRoomInfo and dismissDialog toggle the same two views in opposite directions, so
        // after either call exactly one of the seat list and the empty view is shown.
        binding.emptyView.setVisibility(View.GONE);
        binding.seatList.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDialog() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.seatList.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        // Posting defers closeRoom until the current message on the main thread finishes, instead
        // of finishing inside the caller's stack.
        binding.rootLayout.post(() -> {
            closeRoom();
        });
    }
}
