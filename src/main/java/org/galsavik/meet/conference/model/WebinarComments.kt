/*
 * Gson-mapped count plus comment list; a plain class, so no value equality.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

class WebinarComments (

    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("comments")
    var comments: List<Comments>? = null
)
