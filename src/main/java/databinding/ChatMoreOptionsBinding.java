/*
 * Binds the chat more-options layout, whose root holds three TextView entries, and exposes them as
 * final fields. Inflation and binding share one path: either inflate overload builds the root and
 * then calls bind, which fails fast if any of the three ids is absent.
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
 * View binding for res/layout/chat_more_options.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ChatMoreOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView moreViewInfo;

  @NonNull
  public final TextView moreStarGroup;

  @NonNull
  public final TextView moreMediaFiles;

  public ChatMoreOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moreViewInfo, @NonNull TextView moreStarGroup, @NonNull TextView moreMediaFiles) {
    this.rootView = rootView;
    this.moreViewInfo = moreViewInfo;
    this.moreStarGroup = moreStarGroup;
    this.moreMediaFiles = moreMediaFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view. The result is in no hierarchy, and the root gets
    // LayoutParams only once the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMoreOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the value is always the inflated root. The manual addView
    // below keeps attaching optional while still returning that root.
    View root = inflater.inflate(R.layout.chat_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMoreOptionsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.moreViewInfo;
      TextView moreViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreViewInfo == null) {
        break missingId;
      }

      id = R.id.moreStarGroup;
      TextView moreStarGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreStarGroup == null) {
        break missingId;
      }

      // If only this last lookup fails, the two views already found are discarded and the
      // exception names moreMediaFiles.
      id = R.id.moreMediaFiles;
      TextView moreMediaFiles = ViewBindings.findChildViewById(rootView, id);
      if (moreMediaFiles == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root is a ConstraintLayout, matching getRoot's
      // return type.
      return new ChatMoreOptionsBinding((ConstraintLayout) rootView, moreViewInfo, moreStarGroup, moreMediaFiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
