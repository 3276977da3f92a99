/*
 * Wraps the app's discord server calls and the member-management dialogs that sit on top of them,
 * shared through one static instance. Most request methods build an Api object, send it with
 * Https.post bound to a lifecycle, and pass the unwrapped ResponseData payload to a
 * caller-supplied Callback. Some success paths also post LiveEventBus events, call
 * HomeDiscordMainFragment.notifyDiscordUpdate or remove stored drafts. Join failures go through
 * handleJoinError, which can open a certification dialog; that dialog stores currentUser, which
 * openCertificationPage later reads to build its web page link. The member sheets change the shown
 * check marks only after the mute or ban request succeeds.
 */
package com.d.mobile.gogo.business.discord.helper;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.BanOrCancelApi;
import com.d.mobile.gogo.business.discord.api.ChannelListApi;
import com.d.mobile.gogo.business.discord.api.DiscordAddApi;
import com.d.mobile.gogo.business.discord.api.DiscordBanOrAdminListApi;
import com.d.mobile.gogo.business.discord.api.DiscordBannerClickApi;
import com.d.mobile.gogo.business.discord.api.DiscordChangeNickApi;
import com.d.mobile.gogo.business.discord.api.DiscordDetailApi;
import com.d.mobile.gogo.business.discord.api.DiscordDismissApi;
import com.d.mobile.gogo.business.discord.api.DiscordInfoUpdateApi;
import com.d.mobile.gogo.business.discord.api.DiscordJoinedApi;
import com.d.mobile.gogo.business.discord.api.DiscordNearRecommendApi;
import com.d.mobile.gogo.business.discord.api.DiscordPrivateMessageApi;
import com.d.mobile.gogo.business.discord.api.DiscordUserDeleteApi;
import com.d.mobile.gogo.business.discord.api.GroupCreateApi;
import com.d.mobile.gogo.business.discord.api.GroupDeleteApi;
import com.d.mobile.gogo.business.discord.api.GroupUpdateApi;
import com.d.mobile.gogo.business.discord.api.MemberListApi;
import com.d.mobile.gogo.business.discord.api.MuteApi;
import com.d.mobile.gogo.business.discord.api.MuteUserApi;
import com.d.mobile.gogo.business.discord.api.QuitDiscordApi;
import com.d.mobile.gogo.business.discord.api.SearchDiscordMembersApi;
import com.d.mobile.gogo.business.discord.api.SubChannelDismissApi;
import com.d.mobile.gogo.business.discord.api.SubChannelUpdateApi;
import com.d.mobile.gogo.business.discord.create.api.DiscordCreateApi;
import com.d.mobile.gogo.business.discord.create.api.SubChannelCreateApi;
import com.d.mobile.gogo.business.discord.entity.ChannelListEntity;
import com.d.mobile.gogo.business.discord.entity.CreateChannelParam;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordJoinedData;
import com.d.mobile.gogo.business.discord.entity.DiscordListEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.MemberListEntity;
import com.d.mobile.gogo.business.discord.event.CreateSubChannelEvent;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordInfoEvent;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleSelectActivity;
import com.d.mobile.gogo.business.discord.user.UserPanelDialog;
import com.d.mobile.gogo.business.discord.user.api.DiscordUserInfoApi;
import com.d.mobile.gogo.business.discord.user.api.UserInfoUpdateApi;
import com.d.mobile.gogo.business.im.IMChatMsgActivity;
import com.d.mobile.gogo.business.im.IMUserInfoHelper;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.utils.AnimUtils;
import com.d.mobile.gogo.tools.utils.StringUtils;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.exception.ResultException;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClipboardUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no per-call state except currentUser and shareCode, which the certification flow writes
 * and reads across two dialog steps.
 */
public class DiscordHelper {
    /**
     * Eagerly created shared instance; the dialog lambdas below call back through getInstance(),
     * so they all reach this same object and its fields.
     */
    public static final DiscordHelper INSTANCE = new DiscordHelper();

    public static DiscordHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Compared with equals in showCertifyDialog and handleCertificationConfirm to pick the prompt
     * text and button; handleJoinError passes one of these two values.
     */
    public String classMatesType = "classMates";
    public String studentsType = "students";
    /**
     * Set by showCertifyDialog from AppTool.getUserInfo() and read by openCertificationPage, so
     * showCertifyDialog must run first for the page link to use the current user.
     */
    public SimpleUserInfo currentUser;
    /**
     * Written by openCertificationPage with the status string from
     * StringUtils.getCertificateStatus and formatted into the certification URL.
     */
    public String shareCode;

