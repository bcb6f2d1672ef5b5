package com.lorlania.core.main

/**
 * A failed SDK network call: the server's message and its status code (400 when it gave none).
 */
class GeneralException(
    val errorMessage: String,
    val customErrorCode: Int = 400
) : Exception(errorMessage)
