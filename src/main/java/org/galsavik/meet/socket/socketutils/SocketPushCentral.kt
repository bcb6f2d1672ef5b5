/*
 * Routes incoming socket messages to the rest of the app by their message type. The socket layer
 * hands getSocketMessage a raw JSON payload and a type string. A when chain picks the first branch
 * whose type matches, ignoring case. That branch parses the payload with ResponseParsingUtility or
 * Gson, then publishes the result on EventBus or posts flags to the shared
 * DashboardTabsRefreshStatus LiveData. Types that no named branch matches fall through to
 * isSocketEvent, which forwards the untouched payload as a SocketEvent; the class keeps no mutable
 * state between calls.
 */
package org.galsavik.meet.socket.socketutils

import java.util.ArrayList

import javax.inject.Inject

import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.conference.events.UserStatusEvent
import org.galsavik.meet.conference.model.AddRemoveCoHost
import org.galsavik.meet.conference.model.AddToExistingCall
import org.galsavik.meet.conference.model.DropExistingCallModel
import org.galsavik.meet.conference.model.NotifyDeclineMeeting
import org.galsavik.meet.contacts.model.UserStatusModel
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.profile.model.ProfileUpdateModel
import org.galsavik.meet.socket.models.ChatMessageReceivedEvent
import org.galsavik.meet.socket.models.JoinInvitationAcceptedEvent
import org.galsavik.meet.socket.models.JoiningInvitationEvent
import org.galsavik.meet.socket.models.NewContactRequest
import org.galsavik.meet.socket.models.NotificationAddedData
import org.galsavik.meet.socket.models.ReceivedCallEvent
import org.galsavik.meet.socket.models.RemoveWaitingInvitationEvent
import org.galsavik.meet.socket.models.WaitingRoomJoiningInvitationEvent
import org.galsavik.meet.util.ResponseParsingUtility
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.google.gson.Gson
/**
 * Injectable with no constructor dependencies; all of its output goes through the static EventBus
 * and the DashboardTabsRefreshStatus singleton rather than through return values.
 */
class SocketPushCentral @Inject constructor() : ISocketMessage {

    /**
     * this list contains events which are forwarded as SocketEvent
     */
    private val socketEventList = listOf(
        "disconnect",
        "login",
        "callAccept",
        "callFinish",
        "notifyHistoryToOwner",
        "invalidateSession",
        "invalidateSession",
        "GroupAddOrEdit",
        "GroupDelete",
        "MeetingDelete",
        "MeetingAddOrEdit",
        "pwdUpdatePMI",
        "attendeeParticipated"
    )

    /**
     * this method return boolean if socket event matching to our predefined events
     */
    private fun isSocketEvent(eventType: String?): Boolean {
        // Matching ignores case, so "LOGIN" and "login" both count; a null eventType matches no
        // entry here, because String?.equals with ignoreCase returns false for a null argument on
        // a non-null receiver.
        var isSocketEvent = socketEventList.firstOrNull { it.equals(eventType, true) } != null
        if (!isSocketEvent) {
            // The list from WebSocketExtension is consulted only when the fixed list misses, so an
            // event type found in either list qualifies.
            isSocketEvent = WebSocketExtension.getGetAttendeeEventList()
                .firstOrNull { it.equals(eventType, true) } != null
        }
        return isSocketEvent
    }

    /**
     * this method updates chat message in app
     *
     */
    private fun sendChatMessage(message: String) {
        // The history refresh is posted before parsing, so the chat list is signalled even when
        // the payload carries no chatMessage. postValue may be called from the socket thread; if
        // several posts land before the main thread runs, observers see only the latest value.
        DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData.postValue(true)
        val chatMessageReceivedEvent: ChatMessageReceivedEvent =
            ResponseParsingUtility.parseChatMessageReceivedEvent(message)
        val chatMessage: ChatMessage? = chatMessageReceivedEvent.chatMessage
        if (chatMessage != null) {
            val chatFiles = chatMessage.messageComponent
            // Only messages with at least one attachment signal the files view, passing the
            // conversation id of that message.
            if (chatFiles != null && !chatFiles.messageAttachments.isEmpty()) {
                DashboardTabsRefreshStatus.getInstance().chatFilesChangeMutableLiveData.postValue(
                    chatMessageReceivedEvent.chatMessage?.conversationId
                )
            }
            // Publishing happens only for a non-null chatMessage; a payload without one produces
            // just the history refresh above.
            EventBus.publish(chatMessage)
        }
    }

