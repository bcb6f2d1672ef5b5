/*
 * Inflates or wraps the participants submenu layout and keeps references to its root
 * ConstraintLayout, one ImageView and two TextViews. bind() finds the three children in a fixed
 * order and throws a NullPointerException naming the first missing id. ParticipantsDialogBinding
 * also calls bind() on the view whose id is submenuLayout, so that included root must itself be a
 * ConstraintLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/participants_submenu.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ParticipantsSubmenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOtherOption;

  @NonNull
  public final TextView tvForceMute;

  @NonNull
  public final TextView tvMuteall;

  /**
   * Stores the arguments unchecked, in the order bind() finds them.
   */
  public ParticipantsSubmenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOtherOption, @NonNull TextView tvForceMute, @NonNull TextView tvMuteall) {
    this.rootView = rootView;
    this.ivOtherOption = ivOtherOption;
    this.tvForceMute = tvForceMute;
    this.tvMuteall = tvMuteall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsSubmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent adds the root next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.participants_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsSubmenuBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // A null lookup breaks out with id still naming that view. For example, with ivOtherOption
    // present but tvForceMute absent, the message names tvForceMute and tvMuteall is never looked
    // up.
    missingId: {
      id = R.id.ivOtherOption;
      ImageView ivOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherOption == null) {
        break missingId;
      }

      id = R.id.tvForceMute;
      TextView tvForceMute = ViewBindings.findChildViewById(rootView, id);
      if (tvForceMute == null) {
        break missingId;
      }

      id = R.id.tvMuteall;
      TextView tvMuteall = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteall == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a ConstraintLayout,
      // including one passed from an enclosing binding.
      return new ParticipantsSubmenuBinding((ConstraintLayout) rootView, ivOtherOption, tvForceMute, tvMuteall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
