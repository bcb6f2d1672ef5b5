/*
 * Helpers for the participants dialog: a debounced main-thread runner, insertion, removal and
 * lookup of adapters in the dialog's concat adapter, selection of the participant list by media
 * engine, and small view and analytics utilities. The adapter helpers do nothing until the concat
 * adapter is initialized.
 */
package org.galsavik.meet.participants

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.galsavik.meet.conference.MediaEngine
import org.galsavik.meet.conference.model.JioParticipant

/**
 * One handler is shared by every caller, so any call to executeAfter cancels blocks posted by all
 * earlier calls.
 */
private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [block] after [delay] ms on the main thread, cancelling any block still pending.
 */
fun executeAfter(delay: Long = 300, block: () -> Unit) {
    // Passing null clears everything on this handler; two calls 100 ms apart with the default
    // delay run only the second block, at 400 ms.
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({ block() }, delay)
}

fun ParticipantsDialog.addAdapter(index: Int, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
    if (this.isConcatAdapterInitialized()) {
        val adapters = this.concatAdapter.adapters
        // Skips adapters already present and the -1 index that getAdapterIndex returns for a
        // missing adapter.
        if (!adapters.contains(adapter) && index != -1) {
            this.concatAdapter.addAdapter(index, adapter)
        }
    }
}

fun ParticipantsDialog.removeAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
    if (this.isConcatAdapterInitialized() && adapter != null) {
        this.concatAdapter.removeAdapter(adapter)
    }
}

fun ParticipantsDialog.getAdapterIndex(adapterRequested: RecyclerView.Adapter<out RecyclerView.ViewHolder>): Int {
    if (this.isConcatAdapterInitialized()) {
        this.concatAdapter.adapters.forEachIndexed { index, adapter ->
            if (adapter == adapterRequested) return index
        }
    }
    // Returned both when the concat adapter is uninitialized and when the adapter is absent.
    return -1
}

fun ParticipantsDialog.isAgoraMediaEngine() = MediaEngine.AGORA == this.extras.mediaEngine

fun ParticipantsDialog.getJioParticipants(vcOnly: Boolean): List<JioParticipant> {
    val participants = mutableListOf<JioParticipant>()

    if(vcOnly) {
        participants.addAll(this.participantsViewModel.getVcParticipantList())
    } else {
        // Agora asks the view model for "speaker" participants; other engines use the current
        // LiveData value, which may be null and then leaves the list empty.
        val speakerParticipants = if (isAgoraMediaEngine()) {
            this.participantsViewModel.getSpeakerParticipants("speaker")
        } else {
            this.participantsViewModel.participantListLiveData.value
        }
        speakerParticipants?.let { participants.addAll(speakerParticipants) }
    }

    return participants
}

/**
 * Case-insensitive, so "legacy" also matches.
 */
fun JioParticipant.checkLegacyJioParticipant() =
    "LEGACY".equals(this.type, true)

/**
 * Requires MarginLayoutParams; other layout params make the cast throw.
 */
fun View.setMargins(margin: Int) {
    (this.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, margin, margin, margin)
}

fun ParticipantsDialog.trackSelfVideoGAEvent(videoOn: Boolean) {
    this.participantPanelAnalytics.trackParticipantPanelGAEvents(
        "camera",
        if (videoOn) "stop_video" else "start_video",
        true
    )
}
