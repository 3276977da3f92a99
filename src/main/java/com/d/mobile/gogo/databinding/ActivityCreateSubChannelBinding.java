/*
 * Holds the views of a sub-channel creation form as final references: an EditText, four
 * ImageViews, four TextViews, three RadiusContainers, a title bar and a LinearLayout. It also
 * holds three nested ItemPreferenceNormalBinding objects instead of plain views. Each nested
 * binding has its own dirty state, which the concrete subclass ties into this binding so that a
 * change inside one makes the outer binding pending. Every field is set once in the constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityCreateSubChannelBinding extends ViewDataBinding {
  @NonNull
  public final RadiusContainer clAudioLayout;

  @NonNull
  public final RadiusContainer clMessageLayout;

  @NonNull
  public final RadiusContainer clNotesLayout;

  /**
   * This field and the two after it are child bindings for included layouts, not views. Reach
   * their views through each binding; the subclass tracks changes in them.
   */
  @NonNull
  public final ItemPreferenceNormalBinding cvChannelMemberSize;

  @NonNull
  public final ItemPreferenceNormalBinding cvRoleSay;

  @NonNull
  public final ItemPreferenceNormalBinding cvRoleSee;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final ImageView ivNotesIcon;

  @NonNull
  public final SimpleTitleBar layoutHeader;

  @NonNull
  public final LinearLayout llSelectExtra;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCurrentTextSize;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final TextView tvNotesName;

  /**
   * Parameters come in alphabetical field order, which does not match the slot numbers the
   * subclass reads. Each argument must therefore be matched by position, not by slot.
   */
  public ActivityCreateSubChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusContainer clAudioLayout,
      RadiusContainer clMessageLayout,
      RadiusContainer clNotesLayout,
      ItemPreferenceNormalBinding cvChannelMemberSize,
      ItemPreferenceNormalBinding cvRoleSay,
      ItemPreferenceNormalBinding cvRoleSee,
      EditText etInput,
      ImageView ivAudioIcon,
      ImageView ivClearInput,
      ImageView ivMessageIcon,
      ImageView ivNotesIcon,
      SimpleTitleBar layoutHeader,
      LinearLayout llSelectExtra,
      TextView tvAudioName,
      TextView tvCurrentTextSize,
      TextView tvMessageName,
      TextView tvNotesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAudioLayout = clAudioLayout;
    this.clMessageLayout = clMessageLayout;
    this.clNotesLayout = clNotesLayout;
    this.cvChannelMemberSize = cvChannelMemberSize;
    this.cvRoleSay = cvRoleSay;
    this.cvRoleSee = cvRoleSee;
    this.etInput = etInput;
    this.ivAudioIcon = ivAudioIcon;
    this.ivClearInput = ivClearInput;
    this.ivMessageIcon = ivMessageIcon;
    this.ivNotesIcon = ivNotesIcon;
    this.layoutHeader = layoutHeader;
    this.llSelectExtra = llSelectExtra;
    this.tvAudioName = tvAudioName;
    this.tvCurrentTextSize = tvCurrentTextSize;
    this.tvMessageName = tvMessageName;
    this.tvNotesName = tvNotesName;
  }
}
