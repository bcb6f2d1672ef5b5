/*
 * Exposes a chat toolbar layout as typed fields: a Toolbar, a title TextView, and call, meet and
 * more icons. Whether a caller inflates a fresh layout or binds an existing root, construction
 * goes through bind. bind resolves the five ids in order and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/chat_toolbar.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ChatToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat Toolbar, while ChatFilesHeaderBinding binds the same R.id.toolbar as a
   * MaterialToolbar. Each cast holds only for the view class in its own layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView buttonCall;

  @NonNull
  public final ImageView buttonMeet;

  @NonNull
  public final ImageView buttonMore;

  public ChatToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView textTitle, @NonNull ImageView buttonCall, @NonNull ImageView buttonMeet, @NonNull ImageView buttonMore) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textTitle = textTitle;
    this.buttonCall = buttonCall;
    this.buttonMeet = buttonMeet;
    this.buttonMore = buttonMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies LayoutParams here. When attachToParent is true, the root is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatToolbarBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // Example: on a root that lacks buttonCall, toolbar and textTitle are found and id becomes
      // R.id.buttonCall. The null check then breaks out, and buttonMeet and buttonMore are never
      // looked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.buttonCall;
      ImageView buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = R.id.buttonMeet;
      ImageView buttonMeet = ViewBindings.findChildViewById(rootView, id);
      if (buttonMeet == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ChatToolbarBinding((ConstraintLayout) rootView, toolbar, textTitle, buttonCall, buttonMeet, buttonMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
