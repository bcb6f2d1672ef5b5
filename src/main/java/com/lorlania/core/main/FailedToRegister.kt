/*
 * A JMMeetingJoinError case with no data, declared as a singleton object.
 */
package com.lorlania.core.main

object FailedToRegister : JMMeetingJoinError
