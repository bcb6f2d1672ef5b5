/*
 * Wraps one CoreSDKError so it can be passed along as an AgoraEvent.
 */
package com.lorlania.core.mediaEngine.agora.agoraevent

import com.lorlania.core.log.CoreSDKError

data class OnSDKError(val coreSDKError: CoreSDKError) : AgoraEvent
