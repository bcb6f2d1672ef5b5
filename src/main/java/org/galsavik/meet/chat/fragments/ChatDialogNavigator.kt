/*
 * Builds the chat screen's dialogs and the bundle used to join a meeting from a decoded short URL.
 * The object holds no state, so each function gets its context and collaborators as parameters.
 * The delete-file dialog checks connectivity and sends one delete request for all selected
 * messages through the view model. When the server confirms, it posts the outcome on
 * messageDeleteStatus and only then removes the attached files from cloud storage.
 */
package org.galsavik.meet.chat.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.databinding2.LeaveChannelDialogBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.view.viewmodel.ChatViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.json.JSONArray
import org.json.JSONObject

object ChatDialogNavigator {

    /**
     * Shows a dialog with the "OK" and "Cancel" buttons, and the given message.
     * The listener will be called when the "OK" button is clicked.
     * The title parameter is optional and defaults to the OK button label
     */
    fun showMessageOKCancel(
        context: Context,
        message: String,
        okListener: DialogInterface.OnClickListener,
        title: Int = R.string.dialog_button_ok
    ) {
        // The negative button has a null listener, so Cancel only closes the dialog. The title
        // argument is a string resource ID that labels the positive button; it is not set as a
        // dialog title.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(title, okListener)
            .setNegativeButton(context.getString(R.string.cancel), null)
            .create()
            .show()
    }

    /**
     * Take the decoded data and add-in bundle
     */
    internal fun addDataToBundle(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        pre: SharedPreferencesManager,
        context: Context
    ): Bundle {
        val bundle = Bundle()
        // The full name is built once from the stored first and last name and reused for userName,
        // joiningName and mGroupName.
        val fullName = HelperUtility.getFullNameOfLocalSyncContact(
            pre.getName, pre.getLastName,
            context
        )
        // The model is stored under the key "addOrTransferCallModel", and whoever reads the bundle
        // must use the same key. hash, extension and pin are null when decodeShortRoomDetails is
        // null, and isWaitingRoom falls back to false when the response gives null.
        bundle.apply {
            putParcelable(
                "addOrTransferCallModel",
                AddOrTransferCallModel(
                    isFromStartMeeting = false,
                    userId = decodeShortUrlResponse.userId,
                    baseUrl = "",
                    hash = decodeShortUrlResponse.decodeShortRoomDetails?.let {
                        // The hash comes from the query parameters of the room URL, not from a
                        // field of the response.
                        HelperUtility.extractMeetingQueryParams(it.roomUrl).hash
                    },
                    extension = decodeShortUrlResponse.decodeShortRoomDetails?.lorlaniaId,
                    userName = fullName,
                    pin = decodeShortUrlResponse.decodeShortRoomDetails?.roomPin,
                    joiningName = fullName,
                    mGroupName = fullName,
                    legacyConnect = decodeShortUrlResponse.legacyConnect,
                    isFromJoinMeeting = true,
                    topic = decodeShortUrlResponse.topic,
                    isWaitingRoom = decodeShortUrlResponse.isWaitingRoom ?: false,
                )
            )
        }
        return bundle
    }

    /**
     * To show delete File dialog
     */
     internal fun dialogDeleteFile(
        context: Context,
        threadID: String,
        messageIDs: List<ChatMessage>,
        chatMainViewModel: ChatViewModel,
        dismissDialog: Boolean,
        activity: FragmentActivity?,
        viewLifecycleOwner: LifecycleOwner,
        sharedPreferencesManager: SharedPreferencesManager
    ): Dialog {
        // The dialog reuses the leave-channel layout, and the lines below replace its texts with
        // delete-file wording.
        val dialog = Dialog(context, R.style.full_screen_dialog)
        val binding =
            LeaveChannelDialogBinding.inflate(
                LayoutInflater.from(context)
            )
        dialog.setContentView(binding.root)

        binding.titleText.text = context.getString(R.string.delete_file)
        binding.messageText.text =
            context.getString(R.string.delete_file_confirmation_msg)
        binding.buttonOk.text = context.getString(R.string.delete)
        binding.buttonCancel.text = context.getString(R.string.cancel)

        binding
            .buttonCancel
            .setOnSingleClickListener { dialog.cancel() }

        binding
            .buttonOk.setOnSingleClickListener {
                // The early dismiss happens only when dismissDialog is true and the activity
                // exists and is not finishing. Otherwise the dialog stays on screen until the
                // cancel call at the end of this handler.
                if (activity != null) {
                    if (!activity.isFinishing) {
                        if (dismissDialog) {
                            dialog.dismiss()
                        }
                    }
                }
                // When offline, the user sees a toast, the dialog is closed and no delete request
                // is sent.
                if (!Extensions.isInternetAvailable(context)) {
                    CustomView.showNetworkErrorToast(context)
                    dialog.cancel()
                    return@setOnSingleClickListener
                }
                val deleteMessageList = mutableListOf<String>()
                val deleteCloudFileList = mutableListOf<String>()
                val messageList = JSONArray()
                // Each message ID goes into both the JSON array and deleteMessageList. Only the
                // first attachment's file ID is collected. For example, one message with two
                // attachments and one with none give two message IDs and one file ID.
                for (msgID in messageIDs) {
                    messageList.put(msgID.messageId)
                    deleteMessageList.add(msgID.messageId)
                    if (msgID.messageComponent?.messageAttachments != null &&
                        msgID.messageComponent!!.messageAttachments.isNotEmpty()
                    ) {
                        deleteCloudFileList.add(msgID.messageComponent!!.messageAttachments[0].fileID)
                    }
                }

                val deleteMessages = JSONObject()
                // The request body has the form {"messageIds": [id1, id2, ...]}, so all selected
                // messages go in a single request.
                deleteMessages.put("messageIds", messageList)
                val delMessageResponse = chatMainViewModel.deleteChatMessages(threadID, deleteMessages)
                // The observer is tied to viewLifecycleOwner, so results can still arrive after
                // the dialog has closed, as long as that view lifecycle is active.
                delMessageResponse.observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is Result.Loading -> {
                        }

                        is Result.Success -> {
                            // remove the attached files from the cloud once the messages are deleted
                            response.data?.let {
                                // A Success whose data is null posts nothing and deletes no cloud
                                // files.
                                chatMainViewModel.messageDeleteStatus.postValue(true)
                                for (itemFileId in deleteCloudFileList) {
                                    // One cloud delete call is made per collected file ID, and
                                    // only after the server has confirmed the message deletion.
                                    CloudFileUploadAdapter.deleteFileFromCloud(
                                        context,
                                        itemFileId,
                                        threadID,
                                        sharedPreferencesManager
                                    )
                                }
                            }
                        }

                        is Result.Failure -> {
                            // A Failure posts false, so observers of messageDeleteStatus can tell
                            // the two outcomes apart.
                            chatMainViewModel.messageDeleteStatus.postValue(false)
                        }
                    }
                }

                // The cancel runs as soon as the request has been started; it does not wait for
                // the response.
                dialog.cancel()
            }

        dialog.setCancelable(true)
        dialog.show()
        // The dialog is returned already showing, so the caller can keep a reference to it and
        // close it later.
        return dialog
    }

    /**
     * Button of a chat dialog built here (DialogClickListener index 0): closes it.
     */
    @JvmStatic
    fun onDialogButtonClick(dialog: Dialog, view: View?) {
        // The view argument is ignored; the method only dismisses the dialog it was given.
        dialog.dismiss()
    }
}
