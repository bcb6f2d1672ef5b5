package com.lorlania.core.main

/** Error code of a failure the server did not describe. */
const val UNKNOWN_ERROR_CODE = -1

/**
 * An error meant to be shown to the user: its message and the server's (or UNKNOWN_ERROR_CODE) code.
 */
class DisplayError(message: String, val errorCode: Int) : Throwable(message)
