/*
 * A plain class, not a data class, so equality is by reference; orientation defaults to 1 and may
 * be null.
 */
package org.galsavik.meet.conference.events

class ConfigurationChanged(val orientation: Int? = 1)
