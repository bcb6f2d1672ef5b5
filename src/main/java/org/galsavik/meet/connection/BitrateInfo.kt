/*
 * Holds send and receive bitrate figures, each as available and total.
 */
package org.galsavik.meet.connection

data class BitrateInfo(
    val sendBitrateAvailable: Long,
    val sendBitrateTotal: Long,
    val receiveBitrateAvailable: Long,
    val receiveBitrateTotal: Long
)
