/*
 * Binds the options menu shown for one message. It exposes copy and delete texts, a download text
 * with its image, file info, the message text and its timestamp, and three guideline views.
 * inflate builds the tree from the menu layout and hands the root to bind. bind resolves the ten
 * children in order, reports the first absent one by resource name, and otherwise builds the
 * instance around the root cast to ConstraintLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;

/**
 * View binding for res/layout/message_options_menu.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class MessageOptionsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView copyMessage;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final TextView fileInfo;

  /**
   * The three guidelines are typed as plain View, so bind checks only that something exists under
   * these ids, not its class.
   */
  @NonNull
  public final android.view.View guideline1;

  @NonNull
  public final android.view.View guideline2;

  @NonNull
  public final android.view.View guideline3;

  /**
   * Filled from R.id.id_message. Resource ids with underscores map to camelCase field names here,
   * as do id_message_timeStamp and download_image.
   */
  @NonNull
  public final TextView idMessage;

  @NonNull
  public final TextView idMessageTimeStamp;

  /**
   * Takes the eleven views in field order and stores them unchecked; swapping two same-typed
   * TextView arguments would compile but mislabel fields.
   */
  public MessageOptionsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyMessage, @NonNull TextView deleteMessage, @NonNull TextView download, @NonNull ImageView downloadImage, @NonNull TextView fileInfo, @NonNull android.view.View guideline1, @NonNull android.view.View guideline2, @NonNull android.view.View guideline3, @NonNull TextView idMessage, @NonNull TextView idMessageTimeStamp) {
    this.rootView = rootView;
    this.copyMessage = copyMessage;
    this.deleteMessage = deleteMessage;
    this.download = download;
    this.downloadImage = downloadImage;
    this.fileInfo = fileInfo;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.idMessage = idMessage;
    this.idMessageTimeStamp = idMessageTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater; the branch below does it and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.message_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOptionsDialogBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    // Children are checked in the order written, so when several are absent only the earliest is
    // reported. If fileInfo and guideline2 are both absent, the exception names fileInfo.
    missingId: {
      id = R.id.copyMessage;
      TextView copyMessage = ViewBindings.findChildViewById(rootView, id);
      if (copyMessage == null) {
        break missingId;
      }

      id = R.id.deleteMessage;
      TextView deleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The id is download_image while the field and local are downloadImage.
      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.fileInfo;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      android.view.View guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      android.view.View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      android.view.View guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.id_message;
      TextView idMessage = ViewBindings.findChildViewById(rootView, id);
      if (idMessage == null) {
        break missingId;
      }

      id = R.id.id_message_timeStamp;
      TextView idMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (idMessageTimeStamp == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root of another class then fails here with
      // ClassCastException.
      return new MessageOptionsDialogBinding((ConstraintLayout) rootView, copyMessage, deleteMessage, download, downloadImage, fileInfo, guideline1, guideline2, guideline3, idMessage, idMessageTimeStamp);
    }
    // The numeric id is mapped back to its resource name so the exception says which view is
    // absent; an unknown id would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