    /**
     * this method will handle user status
     *
     * @param message
     */
    private fun userStatusMessage(message: String) {
        val jsonObjectOnline: JSONObject?
        try {
            // An unparseable payload throws JSONException here and is only logged, and nothing is
            // published; this includes the empty string substituted for a null message.
            jsonObjectOnline = JSONObject(message)
            if (jsonObjectOnline.has("data")) {
                // "data" may hold one status object or an array of them. A single object is
                // wrapped in a one-element list, so subscribers always receive a UserStatusEvent
                // carrying a list. Any other "data" type, or a missing "data" key, publishes
                // nothing.
                if (jsonObjectOnline["data"] is JSONObject) {
                    val userStatus =
                        ResponseParsingUtility.parseUserStatusObjectResponse(jsonObjectOnline["data"].toString())
                    val statusList = ArrayList<UserStatusModel>()
                    statusList.add(userStatus)
                    EventBus.publish(UserStatusEvent(statusList))
                } else if (jsonObjectOnline["data"] is JSONArray) {
                    val statusList =
                        ResponseParsingUtility.parseUserStatusArrayResponse(jsonObjectOnline["data"].toString())
                    EventBus.publish(UserStatusEvent(statusList))
                }
            }
        } catch (e: JSONException) {
            Logger.debug(TAG, "exception in onOff = " + e.message)
        }
    }

