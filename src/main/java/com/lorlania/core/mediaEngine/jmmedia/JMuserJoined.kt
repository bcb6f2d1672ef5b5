/*
 * Data holder implementing JMMediaEvent that wraps one UserInfo from the SDK.
 */
package com.lorlania.core.mediaEngine.jmmedia

import com.galsavik.jmmediasdk.UserInfo

data class JMuserJoined(val user:UserInfo):JMMediaEvent
