/*
 * Holds one question record that Gson maps from JSON keys. It offers case-insensitive status tests
 * and orders questions by their mOn timestamp for sorting.
 */
package org.galsavik.meet.conference.model

import org.galsavik.meet.common.extensions.Extensions

import com.google.gson.annotations.SerializedName

data class Questions(
    @SerializedName("_id") var _id: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("answerLive") var answerLive: Boolean? = null,
    @SerializedName("target") var target: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("refId") var refId: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("cOn") var cOn: String? = null,
    @SerializedName("mOn") var mOn: String? = null,
    @SerializedName("__v") var __v: Int? = null,
    @SerializedName("answer") var answer: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("answererUserId") var answererUserId: String? = null,
    @SerializedName("answererName") var answererName: String? = null

) : Comparable<Questions> {

    /**
     * Comparison ignores case, and a null status gives false here and in the two checks below.
     */
    fun isAnswered() = status.equals("answered", true)

    fun isOpened() = status.equals("opened", true)

    fun isRejected() = status.equals("rejected", true)

    /**
     * Yields 0 when either mOn is null. Otherwise the other's parsed mOn is compared to this
     * one's, so a sort puts later timestamps first.
     */
    override fun compareTo(other: Questions): Int {
        return (mOn?.let {
            other?.mOn?.let { Extensions.toDate(it) }
                ?.compareTo(Extensions.toDate(it))
        })
            ?: 0
    }
}
