/*
 * Binds the guest rewards dialog under a ConstraintLayout root: a sign-up button, a rewards image,
 * a feedback area with a MaterialRatingBar, a thank-you text and a Toolbar. bind checks six ids
 * below the root in field order. It either builds the binding or throws with the resource name of
 * the first missing id. The toolbar here is the androidx Toolbar widget itself, not an included
 * layout with its own binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * View binding for res/layout/dialog_guest_rewards.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogGuestRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final ImageView imageRewards;

  @NonNull
  public final RelativeLayout layoutFeedback;

  @NonNull
  public final MaterialRatingBar ratingBarFeedback;

  @NonNull
  public final TextView textThankYou;

  @NonNull
  public final Toolbar toolbar;

  public DialogGuestRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSignUp, @NonNull ImageView imageRewards, @NonNull RelativeLayout layoutFeedback, @NonNull MaterialRatingBar ratingBarFeedback, @NonNull TextView textThankYou, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.imageRewards = imageRewards;
    this.layoutFeedback = layoutFeedback;
    this.ratingBarFeedback = ratingBarFeedback;
    this.textThankYou = textThankYou;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so root layout params from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent instead of the
    // new root. The optional addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_guest_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestRewardsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // If buttonSignUp is present but imageRewards is absent, the break leaves id at
      // R.id.imageRewards. The message then becomes "Missing required view with ID: " plus that
      // id's resource name, in package:id/imageRewards form.
      id = R.id.buttonSignUp;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.imageRewards;
      ImageView imageRewards = ViewBindings.findChildViewById(rootView, id);
      if (imageRewards == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      RelativeLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.ratingBarFeedback;
      // The generic lookup is cast to the declared type at this assignment. If the layout puts
      // another widget class under this id, the failure is a ClassCastException, not the
      // missing-id message.
      MaterialRatingBar ratingBarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFeedback == null) {
        break missingId;
      }

      id = R.id.textThankYou;
      TextView textThankYou = ViewBindings.findChildViewById(rootView, id);
      if (textThankYou == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar is found like any other view, with no nested binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new DialogGuestRewardsBinding((ConstraintLayout) rootView, buttonSignUp, imageRewards, layoutFeedback, ratingBarFeedback, textThankYou, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
