/*
 * Keeps the reactions entry in the settings sheet in step with the reactions flag. Each update
 * recomputes the entry's visibility, resets its localized label and attaches a fresh click
 * handler. The handler flips the controls view model's isReactionShowing flag and then calls the
 * fragment's dismissMoreOptionsDialog.
 */
package org.galsavik.meet.conference.controls

import android.view.View
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.setVisibility
import org.galsavik.meet.conference.events.DismissMoreOptions

internal class ReactionsTextObserver(private val fragment: ConferenceBottomOptionsFragment) :
    ((Boolean?) -> Unit) {
    /**
     * A null flag throws at the non-null assertion. The entry also needs the stored preference to
     * be on, and an unknown whiteboard state, a null value, hides it, because only an explicit
     * false passes.
     */
    override fun invoke(isReactionsEnabled: Boolean?) {
        // Reactions are offered only to broadcasters while no whiteboard is shared
        fragment.settingOptionsBinding.textReactions.setVisibility(
            isReactionsEnabled!! && fragment.participantViewModel.isBroadcaster() && fragment.participantViewModel.whiteboardSharedInfoLiveData.value?.isWhiteboardShared == false && fragment.preferences.isReactionsEnabled
        )
        fragment.settingOptionsBinding.textReactions.text =
            fragment.context?.getStringByLocale(R.string.jio_reactions)
        fragment.settingOptionsBinding.textReactions.setOnClickListener(
            onReactionsClick(fragment)
        )
    }


    companion object {
        fun onReactionsClick(fragment: ConferenceBottomOptionsFragment): (View) -> Unit {
            return {
                fragment.conferenceControlsViewModel.isReactionShowing =
                    !fragment.conferenceControlsViewModel.isReactionShowing
                fragment.dismissMoreOptionsDialog(DismissMoreOptions())
            }
        }
    }
}
