/*
 * Inflates or wraps the webinar video header layout and exposes its root, topic and leave texts,
 * and an inner ConstraintLayout as typed fields. bind looks up three ids below the root and throws
 * a NullPointerException naming the first one missing.
 */
package databinding;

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
 * View binding for res/layout/webinar_video_header.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class WebinarVideoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTopic;

  @NonNull
  public final TextView textLeaveWebinar;

  /**
   * Found as a child under the headerLayout id, so it is a different view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  public WebinarVideoHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTopic, @NonNull TextView textLeaveWebinar, @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.textTopic = textTopic;
    this.textLeaveWebinar = textLeaveWebinar;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarVideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value for bind's cast. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.webinar_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarVideoHeaderBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // A null lookup breaks out with id on that view. For example, if textLeaveWebinar is missing,
    // id is R.id.textLeaveWebinar and headerLayout is not searched.
    missingId: {
      id = R.id.textTopic;
      TextView textTopic = ViewBindings.findChildViewById(rootView, id);
      if (textTopic == null) {
        break missingId;
      }

      id = R.id.textLeaveWebinar;
      TextView textLeaveWebinar = ViewBindings.findChildViewById(rootView, id);
      if (textLeaveWebinar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new WebinarVideoHeaderBinding((ConstraintLayout) rootView, textTopic, textLeaveWebinar, headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
