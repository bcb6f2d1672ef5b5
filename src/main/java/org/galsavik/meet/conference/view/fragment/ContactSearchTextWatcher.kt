/*
 * Reacts to every edit of the contact search field by switching the clear icon and favourites list
 * between search and browse states. On an empty query, it also empties the fragment's two result
 * lists and refreshes its adapter. It then replaces the fragment's shared timer and schedules a
 * TextWatcherSearchTask on it.
 */
package org.galsavik.meet.conference.view.fragment

import android.text.Editable
import android.text.TextWatcher
import java.util.Timer
import app.databinding2.BaseSearchBinding
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.visible

internal class ContactSearchTextWatcher(
    private val binding: BaseSearchBinding,
    private val fragment: ContactInviteDialogFragment
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(editable: Editable?) = Unit
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence.toString().isNotEmpty()) {
            binding.imageClearSearch.visible()
            binding.recyclerFavourite.gone()

        } else {
            binding.recyclerFavourite.visible()
            binding.imageClearSearch.invisible()
            binding.textNoResult.gone()
            // Both lists are emptied before the adapter is notified, so an erased query shows no
            // stale results.
            fragment.mSearchList.clear()
            fragment.mSearchContacts.clear()
            fragment.searchContactsAdapter?.notifyDataSetChanged()

        }
        // Restart the debounce timer so the search runs 300 ms after the last keystroke
        if (fragment.timer != null) {
            fragment.timer?.cancel()
        }
        // A cancelled java.util.Timer rejects new tasks, so each keystroke needs a fresh one.
        fragment.timer = Timer()
        fragment.timer?.schedule(TextWatcherSearchTask(fragment, binding), 300)
    }
}
