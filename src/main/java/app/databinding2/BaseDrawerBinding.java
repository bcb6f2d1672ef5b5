/*
 * Holds final references to the drawer header's views so subclasses can expose them without
 * repeated lookups. A subclass passes the root, a binding component and each child view to the
 * protected constructor. The constructor hands the root and component to ViewDataBinding and
 * stores the rest once. Nothing in this class reads or changes the views afterwards, so any
 * variable handling or rebinding comes from the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding base for res/layout/header_navigation_drawer.xml: the views of the navigation
 * drawer header, in the order NavigationDrawerBinding hands them over.
 */
public abstract class BaseDrawerBinding extends ViewDataBinding {
  /**
   * Every view field is public and final: it is assigned once in the constructor and read directly
   * by callers, with no getters.
   */
  @NonNull
  public final TextView badgeContent;

  @NonNull
  public final Button buttonSignOut;

  @NonNull
  public final View dividerSignOutBottom;

  @NonNull
  public final View dividerSignOutTop;

  /**
   * The five headerDivider fields are typed as plain View, so callers get only the View API on
   * them, such as visibility and layout changes.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final View headerDividerHelpAndWhatsNew;

  @NonNull
  public final View headerDividerOnlineStatusAndSettings;

  @NonNull
  public final View headerDividerSettingsAndHelp;

  @NonNull
  public final View headerDividerWhatsNewAndAbout;

  @NonNull
  public final ShapeableImageView imageProfilePicture;

  @NonNull
  public final ProgressBar linearProgressBar;

  @NonNull
  public final TextView navigationItemAbout;

  @NonNull
  public final TextView navigationItemHelp;

  @NonNull
  public final TextView navigationItemOnlineStatus;

  @NonNull
  public final TextView navigationItemSettings;

  @NonNull
  public final TextView navigationItemWhatsNew;

  @NonNull
  public final CardView planBadge;

  @NonNull
  public final LinearLayout planInfo;

  @NonNull
  public final TextView planInfoText;

  @NonNull
  public final TextView textAccountType;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final AppCompatTextView textProfileImage;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final ImageView userProfileRing;

  protected BaseDrawerBinding(Object _bindingComponent, View _root, TextView badgeContent, Button buttonSignOut, View dividerSignOutBottom, View dividerSignOutTop, View headerDivider, View headerDividerHelpAndWhatsNew, View headerDividerOnlineStatusAndSettings, View headerDividerSettingsAndHelp, View headerDividerWhatsNewAndAbout, ShapeableImageView imageProfilePicture, ProgressBar linearProgressBar, TextView navigationItemAbout, TextView navigationItemHelp, TextView navigationItemOnlineStatus, TextView navigationItemSettings, TextView navigationItemWhatsNew, CardView planBadge, LinearLayout planInfo, TextView planInfoText, TextView textAccountType, TextView versionText, TextView textEmail, AppCompatTextView textProfileImage, TextView textUserName, ImageView userProfileRing) {
    // The final 0 is ViewDataBinding's local field count, so no observable fields are tracked at
    // this level.
    super(_bindingComponent, _root, 0);
    this.badgeContent = badgeContent;
    this.buttonSignOut = buttonSignOut;
    this.dividerSignOutBottom = dividerSignOutBottom;
    this.dividerSignOutTop = dividerSignOutTop;
    this.headerDivider = headerDivider;
    this.headerDividerHelpAndWhatsNew = headerDividerHelpAndWhatsNew;
    this.headerDividerOnlineStatusAndSettings = headerDividerOnlineStatusAndSettings;
    this.headerDividerSettingsAndHelp = headerDividerSettingsAndHelp;
    this.headerDividerWhatsNewAndAbout = headerDividerWhatsNewAndAbout;
    this.imageProfilePicture = imageProfilePicture;
    this.linearProgressBar = linearProgressBar;
    this.navigationItemAbout = navigationItemAbout;
    this.navigationItemHelp = navigationItemHelp;
    this.navigationItemOnlineStatus = navigationItemOnlineStatus;
    this.navigationItemSettings = navigationItemSettings;
    this.navigationItemWhatsNew = navigationItemWhatsNew;
    this.planBadge = planBadge;
    this.planInfo = planInfo;
    this.planInfoText = planInfoText;
    this.textAccountType = textAccountType;
    this.versionText = versionText;
    this.textEmail = textEmail;
    this.textProfileImage = textProfileImage;
    this.textUserName = textUserName;
    this.userProfileRing = userProfileRing;
  }
}
