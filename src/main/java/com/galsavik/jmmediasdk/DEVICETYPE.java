/*
 * Enumerates four device kinds; a JMMediaDevice stores one as its type.
 */
package com.galsavik.jmmediasdk;

public enum DEVICETYPE {
    JMSPEAKER,
    JMBLUETOOTH,
    JMHEADSET,
    JMEARPIECE;
}
