package com.lorlania.core.network.api.participants.model

import sa.b

/**
 * Holds one JoinCallRequestInfo, tagged with the name "data".
 */
data class JoinCallRequest(@b("data")val joinCallRequestInfo: JoinCallRequestInfo)
