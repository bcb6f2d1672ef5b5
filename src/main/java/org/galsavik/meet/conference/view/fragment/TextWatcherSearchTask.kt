package org.galsavik.meet.conference.view.fragment

import androidx.lifecycle.lifecycleScope
import app.databinding2.BaseSearchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimerTask

// Hands the trimmed search text to the fragment on the main thread.
class TextWatcherSearchTask(private val fragment: ContactInviteDialogFragment, private val binding: BaseSearchBinding) : TimerTask() {
    /**
     * Runs on the Timer thread, so the view is read and the fragment called on Main.
     */
    override fun run() {
        // trim drops every character up to a space at both ends, e.g. "  ab\n" becomes "ab".
        fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.onUserEnteredSearchedQuery(binding.searchInput.text.toString().trim { it <= ' ' }) }
    }
}
