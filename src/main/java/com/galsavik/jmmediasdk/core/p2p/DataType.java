/*
 * Four kinds of P2P signalling data: offer, answer, ICE candidate and call start.
 */
package com.galsavik.jmmediasdk.core.p2p;

public enum DataType {
    Offer,
    Answer,
    IceCandidate,
    StartCall
}
