package org.galsavik.meet.libraries.logger.elkLogUploader.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Cloud logging configuration.
 *
 * NOTE: This class must be serializable/deserializable with Gson.
 *
 * @property elkLoggingEnable Internal flag to use ELK Logging
 * @property enable Flag to enable log export
 * @property level Severity level of the logs to export
 * @property url ELK Logging URL
 * @property apiKey API key to authenticate with ELK Logging
 * @property batchSize Number of records of logs to export at once
 * @property timeout Network timeout (in milliseconds).
 * @property index To be used as source
 */
data class CloudLoggingConfig(
    @SerializedName("elkLoggingEnable") val elkLoggingEnable: Boolean = false,
    @SerializedName("enable") var enable: Boolean = false,
    @SerializedName("level") var level: Int = 0,
    @SerializedName("url") var url: String = "",
    @SerializedName("apiKey") var apiKey: String = "",
    @SerializedName("batchSize") var batchSize: Int = 25,
    @SerializedName("timeout") var timeout: Long = 30 * 1000L,
    @SerializedName("index") var index: String = ""
) {
    fun toJsonString(): String {
        return Gson().toJson(this)
    }
}
