/*
 * Data class holding one Int count, stored as given with no range check.
 */
package org.galsavik.meet.conference.events

data class MaxRemoteSourcesChanged(val count: Int)
