/*
 * Immutable event value carrying one flag, isChanged, for listeners.
 */
package org.galsavik.meet.chat.model

data class ChatHistoryChangeEvent(
    val isChanged: Boolean
)