    /**
     * Called with the raw payload and its type string. For example, msgType "callAccept" matches
     * none of the named branches. isSocketEvent then finds it in socketEventList, and it is
     * published as a SocketEvent with the payload unchanged.
     */
    override fun getSocketMessage(message: String?, msgType: String?) {
        Logger.debug(TAG, "getSocketMessage : $message")
        // A null message becomes the empty string so every parser below receives a non-null
        // argument.
        val safe = message ?: ""
        // Branches are tested top to bottom and only the first match runs. A type handled by a
        // named branch is therefore never also forwarded as a SocketEvent, even if it appears in
        // the attendee list. A type that matches nothing is dropped silently, and a null msgType
        // equals none of the literal strings.
        when {
            msgType.equals("onOff", true) -> userStatusMessage(safe)
            msgType.equals("disconnectActiveCall", true) -> {

                val disconnectActiveCallData =
                    ResponseParsingUtility.parseDisconnectActiveCallEventResponse(safe).disconnectActiveCallData
                // The event is published only when the parsed response has
                // disconnectActiveCallData.
                if (disconnectActiveCallData != null) {
                    EventBus.publish(disconnectActiveCallData)
                }
            }
            msgType.equals("notificationAdded", true) -> {
                val notifications =
                    ResponseParsingUtility.parseNotificationAddedEventResponse(safe)
                // A missing notificationAddedData is replaced with an empty NotificationAddedData,
                // so subscribers get an event for every notificationAdded message.
                EventBus.publish(
                    notifications.notificationAddedData
                        ?: NotificationAddedData()
                )
            }
            //for video call received
            msgType.equals("call_received", true) -> EventBus.publish(ReceivedCallEvent(safe))
            //for handling when join invitation received in calling screen
            msgType.equals("joiningInvitation", true) -> EventBus.publish(
                Gson().fromJson(
                    safe,
                    JoiningInvitationEvent::class.java
                ) as JoiningInvitationEvent
            )

            //for handling when join invitation submited in calling screen
            msgType.equals("joiningInvitationAccepted", true) -> EventBus.publish(
                Gson().fromJson(
                    safe,
                    JoinInvitationAcceptedEvent::class.java
                ) as JoinInvitationAcceptedEvent
            )

            //for handling when join invitation submited in calling screen expire
            msgType.equals("joiningInvitationWaitingStopped", true) -> EventBus.publish(
                Gson().fromJson(
                    safe,
                    RemoveWaitingInvitationEvent::class.java
                ) as RemoveWaitingInvitationEvent
            )

            //for handling when Host Admitted OR Rejected The Waiting Participant's Request To Join
            msgType.equals("waitingRoomJoiningInvitationAction", true) -> EventBus.publish(
                Gson().fromJson(
                    safe,
                    WaitingRoomJoiningInvitationEvent::class.java
                ) as WaitingRoomJoiningInvitationEvent
            )
            //if meetings data changed
            msgType.equals("refreshmeetings", true)
                    || msgType.equals("refreshMeetingList", true)
                    || msgType.equals("MeetingStarted", true) -> {
                // Three type names share this one parser and one published event type.
                val refreshMeetingsSocketEvent =
                    ResponseParsingUtility.parseRefreshMeetingSocketEvent(safe)
                EventBus.publish(refreshMeetingsSocketEvent)
            }
            //when no recorder is attached
            msgType.equals("NORECORDERATTACHED", true) -> {
                val recorderAttached = ResponseParsingUtility.parseRecorderEvent(safe)
                // parseRecorderEvent may return null; only a non-null result is published.
                if (recorderAttached != null) {
                    EventBus.publish(recorderAttached)
                }
            }
            //for chat messages
            msgType.equals("chatMessage", true) -> sendChatMessage(safe)
            //for deleted chat messages
            msgType.equals("chatMessageUpdate", true) -> {
                // A message update also raises the chat history refresh flag before parsing.
                DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData.postValue(
                    true
                )
                val deleteChatEvent = ResponseParsingUtility.parseDeleteChatEvent(safe)
                // Posts the thread id from the recipients model to the files LiveData, or an empty
                // string when recipients are absent. The files view is therefore signalled even
                // without a thread id.
                DashboardTabsRefreshStatus.getInstance().chatFilesChangeMutableLiveData.postValue(
                    deleteChatEvent.deleteChatModelRecipients?.threadId ?: ""
                )
                EventBus.publish(deleteChatEvent)
            }
            //for new added or Updated Chat Thread
            msgType.equals("chatThreadAddOrEdit", true) -> {
                // A created or edited thread raises the chat history refresh flag before the
                // parsed event is published.
                DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData.postValue(
                    true
                )
                val conversationCreatedEvent =
                    ResponseParsingUtility.parseConversationCreatedEvent(safe)
                EventBus.publish(conversationCreatedEvent)
            }
            //for new contacts
            msgType.equals("externalContactInvitation", true) -> EventBus.publish(NewContactRequest())
            //for read all message events
            msgType.equals("chatMessageReadByEveryOne", true) -> {
                val readByAll = ResponseParsingUtility.INSTANCE.parseMessageReadByAll(safe)
                EventBus.publish(readByAll)
            }
            //for broadcasting updated user profile events
            msgType.equals("profileUpdate", true) -> {
                // Parsing and dispatch share one try. Any exception thrown while parsing or
                // reading the model is logged at verbose level, and nothing is posted or
                // published.
                try {
                    val profileUpdateModel = Gson().fromJson(
                        safe,
                        ProfileUpdateModel::class.java
                    ) as ProfileUpdateModel
                    // The three outcomes are exclusive and checked in this order, so a picture
                    // refresh wins over a deletion flag. For example, picRefreshRequired true with
                    // isDeleted true posts only the thumbnail refresh. The model goes to EventBus
                    // only when neither flag is true.
                    if (profileUpdateModel.data.picRefreshRequired == true) {
                        DashboardTabsRefreshStatus.getInstance().updateThumbnailMutableLiveData.postValue(
                            true
                        )
                    } else if (profileUpdateModel.data.isDeleted == true) {
                        DashboardTabsRefreshStatus.getInstance().accountDeletedMutableLiveData.postValue(
                            true
                        )
                    } else {
                        EventBus.publish(profileUpdateModel)
                    }
                } catch (e: Exception) {
                    Logger.verbose(TAG, "profile update = " + e.message)
                }
            }
            //for dropping an existing call
            msgType.equals("dropExisingCall", true) -> {
                try {
                    val dropExistingCallModel = Gson().fromJson(
                        safe,
                        DropExistingCallModel::class.java
                    ) as DropExistingCallModel

                    // The call model is published only when both data and its user_id are present;
                    // otherwise it is dropped without a log entry, while parse failures are caught
                    // and logged.
                    if (dropExistingCallModel.data != null) {
                        if (dropExistingCallModel.data!!.user_id != null) {
                            EventBus.publish(dropExistingCallModel)
                        }
                    }
                } catch (e: Exception) {
                    Logger.verbose(TAG, "Drop Existing Call = " + e.message)
                }
            }
            //for add to existing call
            msgType.equals("addToExistingCall", true) -> {
                try {
                    val addToExistingCall = Gson().fromJson(
                        safe,
                        AddToExistingCall::class.java
                    ) as AddToExistingCall

                    // Same rule as for dropping a call: published only with non-null data and a
                    // non-null user_id.
                    if (addToExistingCall.data != null) {
                        if (addToExistingCall.data!!.user_id != null) {
                            EventBus.publish(addToExistingCall)
                        }
                    }
                } catch (e: Exception) {
                    Logger.verbose(TAG, "add to Existing #Call = " + e.message)
                }
            }

            //for notify-decline to all
            msgType.equals("notifyDeclineToAll", true) -> {
                try {
                    val notifyDeclineToAll = Gson().fromJson(
                        safe,
                        NotifyDeclineMeeting::class.java
                    ) as NotifyDeclineMeeting

                    // Published only when data is present and carries a meetingId; a parse failure
                    // is logged at verbose level.
                    if (notifyDeclineToAll.data != null) {
                        if (notifyDeclineToAll.data!!.meetingId != null) {
                            EventBus.publish(notifyDeclineToAll)
                        }
                    }
                } catch (e: Exception) {
                    Logger.verbose(TAG, "add to Existing #Call = " + e.message)
                }
            }


            //for addition co host
            msgType.equals("coHostAdded", true) -> {
                try {
                    val addToExistingCall = Gson().fromJson(
                        safe,
                        AddRemoveCoHost::class.java
                    ) as AddRemoveCoHost

                    // Published only when both data and lorlaniaId are present.
                    if (addToExistingCall.data != null) {
                        if (addToExistingCall.data!!.lorlaniaId != null) {
                            EventBus.publish(addToExistingCall)
                        }
                    }
                } catch (e: Exception) {
                    // Unlike the call branches, co-host parse failures are logged at error level
                    // with the exception attached.
                    Logger.error(TAG,e.message,e)
                }
            }


            //for removal co host
            msgType.equals("coHostRevoked", true) -> {
                try {
                    val revokedCoHost = Gson().fromJson(
                        safe,
                        AddRemoveCoHost::class.java
                    ) as AddRemoveCoHost

                    // Revocation parses into the same AddRemoveCoHost class and applies the same
                    // presence check as coHostAdded, so subscribers receive the same class for
                    // both.
                    if (revokedCoHost.data != null) {
                        if (revokedCoHost.data!!.lorlaniaId != null) {
                            EventBus.publish(revokedCoHost)
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(TAG,e.message,e)
                }
            }

            //for attendee event like, disconnect, login, call disconnect
            isSocketEvent(msgType) -> {

                // Forwards the untouched payload rather than a parsed model; it is an empty string
                // when the message was null.
                EventBus.publish(SocketEvent(message = safe))
            }
        }

    }

    companion object {
        /**
         * Log tag shared by the logging in every branch.
         */
        const val TAG = "SocketCentralPush"
    }
}
