/*
 * Gson-mapped reaction settings that build each reaction's file URL from a base URL.
 */
package com.lorlania.core.network.api.authentication.model

import com.google.gson.annotations.SerializedName

data class CoreReactions(
    @SerializedName("reactionsbaseurl") val reactionsbaseurl: String = "",
    @SerializedName("reactionsCount") val reactionsCount: Int? = 0,
) {

    fun getReactionUrl(index: Int): String {
        // The index is zero-based but file names start at one, so index 0 with base "b/" gives
        // "b/Reaction1.json".
        val reactionName = reactionsbaseurl + "Reaction" + (index+1) + ".json"
        return reactionName
    }
}
