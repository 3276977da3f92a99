/*
 * Provides default bodies for DiscordSubPageView methods. Each method checks whether the view is
 * also an AbstractBox; if so, it builds an AspectJ join point from the matching static descriptor
 * on DiscordSubPageView, with the view as this and target and the call's arguments attached. It
 * hands that join point to RequiresParseDetailAspect's before advice. A null or non-AbstractBox
 * view makes every method a no-op. The two getters return fixed defaults after the advice runs, so
 * callers always get -1 or null from them.
 */
package app.discord.detail.aspect;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.KeyboardModel;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.pelrotia.zhiqiu.common.ui.recyclerview.RecyclerViewInterface;

import org.mp4parser.aspectj.runtime.internal.Conversions;
import org.mp4parser.aspectj.runtime.reflect.Factory;

/**
 * DiscordSubPageView 的默认方法体：实例为 AbstractBox 时先交给 RequiresParseDetailAspect 处理
 */
public final class DiscordSubPageViewAspect {

    /**
     * The info entity is attached unchecked as the single join-point argument, so a null info is
     * passed through as is.
     */
    public static void onInfoLoaded(final DiscordSubPageView self, final DiscordInfoEntity info) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.ON_INFO_LOADED_JOIN_POINT, self, self, info));
        }
    }

    /**
     * With three arguments, they go in as one Object array, and type is boxed to fit it.
     */
    public static void onUserBanned(final DiscordSubPageView self, final String discordId,
                                    final String uid, final int type) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.ON_USER_BANNED_JOIN_POINT, self, self,
                            new Object[]{discordId, uid, Conversions.intObject(type)}));
        }
    }

    /**
     * data goes in unchanged as the only argument; nothing here reads it.
     */
    public static void onMessageData(final DiscordSubPageView self, final ItemFullMessageData data) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.ON_MESSAGE_DATA_JOIN_POINT, self, self, data));
        }
    }

    /**
     * No arguments beyond this and target are attached, so the three-parameter makeJP overload is
     * used.
     */
    public static void onPageShow(final DiscordSubPageView self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.ON_PAGE_SHOW_JOIN_POINT, self, self));
        }
    }

    public static void onPageRefresh(final DiscordSubPageView self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.ON_PAGE_REFRESH_JOIN_POINT, self, self));
        }
    }

    /**
     * isFromInnerJob is boxed with Conversions.booleanObject because makeJP takes Object
     * arguments; with two arguments the two-argument overload is used rather than an array.
     */
    public static void onChannelSelected(final DiscordSubPageView self, final DiscordChannelEntity channelEntity,
                                         final boolean isFromInnerJob) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.ON_CHANNEL_SELECTED_JOIN_POINT, self, self,
                            channelEntity, Conversions.booleanObject(isFromInnerJob)));
        }
    }

    /**
     * Both primitives are boxed before joining; pageIndex 2 and smoothMove true become Integer 2
     * and Boolean true in the argument list.
     */
    public static void onTabChanged(final DiscordSubPageView self, final int pageIndex, final boolean smoothMove) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.ON_TAB_CHANGED_JOIN_POINT, self, self,
                            Conversions.intObject(pageIndex), Conversions.booleanObject(smoothMove)));
        }
    }

    public static void setLoading(final DiscordSubPageView self, final boolean show) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.SET_LOADING_JOIN_POINT, self, self,
                            Conversions.booleanObject(show)));
        }
    }

    /**
     * The listener is only recorded in the join point; it is neither stored nor registered here.
     */
    public static void setLoadMoreListener(final DiscordSubPageView self,
                                           final RecyclerViewInterface.OnLoadMoreListener listener) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.SET_LOAD_MORE_LISTENER_JOIN_POINT, self, self, listener));
        }
    }

    /**
     * -1 is returned whether or not the advice ran, so this default never reports a real page
     * index.
     */
    public static int getPageIndex(final DiscordSubPageView self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.GET_PAGE_INDEX_JOIN_POINT, self, self));
        }
        return -1;
    }

    /**
     * null is returned in every case, so callers of this default must handle a missing
     * KeyboardModel.
     */
    public static KeyboardModel getKeyboardModel(final DiscordSubPageView self) {
        if (self instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DiscordSubPageView.GET_KEYBOARD_MODEL_JOIN_POINT, self, self));
        }
        return null;
    }
}
