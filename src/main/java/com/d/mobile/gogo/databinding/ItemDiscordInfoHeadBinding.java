/*
 * Holds final references to eight views of one layout: two LinearLayouts, four ImageViews and two
 * TextViews. Each is assigned once in the protected constructor and exposed as a public field.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscordInfoHeadBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageView discordIcon;

  @NonNull
  public final TextView discordName;

  @NonNull
  public final TextView groupInfoText;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final ImageView schoolIcon;

  /**
   * Parameters are in alphabetical field order. With four ImageView parameters, a subclass that
   * passes them out of position still compiles but fills the wrong fields.
   */
  protected ItemDiscordInfoHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout avatarLayout, ImageView discordIcon, TextView discordName,
      TextView groupInfoText, ImageView iconMore, ImageView iconShare, LinearLayout memberLayout,
      ImageView schoolIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.discordIcon = discordIcon;
    this.discordName = discordName;
    this.groupInfoText = groupInfoText;
    this.iconMore = iconMore;
    this.iconShare = iconShare;
    this.memberLayout = memberLayout;
    this.schoolIcon = schoolIcon;
  }
}
