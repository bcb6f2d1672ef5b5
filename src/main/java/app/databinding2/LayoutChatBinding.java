/*
 * Gives chat input code typed access to the message field, send button and character counter text
 * of one inflated layout. inflate creates the view tree from the layout resource and passes its
 * root to bind. bind resolves the three children by id, fails fast on the first one absent, and
 * keeps the root for getRoot.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/layout_chat.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class LayoutChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText enterMessage;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView tvCharLeft;

  /**
   * Performs no checks, so a caller building one by hand must supply views from the same layout;
   * only bind verifies them.
   */
  public LayoutChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText enterMessage, @NonNull Button sendButton, @NonNull TextView tvCharLeft) {
    this.rootView = rootView;
    this.enterMessage = enterMessage;
    this.sendButton = sendButton;
    this.tvCharLeft = tvCharLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while forcing attach to false gives the root the parent's layout
    // parameters without adding it. Adding is left to the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. For example, if
    // enterMessage and sendButton resolve but tv_char_left does not, the message built below names
    // tv_char_left.
    missingId: {
      id = R.id.enterMessage;
      EditText enterMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterMessage == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The resource id keeps the underscore name tv_char_left while the field is tvCharLeft.
      id = R.id.tv_char_left;
      TextView tvCharLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCharLeft == null) {
        break missingId;
      }

      return new LayoutChatBinding((ConstraintLayout) rootView, enterMessage, sendButton, tvCharLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
