/*
 * Binds the fragment_chat layout, whose toolbar, message editor and footer are separate layouts
 * with their own binding classes. bind() finds each top-level view in turn and, for those three,
 * hands the found view to the child binding's bind(), so the result holds child bindings rather
 * than raw views for them. The first absent view stops the process with an exception naming its
 * id.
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
 * View binding for res/layout/fragment_chat.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child binding built from the view with id toolbarBinding, not the view itself; headerBinding
   * and footerBinding work the same way.
   */
  @NonNull
  public final ChatToolbarBinding toolbarBinding;

  @NonNull
  public final ConstraintLayout constraintInCallChatLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final ChatMessageEditorBinding headerBinding;

  @NonNull
  public final ChatFooterBinding footerBinding;

  public FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull ChatToolbarBinding toolbarBinding, @NonNull ConstraintLayout constraintInCallChatLayout, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView, @NonNull TextView statusText, @NonNull TextView secondaryButton, @NonNull ChatMessageEditorBinding headerBinding, @NonNull ChatFooterBinding footerBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.constraintInCallChatLayout = constraintInCallChatLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.statusText = statusText;
    this.secondaryButton = secondaryButton;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: no layout params are derived for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      // The included view is fetched as a plain View because only its existence is checked here;
      // its type is up to ChatToolbarBinding.bind().
      View toolbarBinding_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding_view == null) {
        break missingId;
      }
      // An exception thrown by the child bind() is not caught, so it leaves this method as is,
      // before any later view is looked up.
      ChatToolbarBinding toolbarBinding = ChatToolbarBinding.bind(toolbarBinding_view);

      id = R.id.constraintInCallChatLayout;
      ConstraintLayout constraintInCallChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintInCallChatLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBinding_view = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding_view == null) {
        break missingId;
      }
      // Same pattern as the toolbar: find, null-check, then wrap with the child binding's bind().
      ChatMessageEditorBinding headerBinding = ChatMessageEditorBinding.bind(headerBinding_view);

      id = R.id.footerBinding;
      View footerBinding_view = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding_view == null) {
        break missingId;
      }
      ChatFooterBinding footerBinding = ChatFooterBinding.bind(footerBinding_view);

      // Arguments follow the field order; toolbarBinding, headerBinding and footerBinding are the
      // child bindings, not the found views.
      return new FragmentChatBinding((ConstraintLayout) rootView, toolbarBinding, constraintInCallChatLayout, contentLayout, listView, statusText, secondaryButton, headerBinding, footerBinding);
    }
    // id holds whichever lookup broke out, e.g. id/listView when the toolbar and both layouts
    // before it were found but listView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
