/*
 * Holds a single user id, which Gson maps to and from the JSON field "userId".
 */
package org.galsavik.meet.videocall.view.activity

import com.google.gson.annotations.SerializedName

data class Users @JvmOverloads constructor(
   @SerializedName("userId") var userId: String? = null
)
