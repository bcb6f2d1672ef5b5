/*
 * Wraps the join-call details so Gson places them under a "data" key in the request body.
 */
package com.lorlania.core.network.api.participants.model

import com.google.gson.annotations.SerializedName

data class JoinCallRequest(@SerializedName("data")val joinCallRequestInfo: JoinCallRequestInfo)
