/*
 * Tracks network quality over time. Each quality code is recorded as a real-time state and
 * counted. A reported state is held until enough samples of one kind have built up: 10 stable, 5
 * unstable or 5 poor. Callers feed samples through either checkConnection overload, then poll
 * getCurrentQuality to update the reported state.
 */
package org.galsavik.meet.conference.model

data class LocalNetworkQuality(var stableQuality: Int = 0, var unstableQuality: Int = 0, var poorQuality: Int = 0) {
    
    var currentNetworkState: InternetConnectionState? = null
    var realTimeQuality: InternetConnectionState? = null
    
    fun checkConnection(code: Int) {
        // Codes outside 1 to 5, such as 0, change neither the counters nor realTimeQuality.
        if (code == 1 || code == 2)
            resetQuality(InternetConnectionState.STABLE)
        if (code == 3)
            resetQuality(InternetConnectionState.UNSTABLE)
        if (code == 4 || code == 5)
            resetQuality(InternetConnectionState.POOR)
    }
    
    // Switches the reported state once enough samples of one quality have been counted
    fun getCurrentQuality(): InternetConnectionState? {
        // Each switch clears all counters, so at most one switch happens per call. Stable wins
        // when it is checked first, because clearing it zeroes the others.
        if (stableQuality >= 10) {
            currentNetworkState = InternetConnectionState.STABLE
            resetQuality()
        }
        if (unstableQuality >= 5) {
            currentNetworkState = InternetConnectionState.UNSTABLE
            resetQuality()
        }
        if (poorQuality >= 5) {
            currentNetworkState = InternetConnectionState.POOR
            resetQuality()
        }
        return currentNetworkState
    }
    
    fun resetQuality() {
        stableQuality = 0
        unstableQuality = 0
        poorQuality = 0
    }
    
    
//    first is the uplink quality and second is downlink quality
    fun checkConnection(localNetworkQuality: Int, downlinkNetworkQuality: Int, isSinglePersonJoined: Boolean) {
        // One call can count more than one state. For example, uplink 3 with downlink 4 counts
        // both unstable and poor, and leaves realTimeQuality at POOR.
        if ((localNetworkQuality == 1 || localNetworkQuality == 2) && (downlinkNetworkQuality == 1 || downlinkNetworkQuality == 2))
            resetQuality(InternetConnectionState.STABLE)
        // With a single participant, a 3 on either side is ignored and not counted.
        if ((localNetworkQuality == 3 || downlinkNetworkQuality == 3) && !isSinglePersonJoined)
            resetQuality(InternetConnectionState.UNSTABLE)
        if ((localNetworkQuality == 4 || downlinkNetworkQuality == 4) || (localNetworkQuality == 5 || downlinkNetworkQuality == 5))
            resetQuality(InternetConnectionState.POOR)
    }
    
    /**
     * Despite its name, this records the state and adds to its counter rather than clearing
     * anything. Any state besides the three listed only updates realTimeQuality.
     */
    fun resetQuality(state: InternetConnectionState) {
        realTimeQuality = state
        when (state) {
            InternetConnectionState.STABLE -> stableQuality++
            InternetConnectionState.UNSTABLE -> unstableQuality++
            InternetConnectionState.POOR -> poorQuality++
            else -> {}
        }
    }
}
