/*
 * Builds, shows and returns the options popup for one chat message, placed relative to an anchor
 * view. ChatMessageOptionsUtil creates the dialog and inflates its binding, wires the option
 * buttons, and fills in attachments, formatted text and the timestamp. Whether the current user
 * sent the message decides the placement. The caller gets the dialog back already showing, so it
 * can dismiss it later.
 */
package org.galsavik.meet.chat.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import kotlin.jvm.internal.Intrinsics;

import app.databinding2.MessageOptionsDialogBinding;

public final class ChatDialogUtilKt {
    @NotNull
    public static final Dialog messageMenuOptionsDialog(@NotNull Context context,
                                                        @NotNull ChatMessage chatMessage,
                                                        @NotNull View anchor,
                                                        @NotNull SharedPreferencesManager sharedPreferencesManager,
                                                        @NotNull ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener chatOptionSelectionListener,
                                                        @NotNull Function0<Unit> callback) {
       Intrinsics.checkNotNullParameter(context, "context");
       Intrinsics.checkNotNullParameter(chatMessage, "message");
       Intrinsics.checkNotNullParameter(anchor, "anchor");
       Intrinsics.checkNotNullParameter(sharedPreferencesManager, "pref");
       Intrinsics.checkNotNullParameter(chatOptionSelectionListener, "chatOptionSelectionListener");
       Intrinsics.checkNotNullParameter(callback, "callback");

       ChatMessageOptionsUtil util = ChatMessageOptionsUtil.INSTANCE;
       Dialog dialog = util.createDialog(context);
       MessageOptionsDialogBinding binding = util.inflateDialogBinding(context);
       // The message counts as the user's own if its sender matches either the stored owner ID or
       // the stored guest user ID.
       boolean isOwner = Intrinsics.areEqual(sharedPreferencesManager.getGetOwnerId(), chatMessage.getSenderId())
               || Intrinsics.areEqual(chatMessage.getSenderId(), sharedPreferencesManager.getGetGuestUserId());

       // Setup buttons and message content
       util.setupButtons(context, binding, dialog, sharedPreferencesManager, chatMessage, chatOptionSelectionListener, callback);
       util.setupMessageAttachments(binding, chatMessage, sharedPreferencesManager);
       util.setupMarkdown(binding.idMessage, chatMessage);
       util.setupTime(binding.idMessageTimeStamp, chatMessage);
       // Placement is worked out from the anchor and the binding before the content is attached to
       // the dialog.
       util.setPosition(dialog, anchor, binding, isOwner);

       // Apply binding to dialog
       dialog.setContentView(binding.rootView);
       // Unlike the response popup in ChatDialogUtil, this menu closes on an outside touch or the
       // back key.
       dialog.setCanceledOnTouchOutside(true);
       dialog.setCancelable(true);

       dialog.show();

       return dialog;

    }


}
