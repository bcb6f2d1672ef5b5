/*
 * Binds the host options dialog under a ConstraintLayout root. It holds a title and, for raising
 * and lowering the hand and toggling the microphone and camera, ConstraintLayout Group helpers
 * plus the icon and label views. bind resolves ten ids below the root in field order. It either
 * returns the binding or throws a NullPointerException with the resource name of the first id it
 * failed to find. Both inflate overloads inflate the layout detached and pass the new root to
 * bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/dialog_host_option.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class DialogHostOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to all the views it references,
   * so one call shows or hides every view in that group.
   */
  @NonNull
  public final Group groupRaiseHand;

  @NonNull
  public final Group groupLowerHand;

  /**
   * The microphone and camera keep their icon and label in separate fields beside their Group.
   * Callers can change the image or text while the Group governs visibility.
   */
  @NonNull
  public final ImageView imageToggleMicrophone;

  @NonNull
  public final TextView labelToggleMicrophone;

  @NonNull
  public final Group groupToggleMicrophone;

  @NonNull
  public final TextView labelToggleCamera;

  @NonNull
  public final ImageView imageToggleCamera;

  @NonNull
  public final Group groupToggleCamera;

  /**
   * The constructor stores each view as given and checks nothing for null. Four Group parameters
   * and three TextView parameters share types, so a swapped pair compiles but binds the wrong
   * views.
   */
  public DialogHostOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull Group groupRaiseHand, @NonNull Group groupLowerHand, @NonNull ImageView imageToggleMicrophone, @NonNull TextView labelToggleMicrophone, @NonNull Group groupToggleMicrophone, @NonNull TextView labelToggleCamera, @NonNull ImageView imageToggleCamera, @NonNull Group groupToggleCamera) {
    this.rootView = rootView;
    this.title = title;
    this.groupRaiseHand = groupRaiseHand;
    this.groupLowerHand = groupLowerHand;
    this.imageToggleMicrophone = imageToggleMicrophone;
    this.labelToggleMicrophone = labelToggleMicrophone;
    this.groupToggleMicrophone = groupToggleMicrophone;
    this.labelToggleCamera = labelToggleCamera;
    this.imageToggleCamera = imageToggleCamera;
    this.groupToggleCamera = groupToggleCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout params from XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent rather than the new root and bind
    // would search the wrong view. The later addView therefore runs separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_host_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostOptionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.groupRaiseHand;
      // A Group is a View subclass placed in the hierarchy, so it is found by id like any other
      // view.
      Group groupRaiseHand = ViewBindings.findChildViewById(rootView, id);
      if (groupRaiseHand == null) {
        break missingId;
      }

      id = R.id.groupLowerHand;
      Group groupLowerHand = ViewBindings.findChildViewById(rootView, id);
      if (groupLowerHand == null) {
        break missingId;
      }

      id = R.id.imageToggleMicrophone;
      // If a lookup finds a view of another class, the implicit cast at this assignment throws
      // ClassCastException, which the missing-id report does not cover.
      ImageView imageToggleMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imageToggleMicrophone == null) {
        break missingId;
      }

      id = R.id.labelToggleMicrophone;
      TextView labelToggleMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (labelToggleMicrophone == null) {
        break missingId;
      }

      id = R.id.groupToggleMicrophone;
      Group groupToggleMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (groupToggleMicrophone == null) {
        break missingId;
      }

      id = R.id.labelToggleCamera;
      TextView labelToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (labelToggleCamera == null) {
        break missingId;
      }

      id = R.id.imageToggleCamera;
      ImageView imageToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageToggleCamera == null) {
        break missingId;
      }

      // groupToggleCamera is checked last, so the message names it only when all nine earlier
      // views were found.
      id = R.id.groupToggleCamera;
      Group groupToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (groupToggleCamera == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which matches getRoot().
      return new DialogHostOptionBinding((ConstraintLayout) rootView, title, groupRaiseHand, groupLowerHand, imageToggleMicrophone, labelToggleMicrophone, groupToggleMicrophone, labelToggleCamera, imageToggleCamera, groupToggleCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
