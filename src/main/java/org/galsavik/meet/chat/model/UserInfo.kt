package org.galsavik.meet.chat.model

import sa.b

/**
 * id and isOTT must always be given; proStatus falls back to false.
 */
data class UserInfo(
  @field:b("_id")
  val id: String,
  @field:b("isOTT")
  val isOTT: Boolean,
  @field:b("proStatus")
  val proStatus: Boolean = false
)
