/*
 * A JMMeetingJoinError case as an object, with no payload to read.
 */
package com.lorlania.core.main

object ParticipantLimitReached : JMMeetingJoinError
