/*
 * Data class wrapping one LocalCamera; equals and hashCode follow that camera.
 */
package org.galsavik.meet.conference.events

import org.galsavik.meet.conference.model.LocalCamera

data class LocalCameraRemoved(val camera: LocalCamera)
