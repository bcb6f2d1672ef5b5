package com.lorlania.core.mediaEngine.jmmedia

import org.json.JSONObject

/**
 * Data holder implementing JMMediaEvent with a nullable map from string keys to JSON objects.
 */
data class JMdeviceChanged(val devices: HashMap<String, JSONObject>?):JMMediaEvent
