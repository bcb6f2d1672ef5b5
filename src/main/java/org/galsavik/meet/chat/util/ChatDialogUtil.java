/*
 * Connects chat dialogs to caller code. Two factory methods turn a selected ChatOptions value into
 * one of the callbacks the caller passes in. Another opens the in-call participant picker.
 * showAttachmentResponsePopUp builds a full-screen popup that is either a message with buttons or
 * an attachment detail sheet. The popup is kept in the static dialog field, which the dismiss
 * helpers and the OK handler read, so only the most recently shown popup can be reached through
 * them. Each call that shows a popup overwrites that field.
 */
package org.galsavik.meet.chat.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.galsavik.meet.lite.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.model.ChatMode;
import org.galsavik.meet.chat.model.ChatOptions;
import org.galsavik.meet.chat.model.Conversation;
import org.galsavik.meet.chat.model.MessageAttachment;
import org.galsavik.meet.chat.model.MessageComponent;
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog;
import org.galsavik.meet.chat.ui.ChatMoreOptionsDialog;
import org.galsavik.meet.chat.ui.InCallChatParticipantsDialog;
import org.galsavik.meet.common.customview.CustomView;
import org.galsavik.meet.common.extensions.Extensions;
import org.galsavik.meet.common.utilities.DateTimeUtility;
import org.galsavik.meet.common.utilities.HelperUtility;

