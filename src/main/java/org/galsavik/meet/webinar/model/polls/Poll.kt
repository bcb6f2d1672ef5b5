/*
 * Gson-mapped poll whose helpers read only its first question and compare the status and
 * shareResult strings against fixed literals. Callers pass the current user id so that ownership
 * can decide whether the voter count is shown.
 */
package org.galsavik.meet.webinar.model.polls

import android.content.Context
import org.galsavik.meet.common.utilities.DateTimeUtility
import com.google.gson.annotations.SerializedName

data class Poll(
    @SerializedName("_id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("shareResult") val shareResultType: String,
    @SerializedName("questions") val questions: List<PollQuestion>,
    @SerializedName("userId") val owner: String,
    @SerializedName("createdBy") val createdBy: String,
    @SerializedName("cOn") val createdOn: String,
    @SerializedName("mOn") val modifiedOn: String,
    @SerializedName("totalVoters") val totalVoters: String? = "0",
    var collapsed: Boolean = false
) {
    /**
     * Throws NoSuchElementException when questions is empty, so every helper below that reads the
     * question needs at least one.
     */
    fun getPollQuestion(): PollQuestion = questions.first()

    /**
     * True only when userAnswer is non-null and has at least one entry.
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

    /**
     * Joins the creator with the formatted modification time, separated by a bullet.
     */
    fun titleText(context: Context) =
        "$createdBy • ${DateTimeUtility.getPollTime(modifiedOn, context)}"

    /**
     * Returns null only while the poll is live, unanswered and not owned by userId; otherwise it
     * returns the stored count, which may itself be null.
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
