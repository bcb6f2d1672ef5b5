/*
 * Pairs a CoreSDKErrorType with a description that may be null.
 */
package com.lorlania.core.log

data class CoreSDKError(val type: CoreSDKErrorType, val description: String?)
