/*
 * Tracks who has been invited into a call and which of them can be called again, and exposes this
 * to the UI through LiveData. Invites and call-start events add entries to
 * participantsInvitedInCall and record a per-user JSON array in unansweredUserMappings. Each such
 * batch then starts a 42-second timer that afterwards flags every listed entry as call-again.
 * Decline and failure events flag single entries, and entries whose user has joined the call are
 * dropped together with their mapping. Coroutines run on the main dispatcher and several methods
 * set LiveData directly, so callers are expected on the main thread.
 */
package org.galsavik.meet.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.isNotValidOrEmpty
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.conference.model.CallUser
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.conference.model.ParticipantCallModel
import org.galsavik.meet.contacts.model.GenericSocketData
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.json.JSONArray
import org.json.JSONObject

class InviteParticipantViewModel @Inject constructor(

) : ViewModel() {

    private val usersToBeInvitedAgainLiveData = MutableLiveData<ArrayList<CallUser>>()
    private val inviteUiVisibilityLiveData = MutableLiveData<Boolean>()
    /**
     * Backing list whose same instance is posted every time, so observers hold a reference that
     * later in-place changes also alter.
     */
    private val participantsInvitedInCall = ArrayList<ParticipantCallModel>()
    private val participantsInvitedInCallLiveData = MutableLiveData<List<ParticipantCallModel>>()
    /**
     * Maps a userId to a JSONArray holding one {"userId": ...} object; inviteParticipants treats a
     * present key as meaning the user was already unanswered.
     */
    private val unansweredUserMappings = HashMap<String, JSONArray>()

    // Drops invited participants who are already in the call
    private fun getParticipantNameList(participantsInCall: List<JioParticipant>) {
        // Matches are collected first and removed afterwards, because removing from the list
        // inside its own forEach would throw ConcurrentModificationException.
        val list = mutableListOf<ParticipantCallModel>()
        participantsInvitedInCall.forEach { invitedParticipant ->
            if (invitedParticipant.userId != null && participantsInCall.any { eachParticipant ->
                    eachParticipant.userId != null && invitedParticipant.userId == eachParticipant.userId
                }
            ) {
                list.add(invitedParticipant)
            }
        }
        list.forEach { remove ->
            participantsInvitedInCall.remove(remove)
            // The !! cannot fail, since only entries with a non-null userId were collected above.
            val userId = remove.userId!!
            unansweredUserMappings.remove(userId)
        }
    }

    fun clearInvitedParticipants() {
        // Only the list is cleared; unansweredUserMappings keeps its keys.
        participantsInvitedInCall.clear()
        participantsInvitedInCallLiveData.value = participantsInvitedInCall
    }

    fun createUnansweredUserMappings(
        users: List<LocalSyncContacts>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // Example: a contact with userId "u1", name "Ann" and lname "Lee" yields the mapping
            // "u1" -> [{"userId":"u1"}] and a CallUser named "Ann Lee".
            val jsonArrayForActive = JSONArray()
            val callUsers = ArrayList<CallUser>()
            users.forEach { contact ->
                val jsonObject = JSONObject()
                val jsonArray = JSONArray()
                jsonObject.put("userId", contact.userId)
                jsonArrayForActive.put(jsonObject)
                jsonArray.put(jsonObject)
                unansweredUserMappings[contact.userId] = jsonArray
                callUsers.add(
                    CallUser(
                        name = "${contact.name} ${contact.lname}",
                        userId = contact.userId,
                        false
                    )
                )
            }
            // Runs on the main thread, as every change to the invite list and mappings does, so the
            // timers, socket handlers and panels never change them at once from two threads.
            usersToBeInvitedAgainLiveData.postValue(callUsers)
        }
    }

    /**
     * Returns the name of the first invited entry with this userId, or null for a null or blank id
     * or when no entry matches.
     */
    fun getParticipantName(userId: String?): String? {
        if (userId.isNullOrBlank()) return null
        return participantsInvitedInCall.find {
            it.userId == userId
        }?.name
    }

    fun getParticipantsInvitedInCall(): List<ParticipantCallModel> {
        return participantsInvitedInCall
    }

    fun getUnansweredUserMappings(): HashMap<String, JSONArray> {
        return unansweredUserMappings
    }

    fun inviteParticipants(
        participantsInCall: List<JioParticipant>,
        users: List<CallUser>,
        userIdMappings: Map<String, JSONArray>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // isCallAgain is read before userIdMappings is merged in, so it reflects only users
            // that were unanswered before this call.
            val mappedUsers = users.map {
                ParticipantCallModel(
                    name = it.name,
                    userId = it.userId,
                    isCallAgain = unansweredUserMappings.containsKey(it.userId)
                )
            }
            mappedUsers.forEach { participantToBeInvited ->
                for (alreadyInvitedParticipant in participantsInvitedInCall) {
                    if (alreadyInvitedParticipant.name?.equals(
                            other = participantToBeInvited.name,
                            ignoreCase = true
                        ) == true
                    ) {
                        break
                    }
                }
                // Every mapped user is appended; duplicates are removed just below.
                participantsInvitedInCall.add(participantToBeInvited)
            }
            // The LinkedHashSet drops entries equal under ParticipantCallModel's equals and keeps
            // first-seen order.
            val listWithoutDuplicates = LinkedHashSet<ParticipantCallModel>(
                participantsInvitedInCall
            )
            participantsInvitedInCall.clear()
            participantsInvitedInCall.addAll(listWithoutDuplicates)
            // Runs after deduplication, so invitees who already joined are removed along with
            // their mappings.
            getParticipantNameList(participantsInCall)
            unansweredUserMappings.putAll(userIdMappings)
            participantsInvitedInCallLiveData.postValue(participantsInvitedInCall)

            // Each call starts its own timer, so several invite batches give several later
            // call-again passes.
            updateInvitedParticipantsAfterDelay()
        }
    }

    fun observeInviteUiVisibility(): LiveData<Boolean> {
        return inviteUiVisibilityLiveData
    }

    fun observeParticipantsInvitedInCall(): LiveData<List<ParticipantCallModel>> {
        return participantsInvitedInCallLiveData
    }

    fun observeUsersToBeInvitedAgain(): LiveData<ArrayList<CallUser>> {
        return usersToBeInvitedAgainLiveData
    }

    /**
     * Posts the list even when no entry matches, leaving it unchanged.
     */
    fun onCallAgainFailed(participantUserId: String) {
        val failedUser = participantsInvitedInCall.find { it.userId == participantUserId }
        failedUser?.isCallAgain = true // show call again button
        participantsInvitedInCallLiveData.value = participantsInvitedInCall
    }

    /**
     * Flags the decliner as call-again, then passes the callback a single CallUser built from the
     * event with keep set to true.
     */
    fun onParticipantDeclinedCall(event: GenericSocketData, callback: (List<CallUser>) -> Unit) {
        val declinedCallUser = participantsInvitedInCall.find { it.userId == event.ownId }
        declinedCallUser?.isCallAgain = true
        participantsInvitedInCallLiveData.value = participantsInvitedInCall

        // call again user
        val usersInvited = mutableListOf<CallUser>()
        usersInvited.add(
            CallUser(
                name = event.name,
                userId = event.ownId,
                keep = true
            )
        )
        callback.invoke(usersInvited)
    }

    // add user to the list of invited user Id for UI purpose
    fun onParticipantStartCalling(
        usersInvited: List<CallUser>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            usersInvited.forEach { eachUser ->

                if (isValidAndNotEmpty(eachUser.userId)) {
                    val newParticipant = ParticipantCallModel(
                        name = eachUser.name ?: "",
                        userId = eachUser.userId ?: "",
                        isCallAgain = eachUser.keep
                    )

                    // Whether an entry already exists depends on ParticipantCallModel's equals;
                    // only newly added users get a mapping entry.
                    if (participantsInvitedInCall.contains(newParticipant).not()) {
                        participantsInvitedInCall.add(newParticipant)
                        updateUnansweredUserMappings(
                            JioParticipant(
                                userId = eachUser.userId
                            )
                        )
                    } else if (newParticipant.isCallAgain != null && newParticipant.isCallAgain!! == false) {

                        // search for user to make callAgain false
                        val searchUserId = participantsInvitedInCall.toList().find {
                            isValidAndNotEmpty(it.userId) &&
                                    it.userId == newParticipant.userId
                        }
                        searchUserId?.isCallAgain = false
                    }
                }
            }
            // The list is posted once after all users are processed, then the call-again timer is
            // restarted.
            participantsInvitedInCallLiveData.postValue(participantsInvitedInCall)

            updateInvitedParticipantsAfterDelay()
        }
    }

    fun removeInvitedParticipants(participants: List<ParticipantCallModel>) {
        // Removal goes by equals; unansweredUserMappings is not touched.
        participantsInvitedInCall.removeAll(participants)
        participantsInvitedInCallLiveData.value = participantsInvitedInCall
    }

    /**
     * When postValueUpdatedParticipantList is false the change is made silently, and observers
     * only see it on the next post.
     */
    fun updateCallAgainList(
        participantName: String,
        participantUserId: String,
        postValueUpdatedParticipantList: Boolean,
        callAgainFlag: Boolean = false
    ) {
        // Returns without changes when the name fails isNotValidOrEmpty.
        if (isNotValidOrEmpty(participantName)) return
        val newParticipantModel =
            ParticipantCallModel(
                name = participantName,
                userId = participantUserId,
                isCallAgain = false
            )
        // The probe always has isCallAgain false; a match is replaced with a model carrying
        // callAgainFlag. Example: ("Ann", "u1", true, true) with a matching entry replaces it with
        // isCallAgain true and posts the list.
        if (participantsInvitedInCall.contains(newParticipantModel)) {
            val indexOfParticipant = participantsInvitedInCall.indexOf(newParticipantModel)
            participantsInvitedInCall[indexOfParticipant] = ParticipantCallModel(
                name = participantName,
                userId = participantUserId,
                isCallAgain = callAgainFlag
            )
        } else {
            participantsInvitedInCall.add(
                ParticipantCallModel(
                    name = participantName,
                    userId = participantUserId,
                    isCallAgain = callAgainFlag
                )
            )
        }
        if (postValueUpdatedParticipantList) {
            participantsInvitedInCallLiveData.postValue(participantsInvitedInCall)
        }
    }

    fun updateInviteUiVisibility(visible: Boolean) {
        inviteUiVisibilityLiveData.value = visible
    }

    fun updateInvitedParticipantsAfterDelay() {
        viewModelScope.launch(Dispatchers.Main) {
            // 42,000 ms, so the conversion runs 42 seconds after scheduling, unless viewModelScope
            // is cancelled first.
            val invitationExpirationBufferTime = 42_000L
            delay(invitationExpirationBufferTime)
            // convert current participants to call again supported participants
            val copy = ArrayList(participantsInvitedInCall)
            participantsInvitedInCall.clear()
            val callAgainParticipantsList = mutableListOf<ParticipantCallModel>()
            // Each entry is replaced by a new model with isCallAgain true; a null name or userId
            // becomes "".
            copy.forEach { participant ->
                callAgainParticipantsList.add(
                    ParticipantCallModel(
                        name = participant.name ?: "",
                        userId = participant.userId ?: "",
                        isCallAgain = true
                    )
                )
            }
            callAgainParticipantsList.forEach {
                participantsInvitedInCall.add(it)
            }
            participantsInvitedInCallLiveData.postValue(participantsInvitedInCall)
        }
    }

    /**
     * Stores a one-element array [{"userId": ...}] under the user's id; a null userId stores
     * nothing.
     */
    fun updateUnansweredUserMappings(user: JioParticipant) {
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        val jsonArrayForInActive = JSONArray()

        jsonObject.put("userId", user.userId)

        jsonArray.put(jsonObject)
        jsonArrayForInActive.put(jsonObject)

        user.userId?.let {
            unansweredUserMappings.put(it, jsonArrayForInActive)
        }
    }
}
