package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout that ContactListBinding includes; no code reads its views, so it
 * keeps the root alone.
 */
public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ChatLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    return new ChatLayoutBinding(rootView);
  }
}
