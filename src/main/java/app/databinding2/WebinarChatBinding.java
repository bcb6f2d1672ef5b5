/*
 * Binds fragment_webinar_chat: a ConstraintLayout root holding an included chat layout and a
 * RecyclerView. The included part is not a single view field but its own LayoutChatBinding, built
 * by handing the found child view to that class's bind. Both inflate overloads route through bind,
 * which checks the two ids in order and throws with the name of the first one it cannot find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/fragment_webinar_chat.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class WebinarChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutChatBinding layoutChat;

  @NonNull
  public final RecyclerView recyclerViewWebinarChat;

  public WebinarChatBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutChatBinding layoutChat, @NonNull RecyclerView recyclerViewWebinarChat) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
    this.recyclerViewWebinarChat = recyclerViewWebinarChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebinarChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached first and only added when attachToParent is set, so a null parent is
    // acceptable only together with false.
    View root = inflater.inflate(R.layout.fragment_webinar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebinarChatBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.layout_chat;
      View layoutChat_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat_view == null) {
        break missingId;
      }
      // The include is bound by its own binding class from the found view. An exception from that
      // call leaves this method directly, before recycler_view_webinar_chat is looked up.
      LayoutChatBinding layoutChat = LayoutChatBinding.bind(layoutChat_view);

      id = R.id.recycler_view_webinar_chat;
      RecyclerView recyclerViewWebinarChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWebinarChat == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WebinarChatBinding((ConstraintLayout) rootView, layoutChat, recyclerViewWebinarChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