import app.databinding2.RelativeTextBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class ChatDialogUtil {
    public static final int $stable = 8;

    @NotNull
    public static final ChatDialogUtil INSTANCE = new ChatDialogUtil();

    /**
     * Holds the last popup created by showAttachmentResponsePopUp or passed to setDialog, or null.
     * It is read when a click or dismiss happens, not when the handler is created.
     */
    @Nullable
    private static Dialog dialog;

    /**
     * The returned listener looks only at the chosen option. Each of the three handled options
     * invokes its own callback, and the listener keeps no state between calls.
     */
    @NotNull
    public static final ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener getAttachmentSelectionListener(@NotNull final Context context, @NotNull final Function0<Unit> onDownloadFile, @NotNull final Function0<Unit> onDeleteFile, @NotNull final Function0<Unit> onViewInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDownloadFile, "onDownloadFile");
        Intrinsics.checkNotNullParameter(onDeleteFile, "onDeleteFile");
        Intrinsics.checkNotNullParameter(onViewInfo, "onViewInfo");
        return new ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener() {
            @Override
            public void onOptionSelected(@NotNull ChatOptions chatOptions) {
                Intrinsics.checkNotNullParameter(chatOptions, "chatOptions");
                switch (chatOptions) {
                    case DOWNLOAD_FILE:
                        // A download starts only when a connection is available; without one, the
                        // user sees the network toast and onDownloadFile is not invoked.
                        if (!Extensions.isInternetAvailable(context)) {
                            CustomView.INSTANCE.showNetworkErrorToast(context);
                            return;
                        }
                        onDownloadFile.invoke();
                        return;
                    case DELETE_FILE:
                        onDeleteFile.invoke();
                        return;
                    case VIEW_INFO:
                        onViewInfo.invoke();
                        return;
                    // Any other ChatOptions value is ignored without raising an error.
                    default:
                        return;

                }
            }
        };
    }

    /**
     * Only VIEW_INFO depends on chatMode. It is captured once when the listener is built, so a
     * later mode change needs a new listener.
     */
    @NotNull
    public static final ChatMoreOptionsDialog.ChatMoreOptionSelectionListener getChatMoreOptionSelectionListener(@NotNull final ChatMode chatMode, @NotNull final Function0<Unit> onGroupOrMeetingChat, @NotNull final Function0<Unit> onNormalChat, @NotNull final Function0<Unit> onStarContact, @NotNull final Function0<Unit> onMediaFile) {
        Intrinsics.checkNotNullParameter(chatMode, "chatMode");
        Intrinsics.checkNotNullParameter(onGroupOrMeetingChat, "onGroupOrMeetingChat");
        Intrinsics.checkNotNullParameter(onNormalChat, "onNormalChat");
        Intrinsics.checkNotNullParameter(onStarContact, "onStarContact");
        Intrinsics.checkNotNullParameter(onMediaFile, "onMediaFile");
        return new ChatMoreOptionsDialog.ChatMoreOptionSelectionListener() {
            @Override
            public void onMoreOptionSelected(@NotNull ChatOptions chatOptions) {
                Intrinsics.checkNotNullParameter(chatOptions, "chatOptions");
                switch (chatOptions) {
                    case VIEW_INFO:
                        // Group and meeting chats share one info screen. Normal chats get another,
                        // and any other mode does nothing.
                        switch (chatMode) {
                            case GROUP_CHAT:
                            case MEETING_CHAT:
                                onGroupOrMeetingChat.invoke();
                                return;
                            case NORMAL_CHAT:
                                onNormalChat.invoke();
                                return;
                            default:
                                return;
                        }

                    case STAR_CONTACT:
                        onStarContact.invoke();
                        return;
                    case MEDIA_FILES:
                        onMediaFile.invoke();
                        return;
                    default:
                        return;
                }
            }
        };
    }


    @Nullable
    public static final Dialog getDialog() {
        return dialog;
    }

    /**
     * Replaces the stored reference without dismissing the dialog it held, so a popup that was
     * showing stays open but can no longer be reached here.
     */
    public static final void setDialog(@Nullable Dialog dialog) {
        ChatDialogUtil.dialog = dialog;
    }


    /**
     * The Function2 is wrapped in the dialog's listener interface. The int position is boxed to
     * Integer because Kotlin function types take objects.
     */
    public static final void showInCallChatParticipantsDialog(@NotNull FragmentManager childFragmentManager, @NotNull ArrayList<Conversation> participantNameList, @NotNull final Function2<? super Conversation, ? super Integer, Unit> participantSelected) {
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(participantNameList, "participantNameList");
        Intrinsics.checkNotNullParameter(participantSelected, "participantSelected");
        InCallChatParticipantsDialog inCallChatParticipantsDialog = new InCallChatParticipantsDialog(participantNameList, new InCallChatParticipantsDialog.InCallChatParticipantsSelectionListener() {
            @Override
            public void onParticipantSelected(@NotNull Conversation selectedParticipant, int position) {
                Intrinsics.checkNotNullParameter(selectedParticipant, "selectedParticipant");
                participantSelected.invoke(selectedParticipant, Integer.valueOf(position));
            }
        });
        // The tag lets the FragmentManager find this dialog later by name.
        inCallChatParticipantsDialog.show(childFragmentManager, "InCallChatParticipantsDialog");
    }

    /**
     * Does nothing when no popup was stored. The field is not cleared, so a later call targets the
     * same dialog again.
     */
    public static final void dismissChatAttachmentInfoDialog() {
        Dialog currentDialog = dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    /**
     * Click handlers of the popup buttons (ChatDialogButtonClickListener, ChatDialogClickListener,
     * DialogClickListener) and its back key (DialogKeyListener): each dismisses; the confirm and
     * cancel buttons report TRUE or FALSE only when notifyCallback is set, as in
     * parseNullMessageDetailsDialog.
     */
    public static final void onPositiveButtonClick(@NotNull Dialog dialog, boolean notifyCallback, @NotNull Function1 callback, @Nullable View view) {
        dialog.dismiss();
        if (notifyCallback) {
            callback.invoke(Boolean.TRUE);
        }
    }

    public static final void onNegativeButtonClick(@NotNull Dialog dialog, boolean notifyCallback, @NotNull Function1 callback, @Nullable View view) {
        dialog.dismiss();
        if (notifyCallback) {
            callback.invoke(Boolean.FALSE);
        }
    }

    /**
     * Closes the dialog it is given. The clicked view is ignored.
     */
    public static final void onDismissDialogClick(@NotNull Dialog dialog, @Nullable View view) {
        dialog.dismiss();
    }

    /**
     * Unlike onDismissDialogClick, this closes whatever popup the static field holds when clicked,
     * not a dialog passed in.
     */
    public static final void onCloseDialogClick(@Nullable View view) {
        dismissChatAttachmentInfoDialog();
    }

    /**
     * Only the release of the back key counts. The press-down and any other key return false so
     * normal handling goes on, and a null event is never treated as back.
     */
    public static final boolean onDialogKeyPressed(@NotNull DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Writes the first attachment's size into firstText in one of three ways. An empty string
     * shows "-". A string that HelperUtility.isAlphaNumeric accepts is shown unchanged. Any other
     * string is read as a byte count: for example, "2048" reaching that branch becomes 2048L and
     * is shown through getHumanReadableByteSize. The message, its component and at least one
     * attachment must exist, or checkNotNull or get(0) throws. A string in the last branch that is
     * not a plain integer throws NumberFormatException.
     */
    private final void parseAttachmentFileSize(ChatMessage chatMessage, Dialog dialog, RelativeTextBinding relativeTextBinding) {
        Intrinsics.checkNotNull(chatMessage);
        MessageComponent messageComponent = chatMessage.getMessageComponent();
        Intrinsics.checkNotNull(messageComponent);
        if (((MessageAttachment) messageComponent.getMessageAttachments().get(0)).getFileSize().length() <= 0) {
            relativeTextBinding.firstText.setText(dialog.getContext().getResources().getString(R.string.chat_file_size, "-"));
            return;
        }
        HelperUtility helperUtility = HelperUtility.INSTANCE;
        MessageComponent checkedComponent = chatMessage.getMessageComponent();
        Intrinsics.checkNotNull(checkedComponent);
        if (helperUtility.isAlphaNumeric(((MessageAttachment) checkedComponent.getMessageAttachments().get(0)).getFileSize())) {
            TextView sizeView = relativeTextBinding.firstText;
            Resources resources = dialog.getContext().getResources();
            MessageComponent textComponent = chatMessage.getMessageComponent();
            Intrinsics.checkNotNull(textComponent);
            sizeView.setText(resources.getString(R.string.chat_file_size, ((MessageAttachment) textComponent.getMessageAttachments().get(0)).getFileSize()));
            return;
        }
        TextView byteSizeView = relativeTextBinding.firstText;
        Resources byteSizeResources = dialog.getContext().getResources();
        MessageComponent numericComponent = chatMessage.getMessageComponent();
        Intrinsics.checkNotNull(numericComponent);
        long byteCount = Long.parseLong(((MessageAttachment) numericComponent.getMessageAttachments().get(0)).getFileSize());
        HelperUtility sizeUtility = HelperUtility.INSTANCE;
        byteSizeView.setText(byteSizeResources.getString(R.string.chat_file_size, sizeUtility.getHumanReadableByteSize(byteCount)));
    }

    /**
     * Sets up the buttons of the message layout. With showConfirmation, secondText and thirdText
     * become "yes" and "cancel". Both close the popup and then pass TRUE or FALSE, but only when
     * notifyCallback is set. Without it, secondText is hidden and thirdText only closes, so the
     * callback never runs.
     */
    private final void parseNullMessageDetailsDialog(boolean showConfirmation, Dialog dialog, RelativeTextBinding relativeTextBinding, final boolean notifyCallback, final Function1<? super Boolean, Unit> callback) {
        if (showConfirmation) {
            relativeTextBinding.secondText.setText(dialog.getContext().getString(R.string.yes));
            Context context = dialog.getContext();
            relativeTextBinding.thirdText.setText(context.getString(R.string.cancel));
            TextView confirmView = relativeTextBinding.secondText;

            // The dialog is dismissed before the callback runs, so the callback can show a new
            // popup without the old one still open.
            confirmView.setOnClickListener(view -> {
                dialog.dismiss();
                if (notifyCallback) {
                    callback.invoke(Boolean.TRUE);
                }
            });
            relativeTextBinding.thirdText.setOnClickListener(view -> {
                dialog.dismiss();
                if (notifyCallback) {
                    callback.invoke(Boolean.FALSE);
                }
            });

        } else {
            TextView cancelView = relativeTextBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(cancelView, "tvCancel");
            Extensions.gone(cancelView);
            relativeTextBinding.thirdText.setOnClickListener(view -> dialog.dismiss());
        }
    }

    /**
     * The new Dialog is stored in the static field before the view is bound. Every later use of
     * dialog in this method therefore refers to this popup.
     */
    public static final void showAttachmentResponsePopUp(@NotNull Context context, @NotNull String responseText, boolean showConfirmation, @Nullable ChatMessage chatMessage, boolean notifyCallback, @NotNull final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        String title = responseText;
        Intrinsics.checkNotNullParameter(responseText, "responseText");
        Intrinsics.checkNotNullParameter(callback, "callback");
        final Dialog newDialog = new Dialog(context, R.style.full_screen_dialog);
        dialog = newDialog;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact_sync, (ViewGroup) null, false);
        // missingViewId always holds the ID being looked up. If a lookup returns null, the
        // exception after the nested checks names the first view absent from the layout.
        int missingViewId = R.id.fileDate;
        TextView fileDateView = (TextView) ViewBindings.findChildViewById(view, R.id.fileDate);
        if (fileDateView != null) {
            missingViewId = R.id.fileName;
            TextView fileNameView = (TextView) ViewBindings.findChildViewById(view, R.id.fileName);
            if (fileNameView != null) {
                missingViewId = R.id.fileSize;
                TextView fileSizeView = (TextView) ViewBindings.findChildViewById(view, R.id.fileSize);
                if (fileSizeView != null) {
                    missingViewId = R.id.fileType;
                    TextView fileTypeView = (TextView) ViewBindings.findChildViewById(view, R.id.fileType);
                    if (fileTypeView != null) {
                        missingViewId = R.id.shared_by;
                        TextView sharedByView = (TextView) ViewBindings.findChildViewById(view, R.id.shared_by);
                        if (sharedByView != null) {
                            missingViewId = R.id.tvCancel;
                            TextView cancelView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                            if (cancelView != null) {
                                missingViewId = R.id.tvOk;
                                TextView okView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                                if (okView != null) {
                                    missingViewId = R.id.tvTitle;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (titleView != null) {
                                        // The layout root must be a RelativeLayout; any other root
                                        // type fails with a ClassCastException here.
                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                        RelativeTextBinding relativeTextBinding = new RelativeTextBinding(relativeLayout, fileDateView, fileNameView, fileSizeView, fileTypeView, sharedByView, cancelView, okView, titleView);
                                        newDialog.setContentView(relativeLayout);
                                        // Outside touches and the platform's back handling do not
                                        // close the popup. The key listener set below is what
                                        // makes back-key release close it.
                                        newDialog.setCanceledOnTouchOutside(false);
                                        newDialog.setCancelable(false);
                                        newDialog.setTitle("");
                                        titleView.setText(title);
                                        // The attachment sheet appears only when a message is
                                        // given and responseText is empty. A null message or any
                                        // non-empty text shows the message layout instead.
                                        if (chatMessage == null || responseText.length() != 0) {
                                            Dialog currentDialog = dialog;
                                            Intrinsics.checkNotNull(currentDialog);
                                            INSTANCE.parseNullMessageDetailsDialog(showConfirmation, currentDialog, relativeTextBinding, notifyCallback, callback);
                                        } else {
                                            // The detail fields are made visible, and the cancel
                                            // button and title are hidden, so only OK remains as a
                                            // control.
                                            Extensions.visible(fileNameView);
                                            Extensions.visible(fileTypeView);
                                            Extensions.visible(fileSizeView);
                                            Extensions.visible(sharedByView);
                                            Extensions.visible(fileDateView);
                                            Extensions.gone(cancelView);
                                            Extensions.gone(titleView);
                                            MessageComponent messageComponent = chatMessage.getMessageComponent();
                                            Intrinsics.checkNotNull(messageComponent);
                                            String fileName = ((MessageAttachment) messageComponent.getMessageAttachments().get(0)).getFileName();
                                            // The search starts at the last index, so it finds the
                                            // final dot; for "report.final.pdf" it returns 12.
                                            int dotIndex = StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false);
                                            String extension = "-";
                                            // Requiring an index above 0 keeps names with no dot
                                            // (-1) or only a leading dot (0) whole, with type "-".
                                            // For "report.final.pdf" the type becomes ".pdf", dot
                                            // included, and the name becomes "report.final".
                                            if (dotIndex > 0) {
                                                extension = fileName.substring(StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false), fileName.length());
                                                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                                                fileName = fileName.substring(0, StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false));
                                                Intrinsics.checkNotNullExpressionValue(fileName, "substring(...)");
                                            }
                                            fileNameView.setText(context.getResources().getString(R.string.chat_file_name, fileName));
                                            fileTypeView.setText(context.getResources().getString(R.string.chat_file_type, extension.length() == 0 ? "-" : extension));
                                            ChatDialogUtil chatDialogUtil = INSTANCE;
                                            Dialog currentDialog = dialog;
                                            Intrinsics.checkNotNull(currentDialog);
                                            chatDialogUtil.parseAttachmentFileSize(chatMessage, currentDialog, relativeTextBinding);

                                            // The shared line combines the creator's name as
                                            // resolved against local contacts, the creation date
                                            // as dd/MM/yyyy, and the creation time.
                                            fileDateView.setText(context.getResources().getString(R.string.chat_file_shared, HelperUtility.getFullNameOfLocalSyncContact(chatMessage.getCreatorsName(), chatMessage.getCreatorsLName(), context), DateTimeUtility.getCurrentTime(chatMessage.getCreatedOn(), "dd/MM/yyyy"), DateTimeUtility.INSTANCE.getTime(chatMessage.getCreatedOn())));
                                            // Reads the static field at click time instead of
                                            // using newDialog, so it closes whichever popup was
                                            // stored most recently.
                                            okView.setOnClickListener(clicked -> {
                                                Dialog shownDialog = dialog;
                                                if (shownDialog != null) {
                                                    shownDialog.dismiss();
                                                }
                                            });
                                        }
                                        // The dialog is shown before its key listener is set. The
                                        // listener still applies to later key events.
                                        newDialog.show();
                                        // Back key release cancels the dialog
                                        newDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                                            // 4 is KeyEvent.KEYCODE_BACK and 1 is
                                            // KeyEvent.ACTION_UP. cancel() on release lets back
                                            // close a popup that setCancelable(false) keeps open
                                            // otherwise.
                                            if (keyCode != 4 || keyEvent.getAction() != 1) {
                                                return false;
                                            }
                                            dialogInterface.cancel();
                                            return true;
                                        });
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns the ID into its
        // resource name for the message.
        String string = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    private ChatDialogUtil() {
    }
}
