/*
 * Holds the view and reaction counters for a webinar screen and publishes them through LiveData.
 * initialize must run first: it reads the like and view settings once and seeds one zero-count
 * ReactionsModel per configured reaction type. updateReactions then rewrites those same model
 * objects in place from incoming counts and publishes both the per-type list and the total.
 * formatCount shortens large numbers for display.
 */
package org.galsavik.meet.webinar.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.galsavik.meet.webinar.model.Likes
import org.galsavik.meet.webinar.model.ReactionsModel
import org.galsavik.meet.webinar.model.Views

class ViewAndReactionViewModel : ViewModel() {

    /**
     * Guards initialize so that later calls keep the first settings and reaction list.
     */
    private var isInitialized = false
    private var reactionsShown = true
    private var viewsShown = true
    private val reactionTypes: ArrayList<String> = ArrayList()

    private var viewCountLiveData: MutableLiveData<Int> = MutableLiveData(0)
    private var reactionCountLiveData: MutableLiveData<Int> = MutableLiveData(0)
    private var reactionDetailsLiveData: MutableLiveData<List<ReactionsModel>> = MutableLiveData()
    var isExpandedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getReactionCount(): MutableLiveData<Int> {
        return reactionCountLiveData
    }

    fun getReactionDetails(): MutableLiveData<List<ReactionsModel>> {
        return reactionDetailsLiveData
    }

    fun getViewCount(): MutableLiveData<Int> {
        return viewCountLiveData
    }

    fun isReactionEnabled(): Boolean {
        return reactionsShown
    }

    fun isViewEnabled(): Boolean {
        return viewsShown
    }

    fun initialize(likes: Likes?, views: Views?) {
        if (isInitialized) return
        isInitialized = true

        // Initialize reactions
        likes?.let {
            // Only an explicit false hides reactions; a null showCount or enabled leaves them
            // shown.
            reactionsShown = (it.showCount != false && it.enabled != false)
            it.reactions?.let { reactions ->
                reactionTypes.addAll(reactions)
            }
        }

        // Initialize views
        views?.let {
            viewsShown = (it.showCount != false)
        }

        // Update reaction details
        val initialReactions = reactionTypes.map { ReactionsModel(count = 0, _id = it) }
        reactionDetailsLiveData.postValue(initialReactions)
    }


    fun updateReactions(reactions: List<ReactionsModel>) {

        // Before initialize posts its list, the value can still be null, so an empty list is used
        // and no per-type details get published.
        val updatedReactions = reactionDetailsLiveData.value ?: emptyList()

        for (reaction in updatedReactions) {
            // Every known type is zeroed first, so a type missing from this update ends at 0
            // rather than keeping its old count.
            reaction.count = 0
        }

        var totalCount = 0
        reactions.forEach { reaction ->
            val existingReaction = updatedReactions.find { it._id == reaction._id }
            if (existingReaction != null) {
                existingReaction.count = reaction.count ?: 0
            }
            // The total counts every incoming reaction, including ids that are not in the seeded
            // list, while the per-type list only changes for seeded ids.
            totalCount += reaction.count ?: 0
        }

        reactionCountLiveData.postValue(totalCount)

        if (updatedReactions.isNotEmpty()) {
            reactionDetailsLiveData.postValue(updatedReactions)
        }
    }

    fun updateViewCount(viewCount: Int) {
        viewCountLiveData.postValue(viewCount)
    }

    companion object {

        private const val oneK = 1_000
        private const val oneM = 1_000_000
        private const val oneB = 1_000_000_000

        private fun divide(t: Int, d: Int): String = "%.1f".format(t.toDouble() / d)

        // Function to format the count (e.g., 1K, 1M, etc.)
        fun formatCount(count: Int): String {
            return when {
                // For example, 1500 gives "1.5K" and 2_500_000 gives "2.5M", both through divide's
                // one-decimal format.
                count < oneK -> "$count"
                count < oneM -> divide(count, oneK) + "K"
                count < oneB -> divide(count, oneM) + "M"
                else -> divide(count, oneB) + "B"
            }
        }
    }
}
