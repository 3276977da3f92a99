/*
 * Maps Android layout resource ids and view tags to ViewDataBinding instances for 138 layouts, as
 * a subclass of the androidx DataBinderMapper. getDataBinder first turns a layout resource id into
 * a local id from 1 to 138 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three
 * internalGetViewDataBinding methods by (localId - 1) / 50, and that method checks the view's tag
 * string before constructing the matching BindingImpl. InnerLayoutIdLookup serves the reverse
 * path, from a tag string back to a layout resource id, and InnerBrLookup turns a binding variable
 * id into its name. For a layout to bind, its local id constant, its lookup entry, its switch case
 * and its tag strings must all agree.
 */
package com.d.mobile.gogo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.databinding.ActivityAboutUsBindingImpl;
import com.d.mobile.gogo.databinding.ActivityAlbumPreviewBindingImpl;
import com.d.mobile.gogo.databinding.ActivityAudioRoomBindingImpl;
import com.d.mobile.gogo.databinding.ActivityAvatarCropBindingImpl;
import com.d.mobile.gogo.databinding.ActivityChannelBindingImpl;
import com.d.mobile.gogo.databinding.ActivityCommonVideoPlayerBindingImpl;
import com.d.mobile.gogo.databinding.ActivityCommonWebViewBindingImpl;
import com.d.mobile.gogo.databinding.ActivityCreateChannelBindingImpl;
import com.d.mobile.gogo.databinding.ActivityCreateSubChannelBindingImpl;
import com.d.mobile.gogo.databinding.ActivityDetailBindingImpl;
import com.d.mobile.gogo.databinding.ActivityDiscordImagePreviewBindingImpl;
import com.d.mobile.gogo.databinding.ActivityDiscordNickSettingBindingImpl;
import com.d.mobile.gogo.databinding.ActivityFeedPhotoDetailBindingImpl;
import com.d.mobile.gogo.databinding.ActivityFeedSendStateBindingImpl;
import com.d.mobile.gogo.databinding.ActivityImChatMessageBindingImpl;
import com.d.mobile.gogo.databinding.ActivityInactiveBindingImpl;
import com.d.mobile.gogo.databinding.ActivityMainBindingImpl;
import com.d.mobile.gogo.databinding.ActivityMemberBindingImpl;
import com.d.mobile.gogo.databinding.ActivityOauthBindingImpl;
import com.d.mobile.gogo.databinding.ActivityProfileEditBindingImpl;
import com.d.mobile.gogo.databinding.ActivityPublishToolPreviewBindingImpl;
import com.d.mobile.gogo.databinding.ActivityRegisterBindingImpl;
import com.d.mobile.gogo.databinding.ActivityRoleListBindingImpl;
import com.d.mobile.gogo.databinding.ActivitySearchBindingImpl;
import com.d.mobile.gogo.databinding.ActivitySelectImageAlbumBindingImpl;
import com.d.mobile.gogo.databinding.ActivitySigninBindingImpl;
import com.d.mobile.gogo.databinding.ActivitySimplePhotoPreviewBindingImpl;
import com.d.mobile.gogo.databinding.ActivitySplashBindingImpl;
import com.d.mobile.gogo.databinding.ActivityVerfifyCodeBindingImpl;
import com.d.mobile.gogo.databinding.DialogChannelAtBindingImpl;
import com.d.mobile.gogo.databinding.DialogColorSelectBindingImpl;
import com.d.mobile.gogo.databinding.DialogCommonSheetBindingImpl;
import com.d.mobile.gogo.databinding.DialogDiscordCreateBindingImpl;
import com.d.mobile.gogo.databinding.DialogDiscordOperateBindingImpl;
import com.d.mobile.gogo.databinding.DialogGenderSelectBindingImpl;
import com.d.mobile.gogo.databinding.DialogJoinAudioRoomBindingImpl;
import com.d.mobile.gogo.databinding.DialogNameEditBindingImpl;
import com.d.mobile.gogo.databinding.DialogPoiSelectBindingImpl;
import com.d.mobile.gogo.databinding.DialogPrivacyBindingImpl;
import com.d.mobile.gogo.databinding.DialogPrivacyNewBindingImpl;
import com.d.mobile.gogo.databinding.DialogTemplatePreviewBindingImpl;
import com.d.mobile.gogo.databinding.DialogUserPanelBindingImpl;
import com.d.mobile.gogo.databinding.DialogYearSelectBindingImpl;
import com.d.mobile.gogo.databinding.EmojiButtonLayoutBindingImpl;
import com.d.mobile.gogo.databinding.FragmentChannelEditBindingImpl;
import com.d.mobile.gogo.databinding.FragmentCreateChannelInfoBindingImpl;
import com.d.mobile.gogo.databinding.FragmentCreateChannelTemplatesBindingImpl;
import com.d.mobile.gogo.databinding.FragmentDiscordChannelsBindingImpl;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordBindingImpl;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub1BindingImpl;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub2BindingImpl;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub3BindingImpl;
import com.d.mobile.gogo.databinding.FragmentItemAlbumPreviewBindingImpl;
import com.d.mobile.gogo.databinding.FragmentItemAlbumVideoPreviewBindingImpl;
import com.d.mobile.gogo.databinding.FragmentMeBindingImpl;
import com.d.mobile.gogo.databinding.FragmentMeMainBindingImpl;
import com.d.mobile.gogo.databinding.FragmentMemberListBindingImpl;
import com.d.mobile.gogo.databinding.FragmentNotificationsBindingImpl;
import com.d.mobile.gogo.databinding.FragmentRoleEditBindingImpl;
import com.d.mobile.gogo.databinding.FragmentSearchTagBindingImpl;
import com.d.mobile.gogo.databinding.FragmentSelectImageAlbumBindingImpl;
import com.d.mobile.gogo.databinding.FragmentSubChannelManageBindingImpl;
import com.d.mobile.gogo.databinding.ItemActivitySessionViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemAlbumFolderViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemAlbumMediaViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemAlbumSelectPreviewImageBindingImpl;
import com.d.mobile.gogo.databinding.ItemAudioApplySeatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemAudioChatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemAudioInviteViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemAudioSeatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemBannerBindingImpl;
import com.d.mobile.gogo.databinding.ItemChannelAtBindingImpl;
import com.d.mobile.gogo.databinding.ItemChannelRoomBindingImpl;
import com.d.mobile.gogo.databinding.ItemChannelTemplateBindingImpl;
import com.d.mobile.gogo.databinding.ItemChatSessionViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemCommentNewStyleBindingImpl;
import com.d.mobile.gogo.databinding.ItemCommentPreviewMediaBindingImpl;
import com.d.mobile.gogo.databinding.ItemCommonButtonCellBindingImpl;
import com.d.mobile.gogo.databinding.ItemCommonCellBindingImpl;
import com.d.mobile.gogo.databinding.ItemCommonDiscordUserCellBindingImpl;
import com.d.mobile.gogo.databinding.ItemCommonImageCellBindingImpl;
import com.d.mobile.gogo.databinding.ItemCommonTextBindingImpl;
import com.d.mobile.gogo.databinding.ItemCustomMessageStyle2ChatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemCustomMessageStyle3ChatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemCustomMessageStyleChatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemDiscordAvatarBindingImpl;
import com.d.mobile.gogo.databinding.ItemDiscordBannerBindingImpl;
import com.d.mobile.gogo.databinding.ItemDiscordChannelBindingImpl;
import com.d.mobile.gogo.databinding.ItemDiscordInfoHeadBindingImpl;
import com.d.mobile.gogo.databinding.ItemDiscordMemberBindingImpl;
import com.d.mobile.gogo.databinding.ItemDiscordSearchBindingImpl;
import com.d.mobile.gogo.databinding.ItemDiscordSortBindingImpl;
import com.d.mobile.gogo.databinding.ItemDragFlowRolesBindingImpl;
import com.d.mobile.gogo.databinding.ItemFeedContentBindingImpl;
import com.d.mobile.gogo.databinding.ItemFeedVideoPlayerBindingImpl;
import com.d.mobile.gogo.databinding.ItemGrideBindingImpl;
import com.d.mobile.gogo.databinding.ItemGroupOrChannelBindingImpl;
import com.d.mobile.gogo.databinding.ItemImChatAlbumViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemImDiscordChatBindingImpl;
import com.d.mobile.gogo.databinding.ItemImDiscordChatNoticeBindingImpl;
import com.d.mobile.gogo.databinding.ItemImDiscordChatRobotRoleBindingImpl;
import com.d.mobile.gogo.databinding.ItemImDiscordChatRobotSignBindingImpl;
import com.d.mobile.gogo.databinding.ItemImDiscordInviteChatBindingImpl;
import com.d.mobile.gogo.databinding.ItemImageChatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemLevel1CommentBindingImpl;
import com.d.mobile.gogo.databinding.ItemLevel2CommentBindingImpl;
import com.d.mobile.gogo.databinding.ItemOtherCountryViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemPreferenceNewBindingImpl;
import com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBindingImpl;
import com.d.mobile.gogo.databinding.ItemPreferenceSwitchWidgetBindingImpl;
import com.d.mobile.gogo.databinding.ItemReplyStyleBindingImpl;
import com.d.mobile.gogo.databinding.ItemShareDiscordChannelBindingImpl;
import com.d.mobile.gogo.databinding.ItemTemplatePreviewBindingImpl;
import com.d.mobile.gogo.databinding.ItemTextChatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemTipChatViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemTitleWithOperateBindingImpl;
import com.d.mobile.gogo.databinding.ItemUnfoldCommentTipBindingImpl;
import com.d.mobile.gogo.databinding.ItemUserInAreaViewBindingImpl;
import com.d.mobile.gogo.databinding.ItemVideoChatViewBindingImpl;
import com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBindingImpl;
import com.d.mobile.gogo.databinding.LayoutCommonCutLineBindingImpl;
import com.d.mobile.gogo.databinding.LayoutCommonShareViewBindingImpl;
import com.d.mobile.gogo.databinding.LayoutCreateNewGroupBindingImpl;
import com.d.mobile.gogo.databinding.LayoutDetailHeadCommunityBindingImpl;
import com.d.mobile.gogo.databinding.LayoutDiscordBanDialogBindingImpl;
import com.d.mobile.gogo.databinding.LayoutFeedDetailBottomButtonBindingImpl;
import com.d.mobile.gogo.databinding.LayoutFeedShareViewBindingImpl;
import com.d.mobile.gogo.databinding.LayoutGuideBindingImpl;
import com.d.mobile.gogo.databinding.LayoutJoinChannelSettingBindingImpl;
import com.d.mobile.gogo.databinding.LayoutKeyboardBindingImpl;
import com.d.mobile.gogo.databinding.LayoutLiveRoomFloatBindingImpl;
import com.d.mobile.gogo.databinding.LayoutLongClickActionSheetDialogBindingImpl;
import com.d.mobile.gogo.databinding.LayoutOauthBindingImpl;
import com.d.mobile.gogo.databinding.LayoutPublishCustomBottomBindingImpl;
import com.d.mobile.gogo.databinding.LayoutRecentSearchContainerBindingImpl;
import com.d.mobile.gogo.databinding.LayoutSearchBarBindingImpl;
import com.d.mobile.gogo.databinding.LayoutWaterBindingImpl;
import com.d.mobile.gogo.databinding.SearchTypeSelectBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of DataBinderMapper using three static tables: the SparseIntArray
 * declared here and the two nested lookup classes. Those tables are filled during class
 * initialization, and the methods shown here only read them afterwards. The class holds no
 * instance fields, so every instance answers the same way, and each call to a binding method
 * builds a new binding object rather than returning a cached one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local id 1 belongs to activity_about_us. Local ids start at 1, not 0, because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as "not a
   * layout of this mapper". With id 1, methodIndex = (1 - 1) / 50 = 0, so this layout is handled
   * in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The constants run without gaps from 1 to 138, in the same order as the layout names sort. The
   * values are used only inside this class, so renumbering is harmless if the lookup puts and the
   * switch cases move with them. A value given to two layouts, however, would send both to one
   * case, and a value above 150 would need a routing method that does not exist here.
   */
  private static final int LAYOUT_ACTIVITYALBUMPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYAUDIOROOM = 3;

  private static final int LAYOUT_ACTIVITYAVATARCROP = 4;

  private static final int LAYOUT_ACTIVITYCHANNEL = 5;

  private static final int LAYOUT_ACTIVITYCOMMONVIDEOPLAYER = 6;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 7;

  private static final int LAYOUT_ACTIVITYCREATECHANNEL = 8;

  private static final int LAYOUT_ACTIVITYCREATESUBCHANNEL = 9;

  private static final int LAYOUT_ACTIVITYDETAIL = 10;

  private static final int LAYOUT_ACTIVITYDISCORDIMAGEPREVIEW = 11;

  private static final int LAYOUT_ACTIVITYDISCORDNICKSETTING = 12;

  private static final int LAYOUT_ACTIVITYFEEDPHOTODETAIL = 13;

  private static final int LAYOUT_ACTIVITYFEEDSENDSTATE = 14;

  private static final int LAYOUT_ACTIVITYIMCHATMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYINACTIVE = 16;

  /**
   * activity_main gets local id 17, and (17 - 1) / 50 = 0 places it in the first routing method.
   * Its binding is created only when the view's tag is exactly "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMEMBER = 18;

  private static final int LAYOUT_ACTIVITYOAUTH = 19;

  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 20;

  private static final int LAYOUT_ACTIVITYPUBLISHTOOLPREVIEW = 21;

  private static final int LAYOUT_ACTIVITYREGISTER = 22;

  private static final int LAYOUT_ACTIVITYROLELIST = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSELECTIMAGEALBUM = 25;

  private static final int LAYOUT_ACTIVITYSIGNIN = 26;

  private static final int LAYOUT_ACTIVITYSIMPLEPHOTOPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  /**
   * The constant keeps the resource name's spelling "verfify". Its tag literal
   * "layout/activity_verfify_code_0" and its InnerLayoutIdLookup key use the same letters, so
   * renaming the resource means changing all three together, or the tag check will throw.
   */
  private static final int LAYOUT_ACTIVITYVERFIFYCODE = 29;

  /**
   * Dialog layouts occupy ids 30 to 43. They follow the 29 activity layouts because "dialog" sorts
   * after "activity". Their position among the ids has no meaning beyond deciding which routing
   * method holds their case; here that is method 0 for all of them.
   */
  private static final int LAYOUT_DIALOGCHANNELAT = 30;

  private static final int LAYOUT_DIALOGCOLORSELECT = 31;

  private static final int LAYOUT_DIALOGCOMMONSHEET = 32;

  private static final int LAYOUT_DIALOGDISCORDCREATE = 33;

  private static final int LAYOUT_DIALOGDISCORDOPERATE = 34;

  private static final int LAYOUT_DIALOGGENDERSELECT = 35;

  private static final int LAYOUT_DIALOGJOINAUDIOROOM = 36;

  private static final int LAYOUT_DIALOGNAMEEDIT = 37;

  private static final int LAYOUT_DIALOGPOISELECT = 38;

  private static final int LAYOUT_DIALOGPRIVACY = 39;

  private static final int LAYOUT_DIALOGPRIVACYNEW = 40;

  private static final int LAYOUT_DIALOGTEMPLATEPREVIEW = 41;

  private static final int LAYOUT_DIALOGUSERPANEL = 42;

  private static final int LAYOUT_DIALOGYEARSELECT = 43;

  private static final int LAYOUT_EMOJIBUTTONLAYOUT = 44;

  private static final int LAYOUT_FRAGMENTCHANNELEDIT = 45;

  private static final int LAYOUT_FRAGMENTCREATECHANNELINFO = 46;

  private static final int LAYOUT_FRAGMENTCREATECHANNELTEMPLATES = 47;

  private static final int LAYOUT_FRAGMENTDISCORDCHANNELS = 48;

  private static final int LAYOUT_FRAGMENTHOMEDISCORD = 49;

  /**
   * Id 50 is the last one routed to internalGetViewDataBinding0: (50 - 1) / 50 = 0, while 51 gives
   * 1. Any change that shifts ids across this boundary must also move the matching case into the
   * neighbouring method, or getDataBinder will return null for that layout.
   */
  private static final int LAYOUT_FRAGMENTHOMEDISCORDSUB1 = 50;

  /**
   * Id 51 is the first one handled by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. The
   * three sub layouts of one fragment family sit on both sides of the boundary, with sub1 at 50
   * and sub2 and sub3 at 51 and 52, so their cases live in different methods.
   */
  private static final int LAYOUT_FRAGMENTHOMEDISCORDSUB2 = 51;

  private static final int LAYOUT_FRAGMENTHOMEDISCORDSUB3 = 52;

  private static final int LAYOUT_FRAGMENTITEMALBUMPREVIEW = 53;

  private static final int LAYOUT_FRAGMENTITEMALBUMVIDEOPREVIEW = 54;

  private static final int LAYOUT_FRAGMENTME = 55;

  private static final int LAYOUT_FRAGMENTMEMAIN = 56;

  private static final int LAYOUT_FRAGMENTMEMBERLIST = 57;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 58;

  private static final int LAYOUT_FRAGMENTROLEEDIT = 59;

  private static final int LAYOUT_FRAGMENTSEARCHTAG = 60;

  private static final int LAYOUT_FRAGMENTSELECTIMAGEALBUM = 61;

  private static final int LAYOUT_FRAGMENTSUBCHANNELMANAGE = 62;

  /**
   * Item layouts start at id 63 and run to 119, which places them across the method 1 and method 2
   * groups. item_activity_session_view is the first of them in name order.
   */
  private static final int LAYOUT_ITEMACTIVITYSESSIONVIEW = 63;

  private static final int LAYOUT_ITEMALBUMFOLDERVIEW = 64;

  private static final int LAYOUT_ITEMALBUMMEDIAVIEW = 65;

  private static final int LAYOUT_ITEMALBUMSELECTPREVIEWIMAGE = 66;

  private static final int LAYOUT_ITEMAUDIOAPPLYSEATVIEW = 67;

  private static final int LAYOUT_ITEMAUDIOCHATVIEW = 68;

  private static final int LAYOUT_ITEMAUDIOINVITEVIEW = 69;

  private static final int LAYOUT_ITEMAUDIOSEATVIEW = 70;

  private static final int LAYOUT_ITEMBANNER = 71;

  private static final int LAYOUT_ITEMCHANNELAT = 72;

  private static final int LAYOUT_ITEMCHANNELROOM = 73;

  private static final int LAYOUT_ITEMCHANNELTEMPLATE = 74;

  private static final int LAYOUT_ITEMCHATSESSIONVIEW = 75;

  private static final int LAYOUT_ITEMCOMMENTNEWSTYLE = 76;

  private static final int LAYOUT_ITEMCOMMENTPREVIEWMEDIA = 77;

  private static final int LAYOUT_ITEMCOMMONBUTTONCELL = 78;

  private static final int LAYOUT_ITEMCOMMONCELL = 79;

  private static final int LAYOUT_ITEMCOMMONDISCORDUSERCELL = 80;

  private static final int LAYOUT_ITEMCOMMONIMAGECELL = 81;

  private static final int LAYOUT_ITEMCOMMONTEXT = 82;

  /**
   * style2 is 83, style3 is 84 and the plain style layout is 85. The digit sorts before the
   * underscore, which is why the plain name comes last. The three layouts have separate tags, so a
   * view carrying one of these tags cannot be bound under the layout id of another.
   */
  private static final int LAYOUT_ITEMCUSTOMMESSAGESTYLE2CHATVIEW = 83;

  private static final int LAYOUT_ITEMCUSTOMMESSAGESTYLE3CHATVIEW = 84;

  private static final int LAYOUT_ITEMCUSTOMMESSAGESTYLECHATVIEW = 85;

  private static final int LAYOUT_ITEMDISCORDAVATAR = 86;

  private static final int LAYOUT_ITEMDISCORDBANNER = 87;

  private static final int LAYOUT_ITEMDISCORDCHANNEL = 88;

  private static final int LAYOUT_ITEMDISCORDINFOHEAD = 89;

  private static final int LAYOUT_ITEMDISCORDMEMBER = 90;

  private static final int LAYOUT_ITEMDISCORDSEARCH = 91;

  private static final int LAYOUT_ITEMDISCORDSORT = 92;

  private static final int LAYOUT_ITEMDRAGFLOWROLES = 93;

  private static final int LAYOUT_ITEMFEEDCONTENT = 94;

  private static final int LAYOUT_ITEMFEEDVIDEOPLAYER = 95;

  private static final int LAYOUT_ITEMGRIDE = 96;

  private static final int LAYOUT_ITEMGROUPORCHANNEL = 97;

  private static final int LAYOUT_ITEMIMCHATALBUMVIEW = 98;

  private static final int LAYOUT_ITEMIMDISCORDCHAT = 99;

  /**
   * Id 100 is the last one routed to internalGetViewDataBinding1: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMIMDISCORDCHATNOTICE = 100;

  /**
   * Id 101 opens internalGetViewDataBinding2, since (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMIMDISCORDCHATROBOTROLE = 101;

  private static final int LAYOUT_ITEMIMDISCORDCHATROBOTSIGN = 102;

  private static final int LAYOUT_ITEMIMDISCORDINVITECHAT = 103;

  /**
   * item_image_chat_view is 104 and follows the three "item_im_" layouts at 101 to 103, because
   * the underscore after "im" sorts before the letter "a" in "image".
   */
  private static final int LAYOUT_ITEMIMAGECHATVIEW = 104;

  /**
   * The level digit belongs to the layout name. The tag for this layout is
   * "layout/item_level_1_comment_0", where only the final "_0" is the suffix that every tag in
   * this class carries.
   */
  private static final int LAYOUT_ITEMLEVEL1COMMENT = 105;

  private static final int LAYOUT_ITEMLEVEL2COMMENT = 106;

  private static final int LAYOUT_ITEMOTHERCOUNTRYVIEW = 107;

  private static final int LAYOUT_ITEMPREFERENCENEW = 108;

  private static final int LAYOUT_ITEMPREFERENCESWITCHNORMAL = 109;

  private static final int LAYOUT_ITEMPREFERENCESWITCHWIDGET = 110;

  private static final int LAYOUT_ITEMREPLYSTYLE = 111;

  private static final int LAYOUT_ITEMSHAREDISCORDCHANNEL = 112;

  private static final int LAYOUT_ITEMTEMPLATEPREVIEW = 113;

  private static final int LAYOUT_ITEMTEXTCHATVIEW = 114;

  private static final int LAYOUT_ITEMTIPCHATVIEW = 115;

  private static final int LAYOUT_ITEMTITLEWITHOPERATE = 116;

  private static final int LAYOUT_ITEMUNFOLDCOMMENTTIP = 117;

  private static final int LAYOUT_ITEMUSERINAREAVIEW = 118;

  private static final int LAYOUT_ITEMVIDEOCHATVIEW = 119;

  /**
   * join_channel_optional_items is 120, the only layout here whose name starts with "join". It
   * falls between the item layouts (63 to 119) and the layout-prefixed ones (121 to 137).
   */
  private static final int LAYOUT_JOINCHANNELOPTIONALITEMS = 120;

  private static final int LAYOUT_LAYOUTCOMMONCUTLINE = 121;

  private static final int LAYOUT_LAYOUTCOMMONSHAREVIEW = 122;

  private static final int LAYOUT_LAYOUTCREATENEWGROUP = 123;

  private static final int LAYOUT_LAYOUTDETAILHEADCOMMUNITY = 124;

  private static final int LAYOUT_LAYOUTDISCORDBANDIALOG = 125;

  private static final int LAYOUT_LAYOUTFEEDDETAILBOTTOMBUTTON = 126;

  private static final int LAYOUT_LAYOUTFEEDSHAREVIEW = 127;

  private static final int LAYOUT_LAYOUTGUIDE = 128;

  private static final int LAYOUT_LAYOUTJOINCHANNELSETTING = 129;

  private static final int LAYOUT_LAYOUTKEYBOARD = 130;

  private static final int LAYOUT_LAYOUTLIVEROOMFLOAT = 131;

  private static final int LAYOUT_LAYOUTLONGCLICKACTIONSHEETDIALOG = 132;

  private static final int LAYOUT_LAYOUTOAUTH = 133;

  private static final int LAYOUT_LAYOUTPUBLISHCUSTOMBOTTOM = 134;

  private static final int LAYOUT_LAYOUTRECENTSEARCHCONTAINER = 135;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 136;

  private static final int LAYOUT_LAYOUTWATER = 137;

  /**
   * Id 138 is the highest local id. It routes to the third method, since (138 - 1) / 50 = 2, and
   * it equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_SEARCHTYPESELECTBAR = 138;

  /**
   * Keyed by the platform's R.layout resource id, with the local id 1 to 138 as value. The initial
   * capacity of 138 matches the number of puts. get(key) on a SparseIntArray returns 0 for an
   * absent key, which is how getDataBinder and the View[] overload recognise layouts owned by
   * other mappers. The field is public static and mutable, so anything that writes to it changes
   * routing for every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);

  static {
    // Runs once when the class is initialized, before any method here can read the table. Each of
    // the 138 R.layout ids is put once. SparseIntArray.put replaces an existing key, so listing
    // one resource twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_preview, LAYOUT_ACTIVITYALBUMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room, LAYOUT_ACTIVITYAUDIOROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_avatar_crop, LAYOUT_ACTIVITYAVATARCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel, LAYOUT_ACTIVITYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_video_player, LAYOUT_ACTIVITYCOMMONVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web_view, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_channel, LAYOUT_ACTIVITYCREATECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_sub_channel, LAYOUT_ACTIVITYCREATESUBCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discord_image_preview, LAYOUT_ACTIVITYDISCORDIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discord_nick_setting, LAYOUT_ACTIVITYDISCORDNICKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_photo_detail, LAYOUT_ACTIVITYFEEDPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_send_state, LAYOUT_ACTIVITYFEEDSENDSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_im_chat_message, LAYOUT_ACTIVITYIMCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inactive, LAYOUT_ACTIVITYINACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oauth, LAYOUT_ACTIVITYOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_tool_preview, LAYOUT_ACTIVITYPUBLISHTOOLPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_role_list, LAYOUT_ACTIVITYROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_image_album, LAYOUT_ACTIVITYSELECTIMAGEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_photo_preview, LAYOUT_ACTIVITYSIMPLEPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verfify_code, LAYOUT_ACTIVITYVERFIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_at, LAYOUT_DIALOGCHANNELAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_select, LAYOUT_DIALOGCOLORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_sheet, LAYOUT_DIALOGCOMMONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discord_create, LAYOUT_DIALOGDISCORDCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discord_operate, LAYOUT_DIALOGDISCORDOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender_select, LAYOUT_DIALOGGENDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_audio_room, LAYOUT_DIALOGJOINAUDIOROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_name_edit, LAYOUT_DIALOGNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_poi_select, LAYOUT_DIALOGPOISELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_new, LAYOUT_DIALOGPRIVACYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_template_preview, LAYOUT_DIALOGTEMPLATEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_panel, LAYOUT_DIALOGUSERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_year_select, LAYOUT_DIALOGYEARSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoji_button_layout, LAYOUT_EMOJIBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_edit, LAYOUT_FRAGMENTCHANNELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_channel_info, LAYOUT_FRAGMENTCREATECHANNELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_channel_templates, LAYOUT_FRAGMENTCREATECHANNELTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discord_channels, LAYOUT_FRAGMENTDISCORDCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discord, LAYOUT_FRAGMENTHOMEDISCORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discord_sub1, LAYOUT_FRAGMENTHOMEDISCORDSUB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discord_sub2, LAYOUT_FRAGMENTHOMEDISCORDSUB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discord_sub3, LAYOUT_FRAGMENTHOMEDISCORDSUB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_album_preview, LAYOUT_FRAGMENTITEMALBUMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_album_video_preview, LAYOUT_FRAGMENTITEMALBUMVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me_main, LAYOUT_FRAGMENTMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_list, LAYOUT_FRAGMENTMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role_edit, LAYOUT_FRAGMENTROLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tag, LAYOUT_FRAGMENTSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_image_album, LAYOUT_FRAGMENTSELECTIMAGEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_channel_manage, LAYOUT_FRAGMENTSUBCHANNELMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_session_view, LAYOUT_ITEMACTIVITYSESSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_folder_view, LAYOUT_ITEMALBUMFOLDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_media_view, LAYOUT_ITEMALBUMMEDIAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_select_preview_image, LAYOUT_ITEMALBUMSELECTPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_apply_seat_view, LAYOUT_ITEMAUDIOAPPLYSEATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_chat_view, LAYOUT_ITEMAUDIOCHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_invite_view, LAYOUT_ITEMAUDIOINVITEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_seat_view, LAYOUT_ITEMAUDIOSEATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_at, LAYOUT_ITEMCHANNELAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_room, LAYOUT_ITEMCHANNELROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_template, LAYOUT_ITEMCHANNELTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_session_view, LAYOUT_ITEMCHATSESSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_new_style, LAYOUT_ITEMCOMMENTNEWSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_preview_media, LAYOUT_ITEMCOMMENTPREVIEWMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_button_cell, LAYOUT_ITEMCOMMONBUTTONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_cell, LAYOUT_ITEMCOMMONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_discord_user_cell, LAYOUT_ITEMCOMMONDISCORDUSERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_image_cell, LAYOUT_ITEMCOMMONIMAGECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_text, LAYOUT_ITEMCOMMONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_message_style2_chat_view, LAYOUT_ITEMCUSTOMMESSAGESTYLE2CHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_message_style3_chat_view, LAYOUT_ITEMCUSTOMMESSAGESTYLE3CHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_message_style_chat_view, LAYOUT_ITEMCUSTOMMESSAGESTYLECHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_avatar, LAYOUT_ITEMDISCORDAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_banner, LAYOUT_ITEMDISCORDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_channel, LAYOUT_ITEMDISCORDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_info_head, LAYOUT_ITEMDISCORDINFOHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_member, LAYOUT_ITEMDISCORDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_search, LAYOUT_ITEMDISCORDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_sort, LAYOUT_ITEMDISCORDSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drag_flow_roles, LAYOUT_ITEMDRAGFLOWROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_content, LAYOUT_ITEMFEEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video_player, LAYOUT_ITEMFEEDVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gride, LAYOUT_ITEMGRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_or_channel, LAYOUT_ITEMGROUPORCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_chat_album_view, LAYOUT_ITEMIMCHATALBUMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_discord_chat, LAYOUT_ITEMIMDISCORDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_discord_chat_notice, LAYOUT_ITEMIMDISCORDCHATNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_discord_chat_robot_role, LAYOUT_ITEMIMDISCORDCHATROBOTROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_discord_chat_robot_sign, LAYOUT_ITEMIMDISCORDCHATROBOTSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_discord_invite_chat, LAYOUT_ITEMIMDISCORDINVITECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_chat_view, LAYOUT_ITEMIMAGECHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_1_comment, LAYOUT_ITEMLEVEL1COMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_2_comment, LAYOUT_ITEMLEVEL2COMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_country_view, LAYOUT_ITEMOTHERCOUNTRYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_new, LAYOUT_ITEMPREFERENCENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_switch_normal, LAYOUT_ITEMPREFERENCESWITCHNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference_switch_widget, LAYOUT_ITEMPREFERENCESWITCHWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_style, LAYOUT_ITEMREPLYSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_discord_channel, LAYOUT_ITEMSHAREDISCORDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_preview, LAYOUT_ITEMTEMPLATEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_chat_view, LAYOUT_ITEMTEXTCHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tip_chat_view, LAYOUT_ITEMTIPCHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_with_operate, LAYOUT_ITEMTITLEWITHOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unfold_comment_tip, LAYOUT_ITEMUNFOLDCOMMENTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_in_area_view, LAYOUT_ITEMUSERINAREAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_chat_view, LAYOUT_ITEMVIDEOCHATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_channel_optional_items, LAYOUT_JOINCHANNELOPTIONALITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_cut_line, LAYOUT_LAYOUTCOMMONCUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_share_view, LAYOUT_LAYOUTCOMMONSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_new_group, LAYOUT_LAYOUTCREATENEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_head_community, LAYOUT_LAYOUTDETAILHEADCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_discord_ban_dialog, LAYOUT_LAYOUTDISCORDBANDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_detail_bottom_button, LAYOUT_LAYOUTFEEDDETAILBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_share_view, LAYOUT_LAYOUTFEEDSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide, LAYOUT_LAYOUTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_join_channel_setting, LAYOUT_LAYOUTJOINCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keyboard, LAYOUT_LAYOUTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_room_float, LAYOUT_LAYOUTLIVEROOMFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_long_click_action_sheet_dialog, LAYOUT_LAYOUTLONGCLICKACTIONSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_oauth, LAYOUT_LAYOUTOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_publish_custom_bottom, LAYOUT_LAYOUTPUBLISHCUSTOMBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recent_search_container, LAYOUT_LAYOUTRECENTSEARCHCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_water, LAYOUT_LAYOUTWATER);
    // This is the last of the 138 entries. A new layout needs an entry here, its own constant, a
    // case in the method selected by (id - 1) / 50, and a key in InnerLayoutIdLookup with the same
    // tag string its case tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_type_select_bar, LAYOUT_SEARCHTYPESELECTBAR);
  }

  /**
   * Builds bindings for local ids 1 to 50. component is passed unchanged to the binding
   * constructor. internalId is the local id, not the R.layout id, and tag is the view tag that
   * getDataBinder has already checked for null. The method returns a new binding, throws when the
   * tag does not match the layout, or returns null for ids it has no case for.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case in this switch ends in a return or a throw, so control never falls from one case
    // into the next.
    switch(internalId) {
      // Every case follows the same two steps: compare the tag with the one literal this layout
      // accepts, then construct its BindingImpl or throw. The case label fixes which BindingImpl
      // class is built, so the tag check is the only guard that the view really belongs to that
      // layout.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal is on the left because tag is an Object. String.equals returns false for any
        // non-String tag and for any other string, such as "layout/activity_about_us_1" or a tag
        // from a different layout. Both of those reach the throw rather than building a binding
        // over the wrong view tree.
        if ("layout/activity_about_us_0".equals(tag)) {
          // A new binding object is created on each call, and the view is handed to its
          // constructor. Nothing in this class keeps a reference to the binding or to the view.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The message names the expected layout and the received tag, so a mismatch between the
        // layout id passed in and the inflated view shows both sides. IllegalArgumentException is
        // unchecked, so it reaches the caller of getDataBinder unless that caller catches it.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMPREVIEW: {
        if ("layout/activity_album_preview_0".equals(tag)) {
          return new ActivityAlbumPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOROOM: {
        if ("layout/activity_audio_room_0".equals(tag)) {
          return new ActivityAudioRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAVATARCROP: {
        if ("layout/activity_avatar_crop_0".equals(tag)) {
          return new ActivityAvatarCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_avatar_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNEL: {
        if ("layout/activity_channel_0".equals(tag)) {
          return new ActivityChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONVIDEOPLAYER: {
        if ("layout/activity_common_video_player_0".equals(tag)) {
          return new ActivityCommonVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
        if ("layout/activity_common_web_view_0".equals(tag)) {
          return new ActivityCommonWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECHANNEL: {
        if ("layout/activity_create_channel_0".equals(tag)) {
          return new ActivityCreateChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATESUBCHANNEL: {
        if ("layout/activity_create_sub_channel_0".equals(tag)) {
          return new ActivityCreateSubChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_sub_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAIL: {
        if ("layout/activity_detail_0".equals(tag)) {
          return new ActivityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCORDIMAGEPREVIEW: {
        if ("layout/activity_discord_image_preview_0".equals(tag)) {
          return new ActivityDiscordImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discord_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCORDNICKSETTING: {
        if ("layout/activity_discord_nick_setting_0".equals(tag)) {
          return new ActivityDiscordNickSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discord_nick_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDPHOTODETAIL: {
        if ("layout/activity_feed_photo_detail_0".equals(tag)) {
          return new ActivityFeedPhotoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_photo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDSENDSTATE: {
        if ("layout/activity_feed_send_state_0".equals(tag)) {
          return new ActivityFeedSendStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_send_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMCHATMESSAGE: {
        if ("layout/activity_im_chat_message_0".equals(tag)) {
          return new ActivityImChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINACTIVE: {
        if ("layout/activity_inactive_0".equals(tag)) {
          return new ActivityInactiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inactive is invalid. Received: " + tag);
      }
      // activity_main (id 17) needs the exact, case-sensitive tag "layout/activity_main_0". Any
      // other value for that tag throws here instead of falling back to another layout.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBER: {
        if ("layout/activity_member_0".equals(tag)) {
          return new ActivityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOAUTH: {
        if ("layout/activity_oauth_0".equals(tag)) {
          return new ActivityOauthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_oauth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEEDIT: {
        if ("layout/activity_profile_edit_0".equals(tag)) {
          return new ActivityProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHTOOLPREVIEW: {
        if ("layout/activity_publish_tool_preview_0".equals(tag)) {
          return new ActivityPublishToolPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_tool_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROLELIST: {
        if ("layout/activity_role_list_0".equals(tag)) {
          return new ActivityRoleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_role_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTIMAGEALBUM: {
        if ("layout/activity_select_image_album_0".equals(tag)) {
          return new ActivitySelectImageAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_image_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_signin_0".equals(tag)) {
          return new ActivitySigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEPHOTOPREVIEW: {
        if ("layout/activity_simple_photo_preview_0".equals(tag)) {
          return new ActivitySimplePhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // The literal repeats the resource name's "verfify" spelling. It must stay identical to the
      // InnerLayoutIdLookup key for the same layout, or getLayoutId and this check would disagree.
      case  LAYOUT_ACTIVITYVERFIFYCODE: {
        if ("layout/activity_verfify_code_0".equals(tag)) {
          return new ActivityVerfifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verfify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANNELAT: {
        if ("layout/dialog_channel_at_0".equals(tag)) {
          return new DialogChannelAtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_at is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLORSELECT: {
        if ("layout/dialog_color_select_0".equals(tag)) {
          return new DialogColorSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_color_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONSHEET: {
        if ("layout/dialog_common_sheet_0".equals(tag)) {
          return new DialogCommonSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCORDCREATE: {
        if ("layout/dialog_discord_create_0".equals(tag)) {
          return new DialogDiscordCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discord_create is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCORDOPERATE: {
        if ("layout/dialog_discord_operate_0".equals(tag)) {
          return new DialogDiscordOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discord_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDERSELECT: {
        if ("layout/dialog_gender_select_0".equals(tag)) {
          return new DialogGenderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJOINAUDIOROOM: {
        if ("layout/dialog_join_audio_room_0".equals(tag)) {
          return new DialogJoinAudioRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join_audio_room is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNAMEEDIT: {
        if ("layout/dialog_name_edit_0".equals(tag)) {
          return new DialogNameEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_name_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOISELECT: {
        if ("layout/dialog_poi_select_0".equals(tag)) {
          return new DialogPoiSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_poi_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYNEW: {
        if ("layout/dialog_privacy_new_0".equals(tag)) {
          return new DialogPrivacyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEMPLATEPREVIEW: {
        if ("layout/dialog_template_preview_0".equals(tag)) {
          return new DialogTemplatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_template_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERPANEL: {
        if ("layout/dialog_user_panel_0".equals(tag)) {
          return new DialogUserPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYEARSELECT: {
        if ("layout/dialog_year_select_0".equals(tag)) {
          return new DialogYearSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_year_select is invalid. Received: " + tag);
      }
      // emoji_button_layout has no category prefix in its name, but its tag follows the same rule
      // as the others: the fixed "layout/" prefix, then the resource name, then "_0".
      case  LAYOUT_EMOJIBUTTONLAYOUT: {
        if ("layout/emoji_button_layout_0".equals(tag)) {
          return new EmojiButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_button_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELEDIT: {
        if ("layout/fragment_channel_edit_0".equals(tag)) {
          return new FragmentChannelEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECHANNELINFO: {
        if ("layout/fragment_create_channel_info_0".equals(tag)) {
          return new FragmentCreateChannelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_channel_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECHANNELTEMPLATES: {
        if ("layout/fragment_create_channel_templates_0".equals(tag)) {
          return new FragmentCreateChannelTemplatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_channel_templates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCORDCHANNELS: {
        if ("layout/fragment_discord_channels_0".equals(tag)) {
          return new FragmentDiscordChannelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discord_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDISCORD: {
        if ("layout/fragment_home_discord_0".equals(tag)) {
          return new FragmentHomeDiscordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_discord is invalid. Received: " + tag);
      }
      // Id 50, the last case this method holds. Together with the 49 cases before it, this covers
      // every id from 1 to 50, so a call arriving from getDataBinder always matches one of them.
      case  LAYOUT_FRAGMENTHOMEDISCORDSUB1: {
        if ("layout/fragment_home_discord_sub1_0".equals(tag)) {
          return new FragmentHomeDiscordSub1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_discord_sub1 is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50. getDataBinder never passes such an id here,
    // but the method is public, so a direct caller with a wrong id gets null rather than an
    // exception.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100, with the same contract as
   * internalGetViewDataBinding0. For example, item_banner is id 71, and (71 - 1) / 50 = 1 sends it
   * here.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first case of this method. Its sibling layouts sub1 (id 50) and sub3 (id 52)
      // are handled in the previous method and in the next case, respectively.
      case  LAYOUT_FRAGMENTHOMEDISCORDSUB2: {
        if ("layout/fragment_home_discord_sub2_0".equals(tag)) {
          return new FragmentHomeDiscordSub2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_discord_sub2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEDISCORDSUB3: {
        if ("layout/fragment_home_discord_sub3_0".equals(tag)) {
          return new FragmentHomeDiscordSub3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_discord_sub3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMALBUMPREVIEW: {
        if ("layout/fragment_item_album_preview_0".equals(tag)) {
          return new FragmentItemAlbumPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_album_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMALBUMVIDEOPREVIEW: {
        if ("layout/fragment_item_album_video_preview_0".equals(tag)) {
          return new FragmentItemAlbumVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_album_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMAIN: {
        if ("layout/fragment_me_main_0".equals(tag)) {
          return new FragmentMeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERLIST: {
        if ("layout/fragment_member_list_0".equals(tag)) {
          return new FragmentMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROLEEDIT: {
        if ("layout/fragment_role_edit_0".equals(tag)) {
          return new FragmentRoleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTAG: {
        if ("layout/fragment_search_tag_0".equals(tag)) {
          return new FragmentSearchTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTIMAGEALBUM: {
        if ("layout/fragment_select_image_album_0".equals(tag)) {
          return new FragmentSelectImageAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_image_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBCHANNELMANAGE: {
        if ("layout/fragment_sub_channel_manage_0".equals(tag)) {
          return new FragmentSubChannelManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_channel_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYSESSIONVIEW: {
        if ("layout/item_activity_session_view_0".equals(tag)) {
          return new ItemActivitySessionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_session_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMFOLDERVIEW: {
        if ("layout/item_album_folder_view_0".equals(tag)) {
          return new ItemAlbumFolderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_folder_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMMEDIAVIEW: {
        if ("layout/item_album_media_view_0".equals(tag)) {
          return new ItemAlbumMediaViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_media_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMSELECTPREVIEWIMAGE: {
        if ("layout/item_album_select_preview_image_0".equals(tag)) {
          return new ItemAlbumSelectPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_select_preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOAPPLYSEATVIEW: {
        if ("layout/item_audio_apply_seat_view_0".equals(tag)) {
          return new ItemAudioApplySeatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_apply_seat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOCHATVIEW: {
        if ("layout/item_audio_chat_view_0".equals(tag)) {
          return new ItemAudioChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOINVITEVIEW: {
        if ("layout/item_audio_invite_view_0".equals(tag)) {
          return new ItemAudioInviteViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_invite_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOSEATVIEW: {
        if ("layout/item_audio_seat_view_0".equals(tag)) {
          return new ItemAudioSeatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_seat_view is invalid. Received: " + tag);
      }
      // Id 71. The tag test and the constructor follow the same pattern as every other case. The
      // only layout-specific parts are the literal, the class and the message, and all three must
      // name the same resource.
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELAT: {
        if ("layout/item_channel_at_0".equals(tag)) {
          return new ItemChannelAtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_at is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELROOM: {
        if ("layout/item_channel_room_0".equals(tag)) {
          return new ItemChannelRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANNELTEMPLATE: {
        if ("layout/item_channel_template_0".equals(tag)) {
          return new ItemChannelTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_channel_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSESSIONVIEW: {
        if ("layout/item_chat_session_view_0".equals(tag)) {
          return new ItemChatSessionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_session_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTNEWSTYLE: {
        if ("layout/item_comment_new_style_0".equals(tag)) {
          return new ItemCommentNewStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_new_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTPREVIEWMEDIA: {
        if ("layout/item_comment_preview_media_0".equals(tag)) {
          return new ItemCommentPreviewMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_preview_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONBUTTONCELL: {
        if ("layout/item_common_button_cell_0".equals(tag)) {
          return new ItemCommonButtonCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_button_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONCELL: {
        if ("layout/item_common_cell_0".equals(tag)) {
          return new ItemCommonCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONDISCORDUSERCELL: {
        if ("layout/item_common_discord_user_cell_0".equals(tag)) {
          return new ItemCommonDiscordUserCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_discord_user_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONIMAGECELL: {
        if ("layout/item_common_image_cell_0".equals(tag)) {
          return new ItemCommonImageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_image_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONTEXT: {
        if ("layout/item_common_text_0".equals(tag)) {
          return new ItemCommonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_text is invalid. Received: " + tag);
      }
      // The style2 case (83) expects "layout/item_custom_message_style2_chat_view_0". A view
      // tagged for the plain style layout (85) and sent with this layout's id reaches this case,
      // fails the equals test and throws.
      case  LAYOUT_ITEMCUSTOMMESSAGESTYLE2CHATVIEW: {
        if ("layout/item_custom_message_style2_chat_view_0".equals(tag)) {
          return new ItemCustomMessageStyle2ChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_message_style2_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMMESSAGESTYLE3CHATVIEW: {
        if ("layout/item_custom_message_style3_chat_view_0".equals(tag)) {
          return new ItemCustomMessageStyle3ChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_message_style3_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMMESSAGESTYLECHATVIEW: {
        if ("layout/item_custom_message_style_chat_view_0".equals(tag)) {
          return new ItemCustomMessageStyleChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_message_style_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCORDAVATAR: {
        if ("layout/item_discord_avatar_0".equals(tag)) {
          return new ItemDiscordAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCORDBANNER: {
        if ("layout/item_discord_banner_0".equals(tag)) {
          return new ItemDiscordBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCORDCHANNEL: {
        if ("layout/item_discord_channel_0".equals(tag)) {
          return new ItemDiscordChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCORDINFOHEAD: {
        if ("layout/item_discord_info_head_0".equals(tag)) {
          return new ItemDiscordInfoHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_info_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCORDMEMBER: {
        if ("layout/item_discord_member_0".equals(tag)) {
          return new ItemDiscordMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCORDSEARCH: {
        if ("layout/item_discord_search_0".equals(tag)) {
          return new ItemDiscordSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCORDSORT: {
        if ("layout/item_discord_sort_0".equals(tag)) {
          return new ItemDiscordSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discord_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAGFLOWROLES: {
        if ("layout/item_drag_flow_roles_0".equals(tag)) {
          return new ItemDragFlowRolesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drag_flow_roles is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDCONTENT: {
        if ("layout/item_feed_content_0".equals(tag)) {
          return new ItemFeedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDVIDEOPLAYER: {
        if ("layout/item_feed_video_player_0".equals(tag)) {
          return new ItemFeedVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_video_player is invalid. Received: " + tag);
      }
      // The tag keeps the resource name "item_gride" exactly as written, matching the
      // InnerLayoutIdLookup key for it.
      case  LAYOUT_ITEMGRIDE: {
        if ("layout/item_gride_0".equals(tag)) {
          return new ItemGrideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gride is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPORCHANNEL: {
        if ("layout/item_group_or_channel_0".equals(tag)) {
          return new ItemGroupOrChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_or_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMCHATALBUMVIEW: {
        if ("layout/item_im_chat_album_view_0".equals(tag)) {
          return new ItemImChatAlbumViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_chat_album_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMDISCORDCHAT: {
        if ("layout/item_im_discord_chat_0".equals(tag)) {
          return new ItemImDiscordChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMDISCORDCHATNOTICE: {
        if ("layout/item_im_discord_chat_notice_0".equals(tag)) {
          return new ItemImDiscordChatNoticeBindingImpl(component, view);
        }
        // Id 100 closes this method, since (100 - 1) / 50 = 1. Cases 51 to 100 are all present, so
        // every id routed here from getDataBinder finds a case.
        throw new IllegalArgumentException("The tag for item_im_discord_chat_notice is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100. getDataBinder never sends those here, but a direct
    // caller of this public method gets null for them.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 138, which is 38 cases rather than 50. A new layout given
   * id 139 would still route here, since (139 - 1) / 50 = 2, and needs its case added in this
   * method. Id 151 would need a fourth method and a case 3 in getDataBinder.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first case of this method. The formula sends it here because (101 - 1) / 50 =
      // 2.
      case  LAYOUT_ITEMIMDISCORDCHATROBOTROLE: {
        if ("layout/item_im_discord_chat_robot_role_0".equals(tag)) {
          return new ItemImDiscordChatRobotRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_chat_robot_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMDISCORDCHATROBOTSIGN: {
        if ("layout/item_im_discord_chat_robot_sign_0".equals(tag)) {
          return new ItemImDiscordChatRobotSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_chat_robot_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMDISCORDINVITECHAT: {
        if ("layout/item_im_discord_invite_chat_0".equals(tag)) {
          return new ItemImDiscordInviteChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_discord_invite_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGECHATVIEW: {
        if ("layout/item_image_chat_view_0".equals(tag)) {
          return new ItemImageChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_chat_view is invalid. Received: " + tag);
      }
      // In this literal, "1" is part of the layout name and "_0" is the tag suffix shared by every
      // tag in this class.
      case  LAYOUT_ITEMLEVEL1COMMENT: {
        if ("layout/item_level_1_comment_0".equals(tag)) {
          return new ItemLevel1CommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level_1_comment is invalid. Received: " + tag);
      }
      // The level 2 layout has its own id (106) and its own tag. A view tagged for the level 1
      // layout, sent with this layout's id, fails the equals test and throws.
      case  LAYOUT_ITEMLEVEL2COMMENT: {
        if ("layout/item_level_2_comment_0".equals(tag)) {
          return new ItemLevel2CommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level_2_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERCOUNTRYVIEW: {
        if ("layout/item_other_country_view_0".equals(tag)) {
          return new ItemOtherCountryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_country_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREFERENCENEW: {
        if ("layout/item_preference_new_0".equals(tag)) {
          return new ItemPreferenceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preference_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREFERENCESWITCHNORMAL: {
        if ("layout/item_preference_switch_normal_0".equals(tag)) {
          return new ItemPreferenceSwitchNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preference_switch_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREFERENCESWITCHWIDGET: {
        if ("layout/item_preference_switch_widget_0".equals(tag)) {
          return new ItemPreferenceSwitchWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preference_switch_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLYSTYLE: {
        if ("layout/item_reply_style_0".equals(tag)) {
          return new ItemReplyStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reply_style is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREDISCORDCHANNEL: {
        if ("layout/item_share_discord_channel_0".equals(tag)) {
          return new ItemShareDiscordChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_discord_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPLATEPREVIEW: {
        if ("layout/item_template_preview_0".equals(tag)) {
          return new ItemTemplatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_template_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTCHATVIEW: {
        if ("layout/item_text_chat_view_0".equals(tag)) {
          return new ItemTextChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIPCHATVIEW: {
        if ("layout/item_tip_chat_view_0".equals(tag)) {
          return new ItemTipChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tip_chat_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLEWITHOPERATE: {
        if ("layout/item_title_with_operate_0".equals(tag)) {
          return new ItemTitleWithOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_with_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNFOLDCOMMENTTIP: {
        if ("layout/item_unfold_comment_tip_0".equals(tag)) {
          return new ItemUnfoldCommentTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unfold_comment_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINAREAVIEW: {
        if ("layout/item_user_in_area_view_0".equals(tag)) {
          return new ItemUserInAreaViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_in_area_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCHATVIEW: {
        if ("layout/item_video_chat_view_0".equals(tag)) {
          return new ItemVideoChatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_chat_view is invalid. Received: " + tag);
      }
      // Id 120. Only its name prefix differs from the surrounding cases, and the tag still has the
      // form "layout/" + name + "_0".
      case  LAYOUT_JOINCHANNELOPTIONALITEMS: {
        if ("layout/join_channel_optional_items_0".equals(tag)) {
          return new JoinChannelOptionalItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_channel_optional_items is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONCUTLINE: {
        if ("layout/layout_common_cut_line_0".equals(tag)) {
          return new LayoutCommonCutLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_cut_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONSHAREVIEW: {
        if ("layout/layout_common_share_view_0".equals(tag)) {
          return new LayoutCommonShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATENEWGROUP: {
        if ("layout/layout_create_new_group_0".equals(tag)) {
          return new LayoutCreateNewGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_new_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILHEADCOMMUNITY: {
        if ("layout/layout_detail_head_community_0".equals(tag)) {
          return new LayoutDetailHeadCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_head_community is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCORDBANDIALOG: {
        if ("layout/layout_discord_ban_dialog_0".equals(tag)) {
          return new LayoutDiscordBanDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discord_ban_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDDETAILBOTTOMBUTTON: {
        if ("layout/layout_feed_detail_bottom_button_0".equals(tag)) {
          return new LayoutFeedDetailBottomButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_detail_bottom_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDSHAREVIEW: {
        if ("layout/layout_feed_share_view_0".equals(tag)) {
          return new LayoutFeedShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDE: {
        if ("layout/layout_guide_0".equals(tag)) {
          return new LayoutGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTJOINCHANNELSETTING: {
        if ("layout/layout_join_channel_setting_0".equals(tag)) {
          return new LayoutJoinChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_join_channel_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKEYBOARD: {
        if ("layout/layout_keyboard_0".equals(tag)) {
          return new LayoutKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEROOMFLOAT: {
        if ("layout/layout_live_room_float_0".equals(tag)) {
          return new LayoutLiveRoomFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_room_float is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLONGCLICKACTIONSHEETDIALOG: {
        if ("layout/layout_long_click_action_sheet_dialog_0".equals(tag)) {
          return new LayoutLongClickActionSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_long_click_action_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOAUTH: {
        if ("layout/layout_oauth_0".equals(tag)) {
          return new LayoutOauthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_oauth is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPUBLISHCUSTOMBOTTOM: {
        if ("layout/layout_publish_custom_bottom_0".equals(tag)) {
          return new LayoutPublishCustomBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_publish_custom_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECENTSEARCHCONTAINER: {
        if ("layout/layout_recent_search_container_0".equals(tag)) {
          return new LayoutRecentSearchContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recent_search_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHBAR: {
        if ("layout/layout_search_bar_0".equals(tag)) {
          return new LayoutSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWATER: {
        if ("layout/layout_water_0".equals(tag)) {
          return new LayoutWaterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_water is invalid. Received: " + tag);
      }
      // Id 138, the last case in the class. (138 - 1) / 50 = 2 keeps it within this method.
      case  LAYOUT_SEARCHTYPESELECTBAR: {
        if ("layout/search_type_select_bar_0".equals(tag)) {
          return new SearchTypeSelectBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_type_select_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 138. Ids 139 to 150 would land here through
    // getDataBinder's formula, but no constant or lookup entry produces them.
    return null;
  }

  /**
   * Returns a new ArrayList sized for its three entries, each a fresh DataBinderMapper instance,
   * in the order they are added. Entries are built on every call rather than cached, and the
   * caller can modify the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the base adapters mapper from the androidx data binding library. The
    // other two entries come from other packages and follow it in order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelrotia.zhiqiu.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. That table holds only id 0,
   * so 0 gives "_all", and any other id gives null because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Resolves one root view in three steps. The R.layout id is turned into a local id, the view's
   * tag is required to be non-null, and the local id is routed by (id - 1) / 50 to the method that
   * holds its case. That method builds the binding or throws on a tag mismatch. Layouts outside
   * this mapper's table return null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout that was never put, SparseIntArray.get returns 0. The check that follows then
    // skips all work and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of other
      // mappers' layouts are not inspected.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here, before any routing, with a
      // RuntimeException rather than the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 layouts per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // id 100 gives 99 / 50 = 1, and ids 101 to 138 give 2. Integer division truncates, which is
      // what makes each block of 50 ids share one index.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // There is no default case. An index above 2 would skip the switch and return null, but
        // with local ids capped at 138 the index never exceeds 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returns null for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Those include layouts
    // served by the mappers from collectDependencies.
    return null;
  }

  /**
   * Does the reverse of the tag check. It turns a tag string such as "layout/activity_main_0" into
   * the R.layout.activity_main resource id, and it returns 0 for null or for any string that is
   * not one of the 138 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. Without this check, HashMap.get(null) would look for a null
    // key, find none because none is put, and the result would also end up as 0.
    if (tag == null) {
      return 0;
    }
    // The lookup is exact and case-sensitive. "layout/activity_main_1" or "Layout/activity_main_0"
    // returns null here and 0 from the method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer. Testing for null before unboxing avoids a
    // NullPointerException and makes 0 the "not found" value, matching the 0 that
    // SparseIntArray.get gives elsewhere in this class.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts whose binding spans several root views. For this mapper it only validates
   * input: it never constructs a binding, and it returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read. That read would otherwise throw a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same layout check as the single-view overload: a layout not owned by this mapper gives 0 and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The tags of the other views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag. None of the
    // 138 layouts gets a binding through this overload.
    return null;
  }

  /**
   * Holds the tag-to-resource table used by getLayoutId. Its keys are the same 138 literals that
   * the internalGetViewDataBinding methods compare against, so a tag accepted there also resolves
   * here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for its 138 entries. HashMap.put replaces the value for a key that is already present,
     * so a repeated tag would keep only its later resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

    static {
      // Worked round trip: getLayoutId("layout/activity_about_us_0") returns
      // R.layout.activity_about_us. INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, getDataBinder
      // routes 1 to method 0, and case 1 there accepts exactly this string.
      sKeys.put("layout/activity_about_us_0", com.d.mobile.gogo.R.layout.activity_about_us);
      sKeys.put("layout/activity_album_preview_0", com.d.mobile.gogo.R.layout.activity_album_preview);
      sKeys.put("layout/activity_audio_room_0", com.d.mobile.gogo.R.layout.activity_audio_room);
      sKeys.put("layout/activity_avatar_crop_0", com.d.mobile.gogo.R.layout.activity_avatar_crop);
      sKeys.put("layout/activity_channel_0", com.d.mobile.gogo.R.layout.activity_channel);
      sKeys.put("layout/activity_common_video_player_0", com.d.mobile.gogo.R.layout.activity_common_video_player);
      sKeys.put("layout/activity_common_web_view_0", com.d.mobile.gogo.R.layout.activity_common_web_view);
      sKeys.put("layout/activity_create_channel_0", com.d.mobile.gogo.R.layout.activity_create_channel);
      sKeys.put("layout/activity_create_sub_channel_0", com.d.mobile.gogo.R.layout.activity_create_sub_channel);
      sKeys.put("layout/activity_detail_0", com.d.mobile.gogo.R.layout.activity_detail);
      sKeys.put("layout/activity_discord_image_preview_0", com.d.mobile.gogo.R.layout.activity_discord_image_preview);
      sKeys.put("layout/activity_discord_nick_setting_0", com.d.mobile.gogo.R.layout.activity_discord_nick_setting);
      sKeys.put("layout/activity_feed_photo_detail_0", com.d.mobile.gogo.R.layout.activity_feed_photo_detail);
      sKeys.put("layout/activity_feed_send_state_0", com.d.mobile.gogo.R.layout.activity_feed_send_state);
      sKeys.put("layout/activity_im_chat_message_0", com.d.mobile.gogo.R.layout.activity_im_chat_message);
      sKeys.put("layout/activity_inactive_0", com.d.mobile.gogo.R.layout.activity_inactive);
      sKeys.put("layout/activity_main_0", com.d.mobile.gogo.R.layout.activity_main);
      sKeys.put("layout/activity_member_0", com.d.mobile.gogo.R.layout.activity_member);
      sKeys.put("layout/activity_oauth_0", com.d.mobile.gogo.R.layout.activity_oauth);
      sKeys.put("layout/activity_profile_edit_0", com.d.mobile.gogo.R.layout.activity_profile_edit);
      sKeys.put("layout/activity_publish_tool_preview_0", com.d.mobile.gogo.R.layout.activity_publish_tool_preview);
      sKeys.put("layout/activity_register_0", com.d.mobile.gogo.R.layout.activity_register);
      sKeys.put("layout/activity_role_list_0", com.d.mobile.gogo.R.layout.activity_role_list);
      sKeys.put("layout/activity_search_0", com.d.mobile.gogo.R.layout.activity_search);
      sKeys.put("layout/activity_select_image_album_0", com.d.mobile.gogo.R.layout.activity_select_image_album);
      sKeys.put("layout/activity_signin_0", com.d.mobile.gogo.R.layout.activity_signin);
      sKeys.put("layout/activity_simple_photo_preview_0", com.d.mobile.gogo.R.layout.activity_simple_photo_preview);
      sKeys.put("layout/activity_splash_0", com.d.mobile.gogo.R.layout.activity_splash);
      sKeys.put("layout/activity_verfify_code_0", com.d.mobile.gogo.R.layout.activity_verfify_code);
      sKeys.put("layout/dialog_channel_at_0", com.d.mobile.gogo.R.layout.dialog_channel_at);
      sKeys.put("layout/dialog_color_select_0", com.d.mobile.gogo.R.layout.dialog_color_select);
      sKeys.put("layout/dialog_common_sheet_0", com.d.mobile.gogo.R.layout.dialog_common_sheet);
      sKeys.put("layout/dialog_discord_create_0", com.d.mobile.gogo.R.layout.dialog_discord_create);
      sKeys.put("layout/dialog_discord_operate_0", com.d.mobile.gogo.R.layout.dialog_discord_operate);
      sKeys.put("layout/dialog_gender_select_0", com.d.mobile.gogo.R.layout.dialog_gender_select);
      sKeys.put("layout/dialog_join_audio_room_0", com.d.mobile.gogo.R.layout.dialog_join_audio_room);
      sKeys.put("layout/dialog_name_edit_0", com.d.mobile.gogo.R.layout.dialog_name_edit);
      sKeys.put("layout/dialog_poi_select_0", com.d.mobile.gogo.R.layout.dialog_poi_select);
      sKeys.put("layout/dialog_privacy_0", com.d.mobile.gogo.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_privacy_new_0", com.d.mobile.gogo.R.layout.dialog_privacy_new);
      sKeys.put("layout/dialog_template_preview_0", com.d.mobile.gogo.R.layout.dialog_template_preview);
      sKeys.put("layout/dialog_user_panel_0", com.d.mobile.gogo.R.layout.dialog_user_panel);
      sKeys.put("layout/dialog_year_select_0", com.d.mobile.gogo.R.layout.dialog_year_select);
      sKeys.put("layout/emoji_button_layout_0", com.d.mobile.gogo.R.layout.emoji_button_layout);
      sKeys.put("layout/fragment_channel_edit_0", com.d.mobile.gogo.R.layout.fragment_channel_edit);
      sKeys.put("layout/fragment_create_channel_info_0", com.d.mobile.gogo.R.layout.fragment_create_channel_info);
      sKeys.put("layout/fragment_create_channel_templates_0", com.d.mobile.gogo.R.layout.fragment_create_channel_templates);
      sKeys.put("layout/fragment_discord_channels_0", com.d.mobile.gogo.R.layout.fragment_discord_channels);
      sKeys.put("layout/fragment_home_discord_0", com.d.mobile.gogo.R.layout.fragment_home_discord);
      sKeys.put("layout/fragment_home_discord_sub1_0", com.d.mobile.gogo.R.layout.fragment_home_discord_sub1);
      sKeys.put("layout/fragment_home_discord_sub2_0", com.d.mobile.gogo.R.layout.fragment_home_discord_sub2);
      sKeys.put("layout/fragment_home_discord_sub3_0", com.d.mobile.gogo.R.layout.fragment_home_discord_sub3);
      sKeys.put("layout/fragment_item_album_preview_0", com.d.mobile.gogo.R.layout.fragment_item_album_preview);
      sKeys.put("layout/fragment_item_album_video_preview_0", com.d.mobile.gogo.R.layout.fragment_item_album_video_preview);
      sKeys.put("layout/fragment_me_0", com.d.mobile.gogo.R.layout.fragment_me);
      sKeys.put("layout/fragment_me_main_0", com.d.mobile.gogo.R.layout.fragment_me_main);
      sKeys.put("layout/fragment_member_list_0", com.d.mobile.gogo.R.layout.fragment_member_list);
      sKeys.put("layout/fragment_notifications_0", com.d.mobile.gogo.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_role_edit_0", com.d.mobile.gogo.R.layout.fragment_role_edit);
      sKeys.put("layout/fragment_search_tag_0", com.d.mobile.gogo.R.layout.fragment_search_tag);
      sKeys.put("layout/fragment_select_image_album_0", com.d.mobile.gogo.R.layout.fragment_select_image_album);
      sKeys.put("layout/fragment_sub_channel_manage_0", com.d.mobile.gogo.R.layout.fragment_sub_channel_manage);
      sKeys.put("layout/item_activity_session_view_0", com.d.mobile.gogo.R.layout.item_activity_session_view);
      sKeys.put("layout/item_album_folder_view_0", com.d.mobile.gogo.R.layout.item_album_folder_view);
      sKeys.put("layout/item_album_media_view_0", com.d.mobile.gogo.R.layout.item_album_media_view);
      sKeys.put("layout/item_album_select_preview_image_0", com.d.mobile.gogo.R.layout.item_album_select_preview_image);
      sKeys.put("layout/item_audio_apply_seat_view_0", com.d.mobile.gogo.R.layout.item_audio_apply_seat_view);
      sKeys.put("layout/item_audio_chat_view_0", com.d.mobile.gogo.R.layout.item_audio_chat_view);
      sKeys.put("layout/item_audio_invite_view_0", com.d.mobile.gogo.R.layout.item_audio_invite_view);
      sKeys.put("layout/item_audio_seat_view_0", com.d.mobile.gogo.R.layout.item_audio_seat_view);
      sKeys.put("layout/item_banner_0", com.d.mobile.gogo.R.layout.item_banner);
      sKeys.put("layout/item_channel_at_0", com.d.mobile.gogo.R.layout.item_channel_at);
      sKeys.put("layout/item_channel_room_0", com.d.mobile.gogo.R.layout.item_channel_room);
      sKeys.put("layout/item_channel_template_0", com.d.mobile.gogo.R.layout.item_channel_template);
      sKeys.put("layout/item_chat_session_view_0", com.d.mobile.gogo.R.layout.item_chat_session_view);
      sKeys.put("layout/item_comment_new_style_0", com.d.mobile.gogo.R.layout.item_comment_new_style);
      sKeys.put("layout/item_comment_preview_media_0", com.d.mobile.gogo.R.layout.item_comment_preview_media);
      sKeys.put("layout/item_common_button_cell_0", com.d.mobile.gogo.R.layout.item_common_button_cell);
      sKeys.put("layout/item_common_cell_0", com.d.mobile.gogo.R.layout.item_common_cell);
      sKeys.put("layout/item_common_discord_user_cell_0", com.d.mobile.gogo.R.layout.item_common_discord_user_cell);
      sKeys.put("layout/item_common_image_cell_0", com.d.mobile.gogo.R.layout.item_common_image_cell);
      sKeys.put("layout/item_common_text_0", com.d.mobile.gogo.R.layout.item_common_text);
      sKeys.put("layout/item_custom_message_style2_chat_view_0", com.d.mobile.gogo.R.layout.item_custom_message_style2_chat_view);
      sKeys.put("layout/item_custom_message_style3_chat_view_0", com.d.mobile.gogo.R.layout.item_custom_message_style3_chat_view);
      sKeys.put("layout/item_custom_message_style_chat_view_0", com.d.mobile.gogo.R.layout.item_custom_message_style_chat_view);
      sKeys.put("layout/item_discord_avatar_0", com.d.mobile.gogo.R.layout.item_discord_avatar);
      sKeys.put("layout/item_discord_banner_0", com.d.mobile.gogo.R.layout.item_discord_banner);
      sKeys.put("layout/item_discord_channel_0", com.d.mobile.gogo.R.layout.item_discord_channel);
      sKeys.put("layout/item_discord_info_head_0", com.d.mobile.gogo.R.layout.item_discord_info_head);
      sKeys.put("layout/item_discord_member_0", com.d.mobile.gogo.R.layout.item_discord_member);
      sKeys.put("layout/item_discord_search_0", com.d.mobile.gogo.R.layout.item_discord_search);
      sKeys.put("layout/item_discord_sort_0", com.d.mobile.gogo.R.layout.item_discord_sort);
      sKeys.put("layout/item_drag_flow_roles_0", com.d.mobile.gogo.R.layout.item_drag_flow_roles);
      sKeys.put("layout/item_feed_content_0", com.d.mobile.gogo.R.layout.item_feed_content);
      sKeys.put("layout/item_feed_video_player_0", com.d.mobile.gogo.R.layout.item_feed_video_player);
      sKeys.put("layout/item_gride_0", com.d.mobile.gogo.R.layout.item_gride);
      sKeys.put("layout/item_group_or_channel_0", com.d.mobile.gogo.R.layout.item_group_or_channel);
      sKeys.put("layout/item_im_chat_album_view_0", com.d.mobile.gogo.R.layout.item_im_chat_album_view);
      sKeys.put("layout/item_im_discord_chat_0", com.d.mobile.gogo.R.layout.item_im_discord_chat);
      sKeys.put("layout/item_im_discord_chat_notice_0", com.d.mobile.gogo.R.layout.item_im_discord_chat_notice);
      sKeys.put("layout/item_im_discord_chat_robot_role_0", com.d.mobile.gogo.R.layout.item_im_discord_chat_robot_role);
      sKeys.put("layout/item_im_discord_chat_robot_sign_0", com.d.mobile.gogo.R.layout.item_im_discord_chat_robot_sign);
      sKeys.put("layout/item_im_discord_invite_chat_0", com.d.mobile.gogo.R.layout.item_im_discord_invite_chat);
      sKeys.put("layout/item_image_chat_view_0", com.d.mobile.gogo.R.layout.item_image_chat_view);
      sKeys.put("layout/item_level_1_comment_0", com.d.mobile.gogo.R.layout.item_level_1_comment);
      sKeys.put("layout/item_level_2_comment_0", com.d.mobile.gogo.R.layout.item_level_2_comment);
      sKeys.put("layout/item_other_country_view_0", com.d.mobile.gogo.R.layout.item_other_country_view);
      sKeys.put("layout/item_preference_new_0", com.d.mobile.gogo.R.layout.item_preference_new);
      sKeys.put("layout/item_preference_switch_normal_0", com.d.mobile.gogo.R.layout.item_preference_switch_normal);
      sKeys.put("layout/item_preference_switch_widget_0", com.d.mobile.gogo.R.layout.item_preference_switch_widget);
      sKeys.put("layout/item_reply_style_0", com.d.mobile.gogo.R.layout.item_reply_style);
      sKeys.put("layout/item_share_discord_channel_0", com.d.mobile.gogo.R.layout.item_share_discord_channel);
      sKeys.put("layout/item_template_preview_0", com.d.mobile.gogo.R.layout.item_template_preview);
      sKeys.put("layout/item_text_chat_view_0", com.d.mobile.gogo.R.layout.item_text_chat_view);
      sKeys.put("layout/item_tip_chat_view_0", com.d.mobile.gogo.R.layout.item_tip_chat_view);
      sKeys.put("layout/item_title_with_operate_0", com.d.mobile.gogo.R.layout.item_title_with_operate);
      sKeys.put("layout/item_unfold_comment_tip_0", com.d.mobile.gogo.R.layout.item_unfold_comment_tip);
      sKeys.put("layout/item_user_in_area_view_0", com.d.mobile.gogo.R.layout.item_user_in_area_view);
      sKeys.put("layout/item_video_chat_view_0", com.d.mobile.gogo.R.layout.item_video_chat_view);
      sKeys.put("layout/join_channel_optional_items_0", com.d.mobile.gogo.R.layout.join_channel_optional_items);
      sKeys.put("layout/layout_common_cut_line_0", com.d.mobile.gogo.R.layout.layout_common_cut_line);
      sKeys.put("layout/layout_common_share_view_0", com.d.mobile.gogo.R.layout.layout_common_share_view);
      sKeys.put("layout/layout_create_new_group_0", com.d.mobile.gogo.R.layout.layout_create_new_group);
      sKeys.put("layout/layout_detail_head_community_0", com.d.mobile.gogo.R.layout.layout_detail_head_community);
      sKeys.put("layout/layout_discord_ban_dialog_0", com.d.mobile.gogo.R.layout.layout_discord_ban_dialog);
      sKeys.put("layout/layout_feed_detail_bottom_button_0", com.d.mobile.gogo.R.layout.layout_feed_detail_bottom_button);
      sKeys.put("layout/layout_feed_share_view_0", com.d.mobile.gogo.R.layout.layout_feed_share_view);
      sKeys.put("layout/layout_guide_0", com.d.mobile.gogo.R.layout.layout_guide);
      sKeys.put("layout/layout_join_channel_setting_0", com.d.mobile.gogo.R.layout.layout_join_channel_setting);
      sKeys.put("layout/layout_keyboard_0", com.d.mobile.gogo.R.layout.layout_keyboard);
      sKeys.put("layout/layout_live_room_float_0", com.d.mobile.gogo.R.layout.layout_live_room_float);
      sKeys.put("layout/layout_long_click_action_sheet_dialog_0", com.d.mobile.gogo.R.layout.layout_long_click_action_sheet_dialog);
      sKeys.put("layout/layout_oauth_0", com.d.mobile.gogo.R.layout.layout_oauth);
      sKeys.put("layout/layout_publish_custom_bottom_0", com.d.mobile.gogo.R.layout.layout_publish_custom_bottom);
      sKeys.put("layout/layout_recent_search_container_0", com.d.mobile.gogo.R.layout.layout_recent_search_container);
      sKeys.put("layout/layout_search_bar_0", com.d.mobile.gogo.R.layout.layout_search_bar);
      sKeys.put("layout/layout_water_0", com.d.mobile.gogo.R.layout.layout_water);
      // This is the last of the 138 entries. Each key's layout name matches the resource id it
      // maps to, and a new layout needs its tag added here in the same "layout/" + name + "_0"
      // form its switch case tests.
      sKeys.put("layout/search_type_select_bar_0", com.d.mobile.gogo.R.layout.search_type_select_bar);
    }
  }

  /**
   * Holds the names of binding variable ids, read only by convertBrIdToString. The capacity of 1
   * matches its single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString returns "_all" for 0 and null for any other
      // id.
      sKeys.put(0, "_all");
    }
  }
}
