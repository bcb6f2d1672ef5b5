package com.lorlania.core.network.api.chat.model

import sa.b

data class Attachments(
    @b("fileID")
    val fileID : String? = null,
    @b("fileSize")
    val fileSize : String? = null,
    @b("fileName")
    val fileName : String? = null,
    @b("documentURL")
    val documentURL : String? = null,
    @b("downloadURL")
    val downloadURL : String? = null,

    @b("imageTrancodedURL")
    val imageTrancodedURL : String? = null,
)
