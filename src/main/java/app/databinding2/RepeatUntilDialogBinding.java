/*
 * Inflates or wraps the repeat-until dialog and keeps typed references to its toolbar, divider,
 * two option rows, their images and three text views. Both inflate overloads end in bind(). bind()
 * looks up nine ids in a fixed order and throws a NullPointerException naming the first one it
 * does not find. Once built, the binding is a fixed set of references around the root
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for res/layout/dialog_repeat_until.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class RepeatUntilDialogBinding implements ViewBinding {
  /**
   * Same object as the view given to bind(); getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final ImageView imageDefaultSelect;

  @NonNull
  public final ImageView imageNext;

  /**
   * A ConstraintLayout nested under the root; it is still found, because the lookup searches each
   * child's whole subtree.
   */
  @NonNull
  public final ConstraintLayout layoutDefault;

  @NonNull
  public final ConstraintLayout layoutSelectDay;

  @NonNull
  public final TextView textDefault;

  @NonNull
  public final AppCompatTextView textNote;

  @NonNull
  public final TextView textSpecificDate;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Ten arguments, stored unchecked in the order bind() collects them; the fields, this signature
   * and the call in bind() change together.
   */
  public RepeatUntilDialogBinding(@NonNull ConstraintLayout rootView, @NonNull android.view.View divider, @NonNull ImageView imageDefaultSelect, @NonNull ImageView imageNext, @NonNull ConstraintLayout layoutDefault, @NonNull ConstraintLayout layoutSelectDay, @NonNull TextView textDefault, @NonNull AppCompatTextView textNote, @NonNull TextView textSpecificDate, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageDefaultSelect = imageDefaultSelect;
    this.imageNext = imageNext;
    this.layoutDefault = layoutDefault;
    this.layoutSelectDay = layoutSelectDay;
    this.textDefault = textDefault;
    this.textNote = textNote;
    this.textSpecificDate = textSpecificDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatUntilDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatUntilDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true the root is added
    // next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_repeat_until, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatUntilDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Lookups run divider, imageDefaultSelect, imageNext, layoutDefault, layoutSelectDay,
    // textDefault, textNote, textSpecificDate, toolbar. The first null breaks here with id
    // unchanged. Tracing a layout lacking textNote: six lookups succeed, the seventh fails, and
    // the message names textNote.
    missingId: {
      id = R.id.divider;
      // Only the root's descendants are searched; a root that is not a ViewGroup returns null
      // here, so divider is reported.
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageDefaultSelect;
      ImageView imageDefaultSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageDefaultSelect == null) {
        break missingId;
      }

      id = R.id.imageNext;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      ConstraintLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layoutSelectDay;
      ConstraintLayout layoutSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDay == null) {
        break missingId;
      }

      id = R.id.textDefault;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.textNote;
      AppCompatTextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.textSpecificDate;
      TextView textSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (textSpecificDate == null) {
        break missingId;
      }

      // Looked up last, so a missing toolbar is reported only when the other eight views are
      // present. The search is limited to this root's subtree even though other layouts use the
      // same id.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new RepeatUntilDialogBinding((ConstraintLayout) rootView, divider, imageDefaultSelect, imageNext, layoutDefault, layoutSelectDay, textDefault, textNote, textSpecificDate, toolbar);
    }
    // getResourceName turns the id of the failed lookup into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
