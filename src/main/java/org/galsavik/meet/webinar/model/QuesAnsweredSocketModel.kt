/*
 * Gson-mapped record of a question's status, target, title, answer and related ids, with every
 * field nullable and mutable.
 */
package org.galsavik.meet.webinar.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, leaving answerLive false rather than null when that key is absent.
 */
data class QuesAnsweredSocketModel(
    @SerializedName("_id")
    var _id: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("answerLive")
    var answerLive: Boolean? = false,

    @SerializedName("target")
    var target: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("refId")
    var refId: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("cOn")
    var cOn: String? = null,

    @SerializedName("mOn")
    var mOn: String? = null,

    @SerializedName("answer")
    var answer: String? = null
)
