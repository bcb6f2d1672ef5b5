// Stand-in for WebRTC (not served): the selected candidate pair changed (the type the observer names; ICE here never changes pairs).
package org.webrtc;

public final class CandidatePairChangeEvent {
}
