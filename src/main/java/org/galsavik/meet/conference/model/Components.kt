/*
 * Gson model of one content piece of a Comments message, paired with its type string.
 */
package org.galsavik.meet.conference.model

import com.google.gson.annotations.SerializedName

class Components(
    @SerializedName("content")
    var content: String? = null,

    @SerializedName("type")
    var type: String? = null
)
