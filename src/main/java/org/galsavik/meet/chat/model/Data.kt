/*
 * Wraps the JSON members array as a read-only list for Gson.
 */
package org.galsavik.meet.chat.model

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("members")
    val members: List<Member>
)
