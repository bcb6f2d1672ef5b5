/*
 * Wraps one CoreSDKError value inside a data class implementing JmClientEvent.
 */
package com.lorlania.core.main.event

import com.lorlania.core.log.CoreSDKError

data class OnJmClientError(val coreSDKError: CoreSDKError): JmClientEvent
