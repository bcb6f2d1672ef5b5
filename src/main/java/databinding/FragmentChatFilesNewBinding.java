/*
 * Binds the fragment_chat_files_new layout: a recycler view, a text view and two nested layouts
 * wrapped by their own bindings. bind() checks the views in order and, for the two nested ones,
 * passes the found view to EmptyAttachmentViewBinding.bind() or ChatFilesHeaderBinding.bind(). A
 * failure at either level throws before this binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/fragment_chat_files_new.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentChatFilesNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFiles;

  @NonNull
  public final TextView textJoinBackCall;

  /**
   * Child binding over the view with id layoutEmptyAttachmentView; that view must be a
   * ConstraintLayout holding emptyView and message, as EmptyAttachmentViewBinding.bind() requires.
   */
  @NonNull
  public final EmptyAttachmentViewBinding layoutEmptyAttachmentView;

  @NonNull
  public final ChatFilesHeaderBinding layoutHeader;

  public FragmentChatFilesNewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerViewFiles, @NonNull TextView textJoinBackCall, @NonNull EmptyAttachmentViewBinding layoutEmptyAttachmentView, @NonNull ChatFilesHeaderBinding layoutHeader) {
    this.rootView = rootView;
    this.recyclerViewFiles = recyclerViewFiles;
    this.textJoinBackCall = textJoinBackCall;
    this.layoutEmptyAttachmentView = layoutEmptyAttachmentView;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFilesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from the XML and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFilesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_files_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFilesNewBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.recyclerViewFiles;
      RecyclerView recyclerViewFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFiles == null) {
        break missingId;
      }

      id = R.id.textJoinBackCall;
      TextView textJoinBackCall = ViewBindings.findChildViewById(rootView, id);
      if (textJoinBackCall == null) {
        break missingId;
      }

      id = R.id.layoutEmptyAttachmentView;
      View layoutEmptyAttachmentView_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyAttachmentView_view == null) {
        break missingId;
      }
      // If emptyView or message is absent inside this view, EmptyAttachmentViewBinding.bind()
      // throws its own NullPointerException naming that inner id, and layoutHeader is never looked
      // up.
      EmptyAttachmentViewBinding layoutEmptyAttachmentView = EmptyAttachmentViewBinding.bind(layoutEmptyAttachmentView_view);

      id = R.id.layoutHeader;
      View layoutHeader_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader_view == null) {
        break missingId;
      }
      ChatFilesHeaderBinding layoutHeader = ChatFilesHeaderBinding.bind(layoutHeader_view);

      // Reached only when all four lookups and both child binds succeeded.
      return new FragmentChatFilesNewBinding((ConstraintLayout) rootView, recyclerViewFiles, textJoinBackCall, layoutEmptyAttachmentView, layoutHeader);
    }
    // Only failures at this level reach here; the name comes from the id last assigned, e.g.
    // ending in id/layoutHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
