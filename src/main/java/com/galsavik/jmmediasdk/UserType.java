/*
 * Enumerates the two user kinds, OTT and PRO.
 */
package com.galsavik.jmmediasdk;

public enum UserType {
    OTT,
    PRO;
}
