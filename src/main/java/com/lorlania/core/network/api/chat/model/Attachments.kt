/*
 * Describes one file attached to a chat payload as Gson reads it from JSON. Every field is an
 * optional string, so any key missing from the payload stays null.
 */
package com.lorlania.core.network.api.chat.model

import com.google.gson.annotations.SerializedName

data class Attachments(
    @SerializedName("fileID")
    val fileID : String? = null,
    @SerializedName("fileSize")
    val fileSize : String? = null,
    @SerializedName("fileName")
    val fileName : String? = null,
    @SerializedName("documentURL")
    val documentURL : String? = null,
    @SerializedName("downloadURL")
    val downloadURL : String? = null,

    @SerializedName("imageTrancodedURL")
    val imageTrancodedURL : String? = null,
)
