/*
 * Inflates or binds the recording options bottom sheet and exposes its two label views and the
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each id below the
 * root. It either builds the binding or throws, naming the first id it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/bottom_sheet_recording_option.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class BottomSheetRecordingOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelCopyLink;

  @NonNull
  public final TextView labelDownload;

  public BottomSheetRecordingOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelCopyLink, @NonNull TextView labelDownload) {
    this.rootView = rootView;
    this.labelCopyLink = labelCopyLink;
    this.labelDownload = labelDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecordingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecordingOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent, and bind would
    // search the wrong view. Adding the view afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_recording_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecordingOptionBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. If
      // labelCopyLink exists but labelDownload does not, the message ends with
      // R.id.labelDownload's resource name.
      id = R.id.labelCopyLink;
      TextView labelCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (labelCopyLink == null) {
        break missingId;
      }

      id = R.id.labelDownload;
      TextView labelDownload = ViewBindings.findChildViewById(rootView, id);
      if (labelDownload == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetRecordingOptionBinding((ConstraintLayout) rootView, labelCopyLink, labelDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
