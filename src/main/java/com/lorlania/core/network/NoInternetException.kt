/*
 * A shared singleton Exception with no message; its stack trace is captured once.
 */
package com.lorlania.core.network

object NoInternetException : Exception()
