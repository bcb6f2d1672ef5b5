/*
 * Carries the current JMNetworkQuality value as a JmClientEvent with no other state.
 */
package com.lorlania.core.main.event

import com.lorlania.core.utils.JMNetworkQuality

data class OnNetworkQualityChanges(val currentNetworkQuality: JMNetworkQuality): JmClientEvent
