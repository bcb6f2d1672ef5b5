/*
 * A meeting join error that carries only a message string.
 */
package com.lorlania.core.main

data class OtherError(val errorMessage:String): JMMeetingJoinError {}
