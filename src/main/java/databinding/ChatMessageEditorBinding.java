/*
 * Gives typed access to the chat message editor: a rich text field, send, attachment and
 * formatting buttons, a constraint Group, an inner container, and an included restricted-state
 * layout that gets its own nested binding. bind finds each id in turn under the root, then hands
 * the included view to ChatRestrictedBinding.bind, so one call validates both layouts. The inflate
 * overloads only create the root and then defer to bind. A missing id therefore surfaces as an
 * exception at binding time rather than as a null field later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galsavik.meet.lite.R;
import org.galsavik.meet.libraries.richtexteditor.components.RichTextEditor;

/**
 * View binding for res/layout/chat_message_editor.xml, in the shape the build tools generate: one final field
 * per view with an id that the code reads, looked up once in bind().
 */
public final class ChatMessageEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RichTextEditor editTextMessage;

  @NonNull
  public final ImageView buttonSend;

  /**
   * buttonSend and buttonSendMessage are distinct ids and both are required; neither lookup falls
   * back to the other.
   */
  @NonNull
  public final ImageView buttonSendMessage;

  @NonNull
  public final ImageView buttonAttachment;

  @NonNull
  public final ImageView buttonAttachmentOpen;

  @NonNull
  public final ImageView buttonBold;

  @NonNull
  public final ImageView buttonItalic;

  @NonNull
  public final ImageView buttonUnderline;

  @NonNull
  public final ImageView buttonStrikeThrough;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to all the views it
   * references. Holding it lets a caller show or hide those views in one call.
   */
  @NonNull
  public final Group groupEditor;

  @NonNull
  public final ConstraintLayout constraintInCallChatLayout;

  /**
   * Holds a nested binding for the included layout rather than a raw view, so its inner container
   * is reachable as layoutRestricted.constraintParentRestricted.
   */
  @NonNull
  public final ChatRestrictedBinding layoutRestricted;

  public ChatMessageEditorBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextEditor editTextMessage, @NonNull ImageView buttonSend, @NonNull ImageView buttonSendMessage, @NonNull ImageView buttonAttachment, @NonNull ImageView buttonAttachmentOpen, @NonNull ImageView buttonBold, @NonNull ImageView buttonItalic, @NonNull ImageView buttonUnderline, @NonNull ImageView buttonStrikeThrough, @NonNull Group groupEditor, @NonNull ConstraintLayout constraintInCallChatLayout, @NonNull ChatRestrictedBinding layoutRestricted) {
    this.rootView = rootView;
    this.editTextMessage = editTextMessage;
    this.buttonSend = buttonSend;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonAttachment = buttonAttachment;
    this.buttonAttachmentOpen = buttonAttachmentOpen;
    this.buttonBold = buttonBold;
    this.buttonItalic = buttonItalic;
    this.buttonUnderline = buttonUnderline;
    this.buttonStrikeThrough = buttonStrikeThrough;
    this.groupEditor = groupEditor;
    this.constraintInCallChatLayout = constraintInCallChatLayout;
    this.layoutRestricted = layoutRestricted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageEditorBinding bind(@NonNull View rootView) {
    // A missing view is reported by the resource name of its id.
    int id;
    missingId: {
      // Twelve lookups run in field order, and the first null leaves the block with id still set
      // to that view's id. Example: if everything through buttonItalic is found but
      // buttonUnderline is not, the message names buttonUnderline and the remaining four ids are
      // never searched.
      id = R.id.editTextMessage;
      RichTextEditor editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      ImageView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.buttonAttachment;
      ImageView buttonAttachment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachment == null) {
        break missingId;
      }

      id = R.id.buttonAttachmentOpen;
      ImageView buttonAttachmentOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachmentOpen == null) {
        break missingId;
      }

      id = R.id.buttonBold;
      ImageView buttonBold = ViewBindings.findChildViewById(rootView, id);
      if (buttonBold == null) {
        break missingId;
      }

      id = R.id.buttonItalic;
      ImageView buttonItalic = ViewBindings.findChildViewById(rootView, id);
      if (buttonItalic == null) {
        break missingId;
      }

      id = R.id.buttonUnderline;
      ImageView buttonUnderline = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnderline == null) {
        break missingId;
      }

      id = R.id.buttonStrikeThrough;
      ImageView buttonStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (buttonStrikeThrough == null) {
        break missingId;
      }

      id = R.id.groupEditor;
      Group groupEditor = ViewBindings.findChildViewById(rootView, id);
      if (groupEditor == null) {
        break missingId;
      }

      id = R.id.constraintInCallChatLayout;
      ConstraintLayout constraintInCallChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintInCallChatLayout == null) {
        break missingId;
      }

      id = R.id.layoutRestricted;
      // The include is fetched as a plain View because its class is set by the included layout.
      // ChatRestrictedBinding.bind then casts it to FrameLayout.
      View layoutRestricted_view = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestricted_view == null) {
        break missingId;
      }
      // Failures inside the nested bind are not caught here, so no binding of this class is
      // created. A missing constraintParentRestricted throws ChatRestrictedBinding's own exception
      // naming that inner id, and an include that is not a FrameLayout throws ClassCastException.
      ChatRestrictedBinding layoutRestricted = ChatRestrictedBinding.bind(layoutRestricted_view);

      return new ChatMessageEditorBinding((ConstraintLayout) rootView, editTextMessage, buttonSend, buttonSendMessage, buttonAttachment, buttonAttachmentOpen, buttonBold, buttonItalic, buttonUnderline, buttonStrikeThrough, groupEditor, constraintInCallChatLayout, layoutRestricted);
    }
    // This line is reached only through a break. getResourceName returns the id in
    // package:type/entry form, for example ending in id/buttonUnderline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
