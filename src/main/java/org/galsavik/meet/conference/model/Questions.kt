package org.galsavik.meet.conference.model

import org.galsavik.meet.common.extensions.Extensions

import sa.b

data class Questions(
    @b("_id") var _id: String? = null,
    @b("status") var status: String? = null,
    @b("answerLive") var answerLive: Boolean? = null,
    @b("target") var target: String? = null,
    @b("title") var title: String? = null,
    @b("refId") var refId: String? = null,
    @b("userId") var userId: String? = null,
    @b("cOn") var cOn: String? = null,
    @b("mOn") var mOn: String? = null,
    @b("__v") var __v: Int? = null,
    @b("answer") var answer: String? = null,
    @b("name") var name: String? = null,
    @b("answererUserId") var answererUserId: String? = null,
    @b("answererName") var answererName: String? = null

) : Comparable<Questions> {

    /**
     * Status checks ignore case, and a null status matches none of them.
     */
    fun isAnswered() = status.equals("answered", true)

    fun isOpened() = status.equals("opened", true)

    fun isRejected() = status.equals("rejected", true)

    /**
     * Reversed on purpose: other's parsed mOn is compared against this one's, so sorting runs from
     * latest to earliest. A null mOn on either side counts as equal.
     */
    override fun compareTo(other: Questions): Int {
        return (mOn?.let {
            other?.mOn?.let { Extensions.toDate(it) }
                ?.compareTo(Extensions.toDate(it))
        })
            ?: 0
    }
}
