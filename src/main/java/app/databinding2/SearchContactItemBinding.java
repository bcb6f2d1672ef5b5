/*
 * Inflates one contact search result row and exposes its views as typed fields. inflate runs 21 id
 * lookups in a fixed order, each nested inside the previous success, and builds the binding only
 * when all of them succeed. Eleven of the found views are kept along with the root; the other ten
 * are only required to exist. The first lookup that returns null ends the chain, and the exception
 * names that view through the id left in i.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.galsavik.meet.lite.R;

public final class SearchContactItemBinding
  implements ViewBinding
{
  public final ConstraintLayout audioCallLayout;
  public final ConstraintLayout basicLayout;
  public final ConstraintLayout chatLayout;
  public final AppCompatImageView arrowImage;
  /**
   * Holds the view found under R.id.imageUserProfile; the initials are shown separately through
   * userInitialsText.
   */
  public final ShapeableImageView profileImage;
  public final ConstraintLayout optionsLayout;
  /**
   * The inflated root itself, returned by getRoot; it is not looked up by id.
   */
  public final ConstraintLayout rootLayout;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView userInitialsText;
  /**
   * Found under R.id.userInfo; the separate userOptions view is checked in inflate but not kept.
   */
  public final ConstraintLayout userInfoLayout;
  public final ConstraintLayout videoCallLayout;
  
  /**
   * The first parameter is the root; the rest follow field declaration order with rootLayout
   * skipped, and none is checked for null here.
   */
  public SearchContactItemBinding(ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, AppCompatImageView paramAppCompatImageView, ShapeableImageView paramShapeableImageView, ConstraintLayout paramConstraintLayout5, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, ConstraintLayout paramConstraintLayout6, ConstraintLayout paramConstraintLayout7)
  {
    this.rootLayout = paramConstraintLayout1;
    this.audioCallLayout = paramConstraintLayout2;
    this.basicLayout = paramConstraintLayout3;
    this.chatLayout = paramConstraintLayout4;
    this.arrowImage = paramAppCompatImageView;
    this.profileImage = paramShapeableImageView;
    this.optionsLayout = paramConstraintLayout5;
    this.subtitleText = paramTextView1;
    this.titleText = paramTextView2;
    this.userInitialsText = paramTextView3;
    this.userInfoLayout = paramConstraintLayout6;
    this.videoCallLayout = paramConstraintLayout7;
  }
  
  public static SearchContactItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup)
  {
    // The parent only supplies layout params for the row's root, and attachToRoot false leaves
    // adding the row to the caller.
    View localView = paramLayoutInflater.inflate(R.layout.item_search_contact, paramViewGroup, false);
    // i is reassigned before every lookup, so on failure it still holds the id that came back
    // null; for example, if audioCall and audioCallImageView exist but audioCallText is missing,
    // the message names R.id.audioCallText's resource.
    int i = R.id.audioCall;
    ConstraintLayout localConstraintLayout1 = (ConstraintLayout)ViewBindings.findChildViewById(localView, i);
    if (localConstraintLayout1 != null)
    {
      i = R.id.audioCallImageView;
      // Checked only for presence: the result is compared with null and dropped, here and for the
      // other icon and label views of each option.
      if ((ImageView)ViewBindings.findChildViewById(localView, i) != null)
      {
        i = R.id.audioCallText;
        if ((TextView)ViewBindings.findChildViewById(localView, i) != null)
        {
          i = R.id.basicLayout;
          ConstraintLayout localBasicLayout = (ConstraintLayout)ViewBindings.findChildViewById(localView, i);
          if (localBasicLayout != null)
          {
            i = R.id.chat;
            ConstraintLayout localConstraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(localView, i);
            if (localConstraintLayout2 != null)
            {
              i = R.id.chatImage;
              // localImageView is reused for chatImage, userInfoImage and videoCallImage; only its
              // null checks matter, since the variable never reaches the constructor.
              ImageView localImageView = (ImageView)ViewBindings.findChildViewById(localView, i);
              if (localImageView != null)
              {
                i = R.id.chatImageText;
                if ((TextView)ViewBindings.findChildViewById(localView, i) != null)
                {
                  // The root is cast after seven lookups, and a root that is not a
                  // ConstraintLayout throws ClassCastException here rather than the missing-view
                  // exception.
                  ConstraintLayout localConstraintLayout3 = (ConstraintLayout)localView;
                  i = R.id.imageArrow;
                  AppCompatImageView localAppCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(localView, i);
                  if (localAppCompatImageView != null)
                  {
                    i = R.id.imageUserProfile;
                    ShapeableImageView localShapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(localView, i);
                    if (localShapeableImageView != null)
                    {
                      i = R.id.optionsLayout;
                      ConstraintLayout localConstraintLayout4 = (ConstraintLayout)ViewBindings.findChildViewById(localView, i);
                      if (localConstraintLayout4 != null)
                      {
                        i = R.id.profileBarrier;
                        // The barrier must exist, but its reference is not stored.
                        Barrier localBarrier = (Barrier)ViewBindings.findChildViewById(localView, i);
                        if (localBarrier != null)
                        {
                          i = R.id.textSubtitle;
                          TextView localTextView1 = (TextView)ViewBindings.findChildViewById(localView, i);
                          if (localTextView1 != null)
                          {
                            i = R.id.textTitle;
                            TextView localTextView2 = (TextView)ViewBindings.findChildViewById(localView, i);
                            if (localTextView2 != null)
                            {
                              i = R.id.textUserInitials;
                              TextView localTextView3 = (TextView)ViewBindings.findChildViewById(localView, i);
                              if (localTextView3 != null)
                              {
                                i = R.id.userInfo;
                                ConstraintLayout localConstraintLayout5 = (ConstraintLayout)ViewBindings.findChildViewById(localView, i);
                                if (localConstraintLayout5 != null)
                                {
                                  i = R.id.userInfoImage;
                                  localImageView = (ImageView)ViewBindings.findChildViewById(localView, i);
                                  if (localImageView != null)
                                  {
                                    i = R.id.userInfoText;
                                    if ((TextView)ViewBindings.findChildViewById(localView, i) != null)
                                    {
                                      i = R.id.userOptions;
                                      // userOptions is a separate view from optionsLayout; both
                                      // must exist, but only optionsLayout is kept.
                                      if ((ConstraintLayout)ViewBindings.findChildViewById(localView, i) != null)
                                      {
                                        i = R.id.videoCall;
                                        ConstraintLayout localConstraintLayout6 = (ConstraintLayout)ViewBindings.findChildViewById(localView, i);
                                        if (localConstraintLayout6 != null)
                                        {
                                          i = R.id.videoCallImage;
                                          localImageView = (ImageView)ViewBindings.findChildViewById(localView, i);
                                          if (localImageView != null)
                                          {
                                            i = R.id.videoCallText;
                                            if ((TextView)ViewBindings.findChildViewById(localView, i) != null) {
                                              // Argument order matches the constructor, with the
                                              // root first even though its cast came after the
                                              // seventh lookup.
                                              return new SearchContactItemBinding(localConstraintLayout3, localConstraintLayout1, localBasicLayout, localConstraintLayout2, localAppCompatImageView, localShapeableImageView, localConstraintLayout4, localTextView1, localTextView2, localTextView3, localConstraintLayout5, localConstraintLayout6);
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached when some lookup returned null; getResourceName turns the id into its full
    // package, type and entry name for the message, for example that of R.id.videoCallText.
    String resourceName = localView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @Override
  public final View getRoot()
  {
    // Returns the inflated root, not any looked-up child.
    return this.rootLayout;
  }
}
