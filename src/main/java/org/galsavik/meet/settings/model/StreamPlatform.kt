/*
 * Pairs a streaming platform's display name with its code.
 */
package org.galsavik.meet.settings.model

data class StreamPlatform(var platformName: String, var platformCode: String)
