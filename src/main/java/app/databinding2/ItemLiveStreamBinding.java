package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/item_live_streams.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ItemLiveStreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonMoreOption;

  @NonNull
  public final ImageView imageStreamLogo;

  @NonNull
  public final RadioButton selectStream;

  @NonNull
  public final TextView textStreamName;

  public ItemLiveStreamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonMoreOption, @NonNull ImageView imageStreamLogo, @NonNull RadioButton selectStream, @NonNull TextView textStreamName) {
    this.rootView = rootView;
    this.buttonMoreOption = buttonMoreOption;
    this.imageStreamLogo = imageStreamLogo;
    this.selectStream = selectStream;
    this.textStreamName = textStreamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_streams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveStreamBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      id = R.id.buttonMoreOption;
      ImageButton buttonMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOption == null) {
        break missingId;
      }

      id = R.id.imageStreamLogo;
      ImageView imageStreamLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageStreamLogo == null) {
        break missingId;
      }

      id = R.id.selectStream;
      RadioButton selectStream = ViewBindings.findChildViewById(rootView, id);
      if (selectStream == null) {
        break missingId;
      }

      id = R.id.textStreamName;
      TextView textStreamName = ViewBindings.findChildViewById(rootView, id);
      if (textStreamName == null) {
        break missingId;
      }

      return new ItemLiveStreamBinding((ConstraintLayout) rootView, buttonMoreOption, imageStreamLogo, selectStream, textStreamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
