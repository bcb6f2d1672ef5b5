/*
 * Gives one row of the waiting list typed access to its ConstraintLayout root, an image view and
 * four text views. Either inflate overload inflates waiting_row_layout and hands the result to
 * bind. bind finds each of the five children by id under that root and builds the binding only
 * when all of them are present. Code that fills a row holds one instance per inflated row and
 * reads the fields directly, with no further lookups.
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
 * View binding for res/layout/waiting_row_layout.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class WaitingRowLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView controlParticipant1;

  @NonNull
  public final ImageView participantImageView;

  @NonNull
  public final TextView rejectBtn;

  @NonNull
  public final TextView tvAdmit;

  @NonNull
  public final TextView participantCircleText;

  public WaitingRowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView controlParticipant1, @NonNull ImageView participantImageView, @NonNull TextView rejectBtn, @NonNull TextView tvAdmit, @NonNull TextView participantCircleText) {
    this.rootView = rootView;
    this.controlParticipant1 = controlParticipant1;
    this.participantImageView = participantImageView;
    this.rejectBtn = rejectBtn;
    this.tvAdmit = tvAdmit;
    this.participantCircleText = participantCircleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingRowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the layout's own params be resolved against the
    // parent without adding the row yet. The flag only decides whether addView runs afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.waiting_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingRowLayoutBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The labeled block acts as a single failure exit. Any null lookup jumps past the return with
    // id still holding the failing resource id, so the error reports that view, for example
    // rejectBtn when controlParticipant1 and participantImageView were both found.
    missingId: {
      id = R.id.controlParticipant1;
      TextView controlParticipant1 = ViewBindings.findChildViewById(rootView, id);
      if (controlParticipant1 == null) {
        break missingId;
      }

      id = R.id.participantImageView;
      ImageView participantImageView = ViewBindings.findChildViewById(rootView, id);
      if (participantImageView == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      TextView rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.tvAdmit;
      TextView tvAdmit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmit == null) {
        break missingId;
      }

      id = R.id.participantCircleText;
      TextView participantCircleText = ViewBindings.findChildViewById(rootView, id);
      if (participantCircleText == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a ConstraintLayout throws
      // ClassCastException here even when all five ids were found.
      return new WaitingRowLayoutBinding((ConstraintLayout) rootView, controlParticipant1, participantImageView, rejectBtn, tvAdmit, participantCircleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
