/*
 * Inflates or wraps the live-streaming settings layout and exposes its nine child views as typed
 * fields, plus the root. Both inflate overloads end in bind, which looks each id up below the root
 * in a fixed order and throws on the first one it cannot find. The constructor only stores what it
 * is given, so a binding built by hand outside bind gets no checks at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding for res/layout/fragment_dialog_live_streaming_settings.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class LiveStreamingSettingsBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewChannel;

  @NonNull
  public final Button buttonAddNewStream;

  @NonNull
  public final Button buttonGoLive;

  /**
   * Typed as a plain View, so bind accepts any view class under the divider id and only checks
   * that it exists.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final TextView labelEmptyList;

  @NonNull
  public final RecyclerView listLiveStreams;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView textViewReconnecting;

  @NonNull
  public final MaterialToolbar toolbar;

  public LiveStreamingSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addNewChannel, @NonNull Button buttonAddNewStream, @NonNull Button buttonGoLive, @NonNull android.view.View divider, @NonNull TextView labelEmptyList, @NonNull RecyclerView listLiveStreams, @NonNull ProgressBar progressSpinner, @NonNull TextView textViewReconnecting, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addNewChannel = addNewChannel;
    this.buttonAddNewStream = buttonAddNewStream;
    this.buttonGoLive = buttonGoLive;
    this.divider = divider;
    this.labelEmptyList = labelEmptyList;
    this.listLiveStreams = listLiveStreams;
    this.progressSpinner = progressSpinner;
    this.textViewReconnecting = textViewReconnecting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams built from its XML attributes
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamingSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot false even when attachToParent is true, so the parent only supplies
    // layout params. inflate then returns the layout's own root rather than the parent, which bind
    // needs for its cast and lookups. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_live_streaming_settings, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamingSettingsBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the return and reaching the throw. Later ids are not searched. Example: if
    // labelEmptyList is absent, addNewChannel through divider are found, id is
    // R.id.labelEmptyList, and the message names it.
    missingId: {
      id = R.id.addNewChannel;
      TextView addNewChannel = ViewBindings.findChildViewById(rootView, id);
      if (addNewChannel == null) {
        break missingId;
      }

      id = R.id.buttonAddNewStream;
      Button buttonAddNewStream = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewStream == null) {
        break missingId;
      }

      id = R.id.buttonGoLive;
      Button buttonGoLive = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoLive == null) {
        break missingId;
      }

      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelEmptyList;
      TextView labelEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyList == null) {
        break missingId;
      }

      id = R.id.listLiveStreams;
      RecyclerView listLiveStreams = ViewBindings.findChildViewById(rootView, id);
      if (listLiveStreams == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.textViewReconnecting;
      TextView textViewReconnecting = ViewBindings.findChildViewById(rootView, id);
      if (textViewReconnecting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this fails with a ClassCastException, but
      // only after all nine lookups succeed.
      return new LiveStreamingSettingsBinding((ConstraintLayout) rootView, addNewChannel, buttonAddNewStream, buttonGoLive, divider, labelEmptyList, listLiveStreams, progressSpinner, textViewReconnecting, toolbar);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/labelEmptyList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