    /**
     * Sends the join request with the typed reason text; there is no onFail override here, so a
     * failure gets only the base HttpCallback handling and no certification dialog.
     */
    private void applyToJoinWithReason(final DiscordInfoEntity info, final Callback<DiscordInfoEntity> resultCallback, String text) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new DiscordAddApi(info.getDiscordId(), text));
        postRequest.request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> entityResponseData) {
                if (resultCallback != null) {
                    resultCallback.onResult(entityResponseData.getData());
                }
            }
        });
    }

    /**
     * Join entry point for a list row whose ImageView shows the join state. Discords that need a
     * request open a reason dialog instead of joining at once; the others swap the icon to a
     * spinning loader, then to the check box on success or back to the add icon on failure.
     */
    public void joinDiscord(ImageView view, DiscordInfoEntity info, Callback<DiscordInfoEntity> callback) {
        // In this branch the ImageView is left unchanged; the request is sent only after the user
        // submits text in the TextChangeDialog.
        if (info.needRequestBeforeEnter()) {
            TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
            builder.setTitle("申请加入");
            builder.setHint("申请加入频道理由");
            builder.setEditCallback(value -> {
                applyToJoinWithReason(info, callback, value);
            });
            DialogFragment textChangeDialog = builder.build();
            // requireNonNull throws if no activity is current, so this must run while an activity
            // is in the foreground.
            FragmentManager supportFragmentManager = Objects.requireNonNull(GlobalConfig.getCurrentActivity()).getSupportFragmentManager();
            textChangeDialog.show(supportFragmentManager, "");
            // The dialog is shown first and then reported to the VdsAgent tracker with the same
            // manager and empty tag.
            VdsAgent.showDialogFragment(textChangeDialog, supportFragmentManager, "");
        } else {
            view.setImageResource(R.drawable.icon_loading);
            view.startAnimation(AnimUtils.createSpinAnimation());
            PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
            postRequest.api(new DiscordAddApi(info.getDiscordId()));
            postRequest.request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
                @Override
                public void onSucceed(ResponseData<DiscordInfoEntity> entityResponseData) {
                    if (callback != null) {
                        callback.onResult(entityResponseData.getData());
                    }
                    view.clearAnimation();
                    view.setImageResource(R.drawable.check_box_normal);
                }

                @Override
                public void onFail(Exception e) {
                    // If handleJoinError recognises a certification error code it shows its own
                    // dialog, and the base failure handling is skipped so the user does not see
                    // two messages.
                    if (!handleJoinError(e)) {
                        super.onFail(e);
                    }
                    // The animation is cleared before the icon is reset; the icon reset on either
                    // outcome keeps the spinner from staying on screen.
                    view.clearAnimation();
                    view.setImageResource(R.drawable.icon_add_blue);
                }
            });
        }
    }

    /**
     * Same join request as the direct branch of joinDiscord, but with a bare id and no icon
     * updates; the certification error handling still applies.
     */
    public void joinDiscordDirect(String discordId, Callback<DiscordInfoEntity> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new DiscordAddApi(discordId));
        postRequest.request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> entityResponseData) {
                if (callback != null) {
                    callback.onResult(entityResponseData.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                if (!handleJoinError(e)) {
                    super.onFail(e);
                }
            }
        });
    }

    /**
     * Takes the caller's LifecycleOwner instead of the global one; lat, lng and title go to
     * DiscordNearRecommendApi unchanged.
     */
    public void getNearbyDiscords(LifecycleOwner lifecycleOwner, double lat, double lng, String title, Callback<DiscordListEntity> callback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        postRequest.api(new DiscordNearRecommendApi(lat, lng, title));
        postRequest.request(new HttpCallback<ResponseData<DiscordListEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordListEntity> entityResponseData) {
                // When the response or its data is null the callback is never called, so the
                // caller gets no signal either way.
                if (entityResponseData != null && entityResponseData.getData() != null) {
                    callback.onResult(entityResponseData.getData());
                }
            }
        });
    }

    /**
     * Like getNearbyDiscords, the callback fires only when data is present; there is no onFail
     * override.
     */
    public void getChannelList(String discordId, String type, String keyword, Callback<ChannelListEntity> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new ChannelListApi(discordId, type, keyword));
        postRequest.request(new HttpCallback<ResponseData<ChannelListEntity>>() {
            @Override
            public void onSucceed(ResponseData<ChannelListEntity> entityResponseData) {
                if (entityResponseData != null && entityResponseData.getData() != null) {
                    callback.onResult(entityResponseData.getData());
                }
            }
        });
    }

    /**
     * Fire-and-forget report: the success handler is empty and nothing reaches the caller.
     */
    public void reportBannerClick(String discordId) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new DiscordBannerClickApi(discordId));
        postRequest.request(new HttpCallback<ResponseData<DiscordJoinedData>>() {
            @Override
            public void onSucceed(ResponseData<DiscordJoinedData> entityResponseData) {
            }
        });
    }

    /**
     * Unlike most list loaders here, this one always answers: with the data, or with null when the
     * response or data is missing or the request fails.
     */
    public void getJoinedDiscord(String source, Callback<DiscordJoinedData> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new DiscordJoinedApi(source));
        postRequest.request(new HttpCallback<ResponseData<DiscordJoinedData>>() {
            @Override
            public void onSucceed(ResponseData<DiscordJoinedData> entityResponseData) {
                if (entityResponseData != null && entityResponseData.getData() != null) {
                    callback.onResult(entityResponseData.getData());
                } else {
                    // Null here means the server answered without data; the caller cannot tell it
                    // apart from the failure case below.
                    callback.onResult(null);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // super.onFail runs first, then the caller gets null, so code waiting on this
                // callback (for example to stop a loading state) always finishes.
                callback.onResult(null);
            }

        });
    }

    /**
     * start is passed through as-is to the SearchDiscordMembersApi builder; the callback fires
     * only on non-null data.
     */
    public void searchMembers(String discordId, String start, String kw, String source, Callback<MemberListEntity> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        SearchDiscordMembersApi.SearchDiscordMembersApiBuilder builder = SearchDiscordMembersApi.builder();
        builder.discordId(discordId);
        builder.kw(kw);
        builder.start(start);
        builder.source(source);
        postRequest.api(builder.build());
        postRequest.request(new HttpCallback<ResponseData<MemberListEntity>>() {
            @Override
            public void onSucceed(ResponseData<MemberListEntity> entityResponseData) {
                if (entityResponseData != null && entityResponseData.getData() != null) {
                    callback.onResult(entityResponseData.getData());
                }
            }
        });
    }

    /**
     * Calls back with the data whenever the response object exists, even if the data inside it is
     * null, and with null on failure.
     */
    public void getMemberList(String discordId, String type, String keyword, Callback<DiscordMemberListEntity> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new MemberListApi(discordId, type, keyword));
        postRequest.request(new HttpCallback<ResponseData<DiscordMemberListEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordMemberListEntity> entityResponseData) {
                if (entityResponseData != null) {
                    callback.onResult(entityResponseData.getData());
                } else {
                    callback.onResult(null);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                callback.onResult(null);
            }
        });
    }

    /**
     * Builds DiscordBanOrAdminListApi with minTime in its start field, maxTime in its kw field,
     * and is_ban as currentType; the callback fires only on non-null data.
     */
    public void getBanOrAdminList(String discordId, String minTime, String maxTime, int is_ban, Callback<MemberListEntity> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        DiscordBanOrAdminListApi.DiscordBanOrAdminListApiBuilder builder = DiscordBanOrAdminListApi.builder();
        builder.discordId(discordId);
        builder.start(minTime);
        builder.kw(maxTime);
        builder.currentType(is_ban);
        postRequest.api(builder.build());
        postRequest.request(new HttpCallback<ResponseData<MemberListEntity>>() {
            @Override
            public void onSucceed(ResponseData<MemberListEntity> entityResponseData) {
                if (entityResponseData != null && entityResponseData.getData() != null) {
                    callback.onResult(entityResponseData.getData());
                }
            }
        });
    }

    /**
     * Passes getData() straight through with no null check; showMemberActionsFor relies on this to
     * get the discord role info.
     */
    public void getDiscordDetail(String discordId, Callback<DiscordInfoEntity> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new DiscordDetailApi(discordId));
        postRequest.request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> entityResponseData) {
                callback.onResult(entityResponseData.getData());
            }
        });
    }

    /**
     * Reads toSendCurPrivateMsg from the returned SimpleUserInfo and reports it as the Boolean
     * result.
     */
    public void getMuteStatus(String discordId, Callback<Boolean> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new MuteApi(discordId));
        postRequest.request(new HttpCallback<ResponseData<SimpleUserInfo>>() {
            @Override
            public void onSucceed(ResponseData<SimpleUserInfo> entityResponseData) {
                callback.onResult(entityResponseData.getData().toSendCurPrivateMsg);
            }
        });
    }

    /**
     * Fetches one member's profile inside a discord, with uid sent as remoteId; the request
     * follows the given LifecycleOwner.
     */
    public void getDiscordUserInfo(LifecycleOwner lifecycleOwner, String discordId, String uid, Callback<DiscordMemberListEntity.DiscordUserInfo> callback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        DiscordUserInfoApi.DiscordUserInfoApiBuilder builder = DiscordUserInfoApi.builder();
        builder.discordId(discordId);
        builder.remoteId(uid);
        postRequest.api(builder.build());
        postRequest.request(new HttpCallback<ResponseData<DiscordMemberListEntity.DiscordUserInfo>>() {
            @Override
            public void onSucceed(ResponseData<DiscordMemberListEntity.DiscordUserInfo> entityResponseData) {
                callback.onResult(entityResponseData.getData());
            }
        });
    }

    /**
     * The varargs carry optional callbacks by position: index 0 gets the updated user on success,
     * and index 1 gets null on failure. Passing none or only one is allowed.
     */
    public void updateUserInfo(SimpleUserInfo simpleUserInfo, Callback<SimpleUserInfo>... resultCallback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new UserInfoUpdateApi(simpleUserInfo));
        postRequest.request(new HttpCallback<ResponseData<SimpleUserInfo>>() {
            @Override
            public void onSucceed(ResponseData<SimpleUserInfo> entityResponseData) {

                // The locally stored user info is overwritten with the server's copy before any
                // callback runs, so a callback that reads the provider sees the new values.
                AppTool.getPreferenceProvider().getUserInfoProvider().updateUserInfo(entityResponseData.getData());
                if (resultCallback.length > 0) {
                    resultCallback[0].onResult(entityResponseData.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The length check guards index 1; with a single callback, failures reach only the
                // base handler.
                if (resultCallback.length > 1) {
                    resultCallback[1].onResult(null);
                }
            }
        });
    }

    /**
     * Copies the five creation fields from CreateChannelParam into DiscordCreateApi. Success
     * reports the new discord and failure calls errorCallback with null; neither callback is
     * null-checked.
     */
    public void createDiscord(LifecycleOwner lifecycleOwner, CreateChannelParam param, Callback<DiscordInfoEntity> resultCallback, Callback<Object> errorCallback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        DiscordCreateApi.DiscordCreateApiBuilder builder = DiscordCreateApi.builder();
        builder.avatar(param.getAvatar());
        builder.title(param.getTitle());
        builder.siteJson(param.getSiteJson());
        builder.templateId(param.getTemplateId());
        builder.joinCate(param.getJoinCate());
        postRequest.api(builder.build());
        postRequest.request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> entityResponseData) {
                // The home fragment is notified with the new id before resultCallback runs, so the
                // home list can refresh even if the caller moves to another screen.
                HomeDiscordMainFragment.notifyDiscordUpdate(entityResponseData.getData().getDiscordId());
                resultCallback.onResult(entityResponseData.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // errorCallback always receives null; the failure detail stays with the base
                // handler.
                errorCallback.onResult(null);
            }

        });
    }

    /**
     * Both callbacks may be null. On success, anyone listening for UpdateDiscordInfoEvent gets the
     * new info, whether or not a result callback was given.
     */
    public void updateDiscordInfo(LifecycleOwner lifecycleOwner, DiscordInfoEntity param, Callback<DiscordInfoEntity> resultCallback, Callback<String> errorCallback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        postRequest.api(new DiscordInfoUpdateApi(param));
        postRequest.request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> entityResponseData) {
                // The LiveEventBus channel key is the event class's simple name, so listeners must
                // subscribe with that same string.
                LiveEventBus.get(UpdateDiscordInfoEvent.class.getSimpleName()).post(new UpdateDiscordInfoEvent(entityResponseData.getData()));
                if (resultCallback != null) {
                    resultCallback.onResult(entityResponseData.getData());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (errorCallback != null) {
                    errorCallback.onResult(null);
                }
            }
        });
    }

    /**
     * Shared callback for requests whose caller only needs a success or failure signal. Success
     * gives data.toString() and failure gives null, so callers treat any non-null result as
     * success (see setAllowPrivateChat and applyDiscordMute).
     */
    @NotNull
    public final <T> HttpCallback<ResponseData<T>> buildStringCallback(Callback<String> callback) {
        return new HttpCallback<ResponseData<T>>() {
            @Override
            public void onSucceed(ResponseData<T> entityResponseData) {
                if (callback != null) {
                    // The payload's string form, not the object itself, is what callers receive.
                    callback.onResult(entityResponseData.getData().toString());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // super.onFail runs before the null result, so the base error handling happens
                // even when a callback is present.
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        };
    }

    /**
     * isMute is sent as an int: applyDiscordMute passes 1 to mute in the discord and 0 to lift it.
     */
    public <T> void banOrCancelUser(String discordId, String remoteId, int isMute, Callback<String> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        BanOrCancelApi.BanOrCancelApiBuilder builder = BanOrCancelApi.builder();
        builder.discordId(discordId);
        builder.remoteId(remoteId);
        builder.isMute(isMute);
        postRequest.api(builder.build());
        postRequest.request(buildStringCallback(callback));
    }

    /**
     * Note the argument order: GroupCreateApi takes discordId first, then groupName.
     */
    public <T> void createGroup(String groupName, String discordId, Callback<String> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new GroupCreateApi(discordId, groupName));
        postRequest.request(buildStringCallback(callback));
    }

    /**
     * Sends the group id and logo; the result comes back through buildStringCallback's success or
     * null rule.
     */
    public <T> void updateGroup(String groupId, String groupLogo, Callback<String> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new GroupUpdateApi(groupId, groupLogo));
        postRequest.request(buildStringCallback(callback));
    }

    /**
     * Deletes by group id; a null result means the request failed.
     */
    public <T> void deleteGroup(String id, Callback<String> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new GroupDeleteApi(id));
        postRequest.request(buildStringCallback(callback));
    }

    /**
     * Sends isMute as 1 or 0 for the boolean; this is the request setAllowPrivateChat uses to
     * toggle private chat.
     */
    public <T> void setUserMuted(String remoteId, boolean isMute, Callback<String> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        MuteUserApi.MuteUserApiBuilder builder = MuteUserApi.builder();
        builder.remoteId(remoteId);
        builder.isMute(isMute ? 1 : 0);
        postRequest.api(builder.build());
        postRequest.request(buildStringCallback(callback));
    }

    /**
     * isAdmin is passed as an int flag to DiscordPrivateMessageApi with the content and target
     * uid; the result is buildStringCallback's string or null.
     */
    public void sendPrivateMessage(LifecycleOwner lifecycleOwner, int isAdmin, String content, String uid, Callback<String> callback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        postRequest.api(new DiscordPrivateMessageApi(isAdmin, content, uid));
        postRequest.request(buildStringCallback(callback));
    }

    /**
     * Nothing reaches the callback on failure; on success the local drafts and home list are
     * updated before the caller hears back.
     */
    public void dismissDiscord(LifecycleOwner lifecycleOwner, DiscordInfoEntity entity, Callback<String> callback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        postRequest.api(new DiscordDismissApi(entity.getDiscordId()));
        postRequest.request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> entityResponseData) {
                // Drafts tied to this discord are removed only after the server confirms the
                // dismissal, so a failed request keeps them.
                AppTool.getPreferenceProvider().getDraftFeedProvider().removeDraftsOfDiscord(entity);
                // A null id is passed because the discord no longer exists.
                HomeDiscordMainFragment.notifyDiscordUpdate(null);
                // Returns the id from the caller's entity, not from the response.
                callback.onResult(entity.getDiscordId());
            }
        });
    }

    /**
     * Maps the outcome to a Boolean: true on success and false on failure, with a null callback
     * allowed.
     */
    public void quitDiscord(String discordId, Callback<Boolean> callback) {
        QuitDiscordApi.QuitDiscordApiBuilder builder = QuitDiscordApi.builder();
        builder.discordId(discordId);
        QuitDiscordApi api = builder.build();
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(api);
        postRequest.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> entityResponseData) {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * The optional entity supplies view and send permissions. Without it the sub channel is
     * created with type 0 and empty role strings for both. Success broadcasts a
     * CreateSubChannelEvent and then returns the created channel.
     */
    public void createSubChannel(LifecycleOwner lifecycleOwner, String discordId, String groupId, String title, int categoryId, int level, DiscordChannelEntity entity, Callback<DiscordChannelEntity> callback) {
        // Example: with entity null the request carries viewType 0, viewRoles "", sendType 0,
        // sendRoles "".
        int type = entity == null ? 0 : entity.getViewType();
        int type2 = entity == null ? 0 : entity.getSendType();
        String roleIds = entity == null ? "" : entity.getSeverViewRoles();
        String sendRoles = entity == null ? "" : entity.getServerSendRoles();
        PostRequest postRequest = Https.post(lifecycleOwner);
        SubChannelCreateApi.SubChannelCreateApiBuilder builder = SubChannelCreateApi.builder();
        builder.discordId(discordId);
        builder.groupId(groupId);
        builder.title(title);
        builder.categoryId(categoryId);
        builder.level(level);
        builder.viewType(type);
        builder.viewRoles(roleIds);
        builder.sendType(type2);
        builder.sendRoles(sendRoles);
        postRequest.api(builder.build());
        postRequest.request(new HttpCallback<ResponseData<DiscordChannelEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordChannelEntity> resultCallback) {
                DiscordChannelEntity data = resultCallback.getData();
                // Posted on the bus before the callback, so channel lists listening for the event
                // update even if the caller does nothing.
                LiveEventBus.get(CreateSubChannelEvent.class.getSimpleName()).post(new CreateSubChannelEvent(data));
                callback.onResult(data);
            }
        });
    }

    /**
     * Sends the whole entity and passes the server's copy back; there is no failure path.
     */
    public <T> void updateSubChannel(DiscordChannelEntity entity, Callback<DiscordChannelEntity> callback) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new SubChannelUpdateApi(entity));
        postRequest.request(new HttpCallback<ResponseData<DiscordChannelEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordChannelEntity> entityResponseData) {
                callback.onResult(entityResponseData.getData());
            }
        });
    }

    /**
     * On success the draft stored for this channel id is removed and the result is handed back
     * through MainThreadUtils.post.
     */
    public void dismissSubChannel(LifecycleOwner lifecycleOwner, DiscordChannelEntity entity, Callback<DiscordChannelEntity> callback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        postRequest.api(new SubChannelDismissApi(entity.getChannelId()));
        postRequest.request(new HttpCallback<ResponseData<DiscordChannelEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordChannelEntity> entityResponseData) {
                AppTool.getPreferenceProvider().getDraftFeedProvider().removeDraft(entity.getChannelId());
                // The callback is queued on the main thread instead of run inline, so the caller
                // can update UI safely; it runs after this handler returns.
                MainThreadUtils.post(() -> {
                    callback.onResult(entityResponseData.getData());
                });
            }
        });
    }

    /**
     * The callback receives the whole ResponseData object rather than its data, and only on
     * success.
     */
    public void changeNickname(LifecycleOwner lifecycleOwner, String discordId, String uid, String title, Callback<Object> callback) {
        PostRequest postRequest = Https.post(lifecycleOwner);
        postRequest.api(new DiscordChangeNickApi(discordId, uid, title));
        postRequest.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> entityResponseData) {
                callback.onResult(entityResponseData);
            }
        });
    }

    /**
     * Updates the IM cache in memory only; no request is sent. Empty or null nickname or avatar
     * values keep the cached ones, so callers can change just one field.
     */
    public void updateCachedUserInfo(String uid, String discordId, String nickname, String avatar) {
        ChatWithData chatData = IMUserInfoHelper.getInstance().getChatWithData(discordId, uid);
        if (chatData != null && chatData.getUserInfo() != null) {
            if (!TextUtils.isEmpty(nickname)) {
                chatData.getUserInfo().setNickname(nickname);
            }
            if (!TextUtils.isEmpty(avatar)) {
                chatData.getUserInfo().setAvatar(avatar);
            }
        }
    }

    // Error codes returned when joining requires student or classmate certification
    public boolean handleJoinError(Exception e) {
        // Only a ResultException whose data is a ResponseData carries an error code; anything else
        // returns false and is left to the caller's default handling.
        if (!(e instanceof ResultException) || !(((ResultException) e).getData() instanceof ResponseData)) {
            return false;
        }
        ResultException exception = (ResultException) e;
        // Code 100202 opens the dialog with studentsType, which offers the certification page.
        if (((ResponseData) exception.getData()).getErrorCode() == 100202) {
            showCertifyDialog(studentsType);
            return true;
        }
        // Code 100203 opens the dialog with classMatesType, whose confirm button only closes the
        // dialog.
        if (((ResponseData) exception.getData()).getErrorCode() == 100203) {
            showCertifyDialog(classMatesType);
            return true;
        }
        // Any other server code is reported as not handled, so the caller falls back to
        // super.onFail.
        return false;
    }

    /**
     * The dialog cannot be cancelled by touching outside it, and auto-dismiss is off, so both
     * buttons must close it themselves, as the two callbacks do.
     */
    public final void showCertifyDialog(String certifyType) {
        // Captured now so openCertificationPage, which runs later from the positive button, has a
        // user to build its link from.
        currentUser = AppTool.getUserInfo();
        CommonAlertDialog.Builder dialogBuilder = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity(), CommonAlertDialog.Type.NORMAL);
        dialogBuilder.setCancelable2(false);
        dialogBuilder.setContentRes(certifyType.equals(studentsType) ? R.string.text_student_prompt : R.string.text_classmates_prompt);
        // With auto-dismiss disabled, a button callback that did not call dismiss would leave the
        // dialog open.
        dialogBuilder.disableAutoDismiss();
        dialogBuilder.setNegativeTextRes(R.string.text_cancel);
        dialogBuilder.setPositiveTextRes(certifyType.equals(studentsType) ? R.string.text_go_certification : R.string.text_confirm);
        dialogBuilder.setHorizontalMargin(37);
        dialogBuilder.setNegativeCallback((commonAlertDialog, action) -> commonAlertDialog.dismiss());
        // The positive action depends on the type; see handleCertificationConfirm.
        dialogBuilder.setPositiveCallback((commonAlertDialog, action) -> handleCertificationConfirm(certifyType, commonAlertDialog, action));
        Dialog dialog = dialogBuilder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void handleCertificationConfirm(String certifyType, CommonAlertDialog commonAlertDialog, CommonAlertDialog.Action action) {
        // Only the students prompt leads to a page; for classmates the confirm button simply
        // closes the dialog.
        if (certifyType.equals(studentsType)) {
            openCertificationPage();
        }
        commonAlertDialog.dismiss();
    }

    /**
     * Depends on currentUser having been set by showCertifyDialog. The status string becomes the
     * argument of Constants.certificationUrl, and the page opens in MKWebActivity in the current
     * activity.
     */
    public final void openCertificationPage() {
        shareCode = StringUtils.getCertificateStatus(currentUser);
        String s = String.format(Constants.certificationUrl, shareCode);
        MKWebActivity.start(GlobalConfig.getCurrentActivity(), s, "", null);
    }

    /**
     * Opens the member card. The left button leads to the management sheet and the right button to
     * a private chat with that member; both close the card first.
     */
    public void showUserPanel(String discordId, SimpleUserInfo simpleUserInfo) {
        UserPanelDialog.UserPanelDialogBuilder builder = UserPanelDialog.newBuilder();
        builder.discordId(discordId);
        builder.userInfo(simpleUserInfo);
        // Routed through onUserPanelMemberAction so the card closes before the detail request and
        // the sheet that follows it.
        builder.leftClickCallback((dialog, member) -> onUserPanelMemberAction(discordId, dialog, member));
        // The chat screen is opened with only the member; the two other start arguments are null.
        builder.rightClickCallback((dialog, member) -> {
            dialog.dismiss();
            IMChatMsgActivity.start(member, null, null);
        });
        UserPanelDialog userPanelDialog = builder.build();
        userPanelDialog.show(Objects.requireNonNull(GlobalConfig.getCurrentActivity()).getSupportFragmentManager(), "");
    }

    /**
     * Dismisses first, then loads the discord detail; the sheet appears later, when that request
     * returns.
     */
    private void onUserPanelMemberAction(String discordId, UserPanelDialog dialog, DiscordMemberListEntity.DiscordUserInfo member) {
        dialog.dismiss();
        showMemberActionsFor(discordId, member);
    }

    /**
     * The sheet type depends on the viewer's role, so the discord detail is fetched each time
     * instead of cached.
     */
    public final void showMemberActionsFor(String discordId, DiscordMemberListEntity.DiscordUserInfo member) {
        DiscordHelper.getInstance().getDiscordDetail(discordId, discordInfoEntity -> {
            showMemberActions(discordId, member, discordInfoEntity);
        });
    }

    /**
     * A normal member sees only allow-chat and remove; any other role also gets role assignment
     * and a mute option.
     */
    private void showMemberActions(String discordId, DiscordMemberListEntity.DiscordUserInfo member, DiscordInfoEntity discordInfoEntity) {
        if (discordInfoEntity.isNormalMember()) {
            showNormalMemberActions(discordId, member);
        } else {
            showAdminMemberActions(discordId, member);
        }
    }

    /**
     * The checkable item starts in the user's toSendCurPrivateMsg state; toggling it goes through
     * setUserAllowChat, and the title action removes the user.
     */
    public final void showNormalMemberActions(String discordId, SimpleUserInfo simpleUserInfo) {
        CommonSheetDialog instance = CommonSheetDialog.newInstance();
        instance.useNormalStyle();
        // The toggle handler receives the new check state, which setUserAllowChat inverts before
        // calling setAllowPrivateChat.
        instance.addCheckableItem(RR.getString(R.string.text_allow_chat), simpleUserInfo.toSendCurPrivateMsg, value -> setUserAllowChat(simpleUserInfo, instance, value));
        // The title callback receives a Void; removeUserFromDiscord ignores it.
        instance.setTitleAndCallback(RR.getString(R.string.text_remove_from_discord), value -> removeUserFromDiscord(discordId, simpleUserInfo, instance, value));
        instance.show(Objects.requireNonNull(GlobalConfig.getCurrentActivity()).getSupportFragmentManager(), "");
    }

    /**
     * Admin version of the sheet: the mute item starts checked when getIsMute() is 1, and the
     * allow-chat item starts from toSendCurPrivateMsg.
     */
    public final void showAdminMemberActions(String discordId, DiscordMemberListEntity.DiscordUserInfo simpleUserInfo) {
        CommonSheetDialog instance = CommonSheetDialog.newInstance();
        instance.useNormalStyle();
        // Role assignment opens RoleSelectActivity directly, without closing the sheet.
        instance.addItem(RR.getString(R.string.text_role_assign), view -> RoleSelectActivity.startAssign(discordId, simpleUserInfo));
        instance.addCheckableItem(RR.getString(R.string.text_allow_chat), simpleUserInfo.toSendCurPrivateMsg, value -> setMemberAllowChat(simpleUserInfo, instance, value));
        // The mute request and its confirm dialog happen in applyDiscordMute.
        instance.addCheckableItem(RR.getString(R.string.text_mute_in_discord), simpleUserInfo.getIsMute() == 1, value -> setMemberMuted(discordId, simpleUserInfo, instance, value));
        instance.setTitleAndCallback(RR.getString(R.string.text_remove_from_discord), value -> removeMemberFromDiscord(discordId, simpleUserInfo, instance, value));
        instance.show(Objects.requireNonNull(GlobalConfig.getCurrentActivity()).getSupportFragmentManager(), "");
    }

    /**
     * Inverts the new check state: unchecking allow-chat sends true, which means block chat, and
     * the callback then sets item 0 to the result.
     */
    private void setUserAllowChat(SimpleUserInfo simpleUserInfo, CommonSheetDialog instance, Boolean value) {
        // Example: the user unchecks the item, so value is false and setAllowPrivateChat gets
        // true. After the user confirms and the request succeeds, allowed is false and item 0
        // stays unchecked.
        setAllowPrivateChat(simpleUserInfo, !value, allowed -> {
            instance.setItemChecked(0, allowed);
        });
    }


    /**
     * value true means block private chat and requires a confirm dialog; false unblocks at once.
     * The callback gets the resulting allow-chat state, and only after a non-null, successful
     * result.
     */
    public void setAllowPrivateChat(SimpleUserInfo simpleUserInfo, Boolean value, Callback<Boolean> callback) {
        // In the blocking path a cancel just closes the dialog and no callback fires, so the
        // caller's check item keeps whatever state it had.
        if (value) {
            Dialog alertDialog = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity())
                    .setCancelable2(false)
                    .setContentRes(R.string.text_not_allow_chat_tip)
                    .setNegativeTextRes(R.string.text_cancel)
                    .setPositiveTextRes(R.string.text_confirm)
                    .setPositiveCallback((CommonAlertDialog dialog, CommonAlertDialog.Action which) -> {
                        dialog.dismiss();
                        // Blocking is sent as setUserMuted with true; the local user object is
                        // updated only after the server succeeds.
                        DiscordHelper.getInstance().setUserMuted(simpleUserInfo.getUid(), true, result -> {
                            if (result != null) {
                                simpleUserInfo.setMuted(true);
                                // false means chat is now blocked, the opposite of the mute flag.
                                callback.onResult(false);
                            }
                        });
                    })
                    .create();
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
        } else {
            // Unblocking needs no confirmation; success sets the local flag to false and reports
            // allow-chat as true.
            DiscordHelper.getInstance().setUserMuted(simpleUserInfo.getUid(), false, result -> {
                if (result != null) {
                    simpleUserInfo.setMuted(false);
                    callback.onResult(true);
                }
            });
        }
    }

    /**
     * Sends the removal request and closes the sheet only on success; on failure the sheet stays
     * open.
     */
    private void removeUserFromDiscord(String discordId, SimpleUserInfo simpleUserInfo, CommonSheetDialog instance, Void value) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new DiscordUserDeleteApi(discordId, simpleUserInfo.getUid()));
        postRequest.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> entityResponseData) {
                instance.dismiss();
            }
        });
    }

    /**
     * Same inversion as setUserAllowChat, applied to a DiscordUserInfo; it updates item 0 once the
     * result arrives.
     */
    private void setMemberAllowChat(DiscordMemberListEntity.DiscordUserInfo simpleUserInfo, CommonSheetDialog instance, Boolean value) {
        setAllowPrivateChat(simpleUserInfo, !value, allowed -> {
            instance.setItemChecked(0, allowed);
        });
    }

    /**
     * Forwards to applyDiscordMute with the value unchanged, so checking the item means mute.
     */
    private void setMemberMuted(String discordId, DiscordMemberListEntity.DiscordUserInfo simpleUserInfo, CommonSheetDialog instance, Boolean value) {
        applyDiscordMute(discordId, simpleUserInfo, instance, value);
    }

    /**
     * Muting needs confirmation and sends banOrCancelUser with 1; unmuting sends 0 at once. The
     * sheet's item 1 is set only when the result is non-null.
     */
    public final void applyDiscordMute(String discordId, SimpleUserInfo simpleUserInfo, CommonSheetDialog instance, Boolean value) {
        if (value) {
            Dialog alertDialog = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity())
                    .setCancelable2(false)
                    .setContentRes(R.string.text_mute_tip)
                    .setNegativeTextRes(R.string.text_cancel)
                    .setPositiveTextRes(R.string.text_confirm)
                    .setPositiveCallback((CommonAlertDialog dialog, CommonAlertDialog.Action which) -> {
                        dialog.dismiss();
                        // If the user cancels, nothing is sent and item 1 is not updated here.
                        DiscordHelper.getInstance().banOrCancelUser(discordId, simpleUserInfo.getUid(), 1, result -> {
                            if (result != null) {
                                instance.setItemChecked(1, true);
                            }
                        });
                    })
                    .create();
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
        } else {
            // Unmute path: a failure leaves item 1 as it is, because a null result sets nothing.
            DiscordHelper.getInstance().banOrCancelUser(discordId, simpleUserInfo.getUid(), 0, result -> {
                if (result != null) {
                    instance.setItemChecked(1, false);
                }
            });
        }
    }

    /**
     * Same request as removeUserFromDiscord, for the admin sheet's member type; the sheet closes
     * only on success.
     */
    private void removeMemberFromDiscord(String discordId, DiscordMemberListEntity.DiscordUserInfo simpleUserInfo, CommonSheetDialog instance, Void value) {
        PostRequest postRequest = Https.post(GlobalConfig.getLifecycle());
        postRequest.api(new DiscordUserDeleteApi(discordId, simpleUserInfo.getUid()));
        postRequest.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> entityResponseData) {
                instance.dismiss();
            }
        });
    }

    /**
     * Checks the clipboard for a share link. When a code is found it is validated through
     * Dlg.checkDiscordCode, and the clipboard is cleared in that check's callback so the same link
     * is not handled twice.
     */
    public void handleClipboardShare() {
        String clipboard = ClipboardUtils.getClipboardText();
        // An empty or null clipboard ends the check before any regex runs.
        if (TextUtils.isEmpty(clipboard)) {
            return;
        }
        String code = extractShareCode(clipboard);

        if (!TextUtils.isEmpty(code)) {
            // The second argument is false and the last callback is null; clearing happens only
            // when the first callback fires.
            Dlg.checkDiscordCode(code, false, value -> {
                ClipboardUtils.clearClipboard();
            }, null);
        }
    }

    /**
     * Tries two share-link prefixes in order and returns the first match. Returns null when
     * neither matches, which handleClipboardShare treats as nothing to do.
     */
    public String extractShareCode(String clipboard) {
        // The lookbehind keeps the prefix out of the match, so group() is just the code. Example:
        // the prefix followed by "abc123xyz" gives "abc123", because \w{6} takes six letters,
        // digits or underscores.
        Pattern pattern = Pattern.compile("(?<=https://s\\.sample-app\\.example/s/)(\\w{6})");
        Matcher matcher = pattern.matcher(clipboard);
        if (matcher.find()) {
            return matcher.group();
        }

        // The second form is checked only if the first found nothing, so text holding both link
        // forms gives the first form's code.
        Pattern pattern1 = Pattern.compile("(?<=https://d-api\\.sample-app\\.example/share/index\\?t=)(\\w{6})");
        Matcher matcher1 = pattern1.matcher(clipboard);
        if (matcher1.find()) {
            return matcher1.group();
        }

        // Reached when neither pattern matches, including when a code is shorter than six word
        // characters.
        return null;
    }

}
