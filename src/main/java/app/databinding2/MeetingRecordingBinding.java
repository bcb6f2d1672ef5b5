/*
 * Binds one recording entry layout whose root is a LinearLayout. It exposes a more-options button,
 * an inner RelativeLayout, date, expiry, name and size texts, and two icons. inflate builds the
 * tree from the item layout and passes the root to bind. bind resolves the eight children in order
 * and stops at the first absent one, reporting it by resource name; otherwise it casts the root
 * and constructs the instance.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/item_meeting_recording.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class MeetingRecordingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonMoreOption;

  /**
   * The RelativeLayout found under R.id.parent; it is unrelated to the ViewGroup parameter of
   * inflate that shares the name.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView recordingDate;

  @NonNull
  public final TextView recordingExpireTime;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingName;

  @NonNull
  public final TextView recordingSize;

  @NonNull
  public final ImageView selectedRecordingIcon;

  /**
   * Plain field assignment with no verification; only bind guarantees the views exist.
   */
  public MeetingRecordingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonMoreOption, @NonNull RelativeLayout parent, @NonNull TextView recordingDate, @NonNull TextView recordingExpireTime, @NonNull ImageView recordingIcon, @NonNull TextView recordingName, @NonNull TextView recordingSize, @NonNull ImageView selectedRecordingIcon) {
    this.rootView = rootView;
    this.buttonMoreOption = buttonMoreOption;
    this.parent = parent;
    this.recordingDate = recordingDate;
    this.recordingExpireTime = recordingExpireTime;
    this.recordingIcon = recordingIcon;
    this.recordingName = recordingName;
    this.recordingSize = recordingSize;
    this.selectedRecordingIcon = selectedRecordingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingRecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout parameters, but attaching is always left to the addView branch. That
    // branch requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_meeting_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRecordingBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // The first null lookup ends the block with its id. For example, with recordingDate and
    // recordingExpireTime present but recordingIcon absent, the error names recordingIcon and the
    // name, size and selected-icon lookups are never attempted.
    missingId: {
      id = R.id.buttonMoreOption;
      ImageButton buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
        break missingId;
      }

      id = R.id.parent;
      // This local parent is the RelativeLayout child, not a container argument.
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recordingDate;
      TextView recordingDate = ViewBindings.findChildViewById(rootView, id);
      if (recordingDate == null) {
        break missingId;
      }

      id = R.id.recordingExpireTime;
      TextView recordingExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingExpireTime == null) {
        break missingId;
      }

      id = R.id.recordingIcon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recordingName;
      TextView recordingName = ViewBindings.findChildViewById(rootView, id);
      if (recordingName == null) {
        break missingId;
      }

      id = R.id.recordingSize;
      TextView recordingSize = ViewBindings.findChildViewById(rootView, id);
      if (recordingSize == null) {
        break missingId;
      }

      id = R.id.selectedRecordingIcon;
      ImageView selectedRecordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedRecordingIcon == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout passes all eight child lookups
      // and then fails with ClassCastException.
      return new MeetingRecordingBinding((LinearLayout) rootView, buttonMoreOption, parent, recordingDate, recordingExpireTime, recordingIcon, recordingName, recordingSize, selectedRecordingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
