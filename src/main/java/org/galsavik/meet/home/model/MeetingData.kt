/*
 * Bundles one MeetingDetails with integer index and size values.
 */
package org.galsavik.meet.home.model

import org.galsavik.meet.schedule.model.MeetingDetails

data class MeetingData(val item: MeetingDetails, val index: Int, val size: Int)
