package org.galsavik.meet.webinar.model.polls

import android.content.Context
import org.galsavik.meet.common.utilities.DateTimeUtility
import sa.b

data class Poll(
    @b("_id") val id: String,
    @b("status") val status: String,
    @b("isDeleted") val isDeleted: Boolean,
    @b("shareResult") val shareResultType: String,
    @b("questions") val questions: List<PollQuestion>,
    @b("userId") val owner: String,
    @b("createdBy") val createdBy: String,
    @b("cOn") val createdOn: String,
    @b("mOn") val modifiedOn: String,
    @b("totalVoters") val totalVoters: String? = "0",
    var collapsed: Boolean = false
) {
    /**
     * Throws NoSuchElementException when questions is empty; every question helper reads only this
     * first entry.
     */
    fun getPollQuestion(): PollQuestion = questions.first()

    /**
     * Null and empty answer lists both count as unanswered.
     */
    fun isAnswered(): Boolean = getPollQuestion().userAnswer.let {
        return@let !(it == null || it.isEmpty())
    }

    fun isCreatedByMe(userId: String?): Boolean = owner == userId

    fun isPollLive(): Boolean =
        status == "live"

    fun isShowPollResultAfterEnd(): Boolean =
        shareResultType == "yes"

    fun isShowPollResultRealTime(): Boolean =
        shareResultType == "dynamic"

    fun isSingleChoice(): Boolean =
        getPollQuestion().type == "singlechoice"

    fun titleText(context: Context) =
        "$createdBy • ${DateTimeUtility.getPollTime(modifiedOn, context)}"

    /**
     * A non-owner who hasn't voted on a live poll gets null; everyone else gets the stored count,
     * which may itself be null.
     */
    fun totalVoters(userId: String?): String? {
        /*
        * user has not answered the poll, poll is live and I'm not owner.
        * */
        if (!isAnswered() && isPollLive() && !isCreatedByMe(userId)) {
            return null
        } else return totalVoters
    }
}
