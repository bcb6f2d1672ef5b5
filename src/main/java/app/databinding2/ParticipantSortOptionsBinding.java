/*
 * Inflates or wraps the sort-options layout and keeps typed references to its close ImageView, a
 * title, five Group views and five matching TextView labels. The two inflate overloads produce the
 * root view and hand it to bind(). bind() is the only place the references are found: it walks
 * twelve ids in a fixed order and stops at the first one missing. When all twelve are found it
 * builds the binding around the root cast to ConstraintLayout, and a built binding is never
 * changed afterwards.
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
 * View binding for res/layout/item_sort_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ParticipantSortOptionsBinding implements ViewBinding {
  /**
   * Same object as the view given to bind(); getRoot() returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Group groupFilterByName;

  @NonNull
  public final Group groupSortByCameraStatus;

  @NonNull
  public final Group groupSortByMicStatus;

  @NonNull
  public final Group groupSortByNameAToZ;

  @NonNull
  public final Group groupSortByNameZToA;

  @NonNull
  public final TextView labelFilterByName;

  @NonNull
  public final TextView labelSortByCameraStatus;

  @NonNull
  public final TextView labelSortByMicStatus;

  @NonNull
  public final TextView labelSortByNameAToZ;

  @NonNull
  public final TextView labelSortByNameZToA;

  @NonNull
  public final TextView title;

  /**
   * The thirteen arguments are stored as passed, with no null checks, in the same order bind()
   * finds them; adding a view means changing this signature, the fields and the call in bind()
   * together.
   */
  public ParticipantSortOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull Group groupFilterByName, @NonNull Group groupSortByCameraStatus, @NonNull Group groupSortByMicStatus, @NonNull Group groupSortByNameAToZ, @NonNull Group groupSortByNameZToA, @NonNull TextView labelFilterByName, @NonNull TextView labelSortByCameraStatus, @NonNull TextView labelSortByMicStatus, @NonNull TextView labelSortByNameAToZ, @NonNull TextView labelSortByNameZToA, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.groupFilterByName = groupFilterByName;
    this.groupSortByCameraStatus = groupSortByCameraStatus;
    this.groupSortByMicStatus = groupSortByMicStatus;
    this.groupSortByNameAToZ = groupSortByNameAToZ;
    this.groupSortByNameZToA = groupSortByNameZToA;
    this.labelFilterByName = labelFilterByName;
    this.labelSortByCameraStatus = labelSortByCameraStatus;
    this.labelSortByMicStatus = labelSortByMicStatus;
    this.labelSortByNameAToZ = labelSortByNameAToZ;
    this.labelSortByNameZToA = labelSortByNameZToA;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root keeps no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantSortOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added next,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.item_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantSortOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups run close, the five groups, then the five labels, then title, and the first null
    // breaks here with id unchanged. Tracing a layout that lacks labelSortByMicStatus: eight
    // lookups succeed, the ninth returns null, and the thrown message names labelSortByMicStatus.
    // If several ids are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.close;
      // Only descendants of rootView are searched, never rootView itself; a root that is not a
      // ViewGroup makes this first lookup return null, so close is the id reported.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.groupFilterByName;
      Group groupFilterByName = ViewBindings.findChildViewById(rootView, id);
      if (groupFilterByName == null) {
        break missingId;
      }

      id = R.id.groupSortByCameraStatus;
      Group groupSortByCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupSortByCameraStatus == null) {
        break missingId;
      }

      id = R.id.groupSortByMicStatus;
      Group groupSortByMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupSortByMicStatus == null) {
        break missingId;
      }

      id = R.id.groupSortByNameAToZ;
      Group groupSortByNameAToZ = ViewBindings.findChildViewById(rootView, id);
      if (groupSortByNameAToZ == null) {
        break missingId;
      }

      id = R.id.groupSortByNameZToA;
      Group groupSortByNameZToA = ViewBindings.findChildViewById(rootView, id);
      if (groupSortByNameZToA == null) {
        break missingId;
      }

      id = R.id.labelFilterByName;
      TextView labelFilterByName = ViewBindings.findChildViewById(rootView, id);
      if (labelFilterByName == null) {
        break missingId;
      }

      id = R.id.labelSortByCameraStatus;
      TextView labelSortByCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelSortByCameraStatus == null) {
        break missingId;
      }

      id = R.id.labelSortByMicStatus;
      TextView labelSortByMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelSortByMicStatus == null) {
        break missingId;
      }

      id = R.id.labelSortByNameAToZ;
      TextView labelSortByNameAToZ = ViewBindings.findChildViewById(rootView, id);
      if (labelSortByNameAToZ == null) {
        break missingId;
      }

      id = R.id.labelSortByNameZToA;
      TextView labelSortByNameZToA = ViewBindings.findChildViewById(rootView, id);
      if (labelSortByNameZToA == null) {
        break missingId;
      }

      // Looked up last, so a missing title is reported only when all eleven earlier views exist.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the NullPointerException below when the
      // root is some other view type.
      return new ParticipantSortOptionsBinding((ConstraintLayout) rootView, close, groupFilterByName, groupSortByCameraStatus, groupSortByMicStatus, groupSortByNameAToZ, groupSortByNameZToA, labelFilterByName, labelSortByCameraStatus, labelSortByMicStatus, labelSortByNameAToZ, labelSortByNameZToA, title);
    }
    // getResourceName turns the numeric id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
