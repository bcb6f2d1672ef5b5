/*
 * Gson-mapped user record; the JSON key "_id" fills id.
 */
package org.galsavik.meet.chat.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
  @field:SerializedName("_id")
  val id: String,
  @field:SerializedName("isOTT")
  val isOTT: Boolean,
  @field:SerializedName("proStatus")
  val proStatus: Boolean = false
)
