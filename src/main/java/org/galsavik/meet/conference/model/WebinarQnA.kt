/*
 * Gson-mapped count plus question list, the data-class counterpart of WebinarComments.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

data class WebinarQnA (
    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("questions")
    var questions: List<Questions>? = null
)
