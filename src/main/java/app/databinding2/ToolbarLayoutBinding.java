/*
 * Binds an already inflated layout whose root ConstraintLayout holds a title TextView and a
 * MaterialToolbar. bind finds the title first and the toolbar second. It throws with the resource
 * name of whichever view it cannot find; otherwise it wraps both with the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the title before the toolbar, which differs from the field order. The two types differ,
   * so a swapped call fails to compile.
   */
  public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds res/layout/toolbar_layout.xml, which PersonalMeetingBinding includes as id_toolbar. */
  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a failed lookup it names the missing view.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-ID message.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, titleText, toolbar);
    }
    // For example, a missing toolbar yields a message ending in the package:type/entry name of
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
