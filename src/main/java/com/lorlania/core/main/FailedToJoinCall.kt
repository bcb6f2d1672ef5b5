/*
 * Implements JMMeetingJoinError with a single required, non-null error message.
 */
package com.lorlania.core.main

data class FailedToJoinCall(
    val errorMessage: String,
) : JMMeetingJoinError
