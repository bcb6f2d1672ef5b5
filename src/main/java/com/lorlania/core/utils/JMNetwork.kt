/*
 * Turns a stream of numeric link-quality samples into a debounced network state. Each
 * checkConnection call maps one sample, or a tx/rx pair, to a JMNetworkQuality, stores it in
 * realTimeQuality and bumps one of four counters. getCurrentQuality then promotes a state into
 * currentNetworkState once its counter reaches a threshold, and zeroes every counter. Until some
 * threshold is first reached, currentNetworkState stays null.
 */
package com.lorlania.core.utils

data class JMNetwork(
    var stableQuality: Int = 0,
    var unstableQuality: Int = 0,
    var poorQuality: Int = 0,
    var detecting: Int = 0,
) {

    var currentNetworkState: JMNetworkQuality? = null
    var realTimeQuality: JMNetworkQuality? = null

    private fun resetQuality(realTimeQuality: JMNetworkQuality) {
        this.realTimeQuality = realTimeQuality
        when (realTimeQuality) {
            // BAD samples are counted in unstableQuality. Any other enum constant still updates
            // realTimeQuality but bumps no counter.
            JMNetworkQuality.BAD -> this.unstableQuality++
            JMNetworkQuality.GOOD -> this.stableQuality++
            JMNetworkQuality.POOR -> this.poorQuality++
            JMNetworkQuality.DETECTING -> this.detecting++
            else -> {}
        }
    }

    /**
     * Zeroes every counter. It runs after each promotion, so the next state change needs a fresh
     * run of samples.
     */
    private fun resetQuality() {
        this.stableQuality = 0
        this.unstableQuality = 0
        this.poorQuality = 0
        this.detecting = 0
    }

    /**
     * 1 or 2 maps to GOOD, 3 to POOR, 4 or 5 to BAD, and 8 to DETECTING. Any other value, such as
     * 0, 6 or 7, leaves realTimeQuality and all counters untouched.
     */
    fun checkConnection(quality: Int) {
        when (quality) {
            1, 2 -> {
                resetQuality(JMNetworkQuality.GOOD)
            }

            3 -> {
                resetQuality(JMNetworkQuality.POOR)
            }

            4, 5 -> {
                resetQuality(JMNetworkQuality.BAD)
            }

            8 -> {
                resetQuality(JMNetworkQuality.DETECTING)
            }
        }
    }

    /**
     * The checks run in order and the first match wins. tx=1, rx=3 fails the stable check, where
     * both sides must be 1 or 2, and becomes BAD. tx=3, rx=4 is also BAD, because the 3 is tested
     * before the 4. tx=6, rx=7 matches nothing.
     */
    fun checkConnection(txQuality: Int, rxQuality: Int) {
        when {
            isQualityStable(txQuality, rxQuality) -> {
                resetQuality(JMNetworkQuality.GOOD)
            }
            isQualityUnStable(txQuality, rxQuality) -> {
                resetQuality(JMNetworkQuality.BAD)
            }
            isQualityPoor(txQuality, rxQuality) -> {
                resetQuality(JMNetworkQuality.POOR)
            }
            isQualityDetecting(txQuality, rxQuality) -> {
                resetQuality(JMNetworkQuality.DETECTING)
            }
        }
    }

    /**
     * Counters keep growing across calls, even when other qualities arrive in between. After one
     * promotion resets them, the later checks see zero, so GOOD wins over BAD, then POOR, then
     * DETECTING. With stable=10 and detecting=2 the result is GOOD and both counters drop to 0.
     */
    fun getCurrentQuality(): JMNetworkQuality? {
        if (stableQuality >= 10) {
            currentNetworkState = JMNetworkQuality.GOOD
            resetQuality()
        }
        if (unstableQuality >= 5) {
            currentNetworkState = JMNetworkQuality.BAD
            resetQuality()
        }
        if (poorQuality >= 5) {
            currentNetworkState = JMNetworkQuality.POOR
            resetQuality()
        }
        if (detecting >= 2) {
            currentNetworkState = JMNetworkQuality.DETECTING
            resetQuality()
        }
        return currentNetworkState
    }

    private fun isQualityDetecting(txQuality: Int, rxQuality: Int): Boolean {
        return txQuality == 8 || rxQuality == 8
    }

    private fun isQualityPoor(txQuality: Int, rxQuality: Int): Boolean {
        return txQuality == 4 || rxQuality == 4 ||
                txQuality == 5 || rxQuality == 5
    }

    private fun isQualityUnStable(txQuality: Int, rxQuality: Int): Boolean {
        return txQuality == 3 || rxQuality == 3
    }

    private fun isQualityStable(txQuality: Int, rxQuality: Int): Boolean {
        return (txQuality == 1 || txQuality == 2) &&
                (rxQuality == 1 || rxQuality == 2)
    }
}
