package org.galsavik.meet.chat.model

import sa.b

/**
 * Holds only userId, so equality and hashing depend solely on that string.
 */
data class Member(
    @b("userId")
    val userId: String
)
