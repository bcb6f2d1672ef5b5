/*
 * Reacts to a boolean toggle for a recording chat item. When the toggle is checked and the user is
 * the recorder, it shows a Compose view with the recording's expiry notice. From that notice, the
 * callbacks can open an upgrade-plan dialog, call disableChildOfConstraintLayout on the item's
 * controls, or hide the view. In every other case it hides the Compose view.
 */
package org.galsavik.meet.chat.view.adapter

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import org.galsavik.meet.chat.model.ChatMeetingRecording
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.meeting.ui.UpgradePlanDialog
import org.galsavik.meet.planmeeting.ui.ShowChatRecordingExpire

import databinding.ItemChatMeetingRecordingBinding

class ChatMessagesAdapterShowHidePlanUpgradeRecording(
    private val isRecorder: Boolean,
    private val binding: ItemChatMeetingRecordingBinding,
    private val chatMeetingRecording: ChatMeetingRecording,
    private val chatMessagesAdapter: ChatMessagesAdapter,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {

        // Both conditions must hold; unchecked, or checked by someone other than the recorder,
        // falls to the else branch.
        if (isChecked && isRecorder) {
            Extensions.visible(binding.composeView)
            binding.composeView.setContent {
                // Remembered across recompositions so the dialog flag survives until its dismiss
                // callback resets it; it starts false.
                val openAlertDialog = remember { mutableStateOf(false) }
                ShowChatRecordingExpire(chatMeetingRecording.recordingExpiryTime,
                    {
                        openAlertDialog.value = true
                    },
                    {
                        // Runs disableChildOfConstraintLayout first on the download, copy and
                        // thumbnail views in the bubble, then on the play button inside the
                        // thumbnail.
                        with(chatMessagesAdapter) {
                            disableChildOfConstraintLayout(
                                binding.layoutChatBubble,
                                listOf(
                                    binding.imageRecordingDownload,
                                    binding.imageRecordingCopy,
                                    binding.layoutRecordingThumbnail
                                )
                            )
                            disableChildOfConstraintLayout(binding.layoutRecordingThumbnail, listOf(binding.imageRecordingPlay))
                        }
                    },
                    {
                        Extensions.gone(binding.composeView)
                    }
                )

                // The dialog is composed only while the flag is true; its callback clears the
                // flag, so the next recomposition drops it.
                if (openAlertDialog.value) {
                    UpgradePlanDialog(
                        chatMessagesAdapter.context,
                        chatMessagesAdapter.sharedPreferencesManager
                    ) {
                        openAlertDialog.value = false
                    }
                }
            }
        } else {
            if (!chatMeetingRecording.recordingExpiryTime.isNullOrEmpty()) {
                Extensions.gone(binding.composeView)
            } else {
                Extensions.gone(binding.composeView)
            }
        }
    }
}
