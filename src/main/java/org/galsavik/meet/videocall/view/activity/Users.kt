package org.galsavik.meet.videocall.view.activity

import sa.b

/**
 * JvmOverloads gives Java callers a no-argument constructor, with userId defaulting to null.
 */
data class Users @JvmOverloads constructor(
   @b("userId") var userId: String? = null
)
