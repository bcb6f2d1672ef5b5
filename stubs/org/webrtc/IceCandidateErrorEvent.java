// Stand-in for WebRTC (not served): an ICE candidate gathering error (the type the observer names; gathering here never fails).
package org.webrtc;

public final class IceCandidateErrorEvent {
}
