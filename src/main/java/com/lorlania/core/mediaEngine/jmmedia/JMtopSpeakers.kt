/*
 * Data holder implementing JMMediaEvent with a nullable list of the SDK's ActiveParticipant
 * entries.
 */
package com.lorlania.core.mediaEngine.jmmedia

import com.galsavik.jmmediasdk.ActiveParticipant

data class JMtopSpeakers(val listActiveParticipant: List<ActiveParticipant>?): JMMediaEvent
