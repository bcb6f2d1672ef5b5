/*
 * Closed result type; each subclass fixes T: Success carries State, Error a message.
 */
package org.galsavik.meet.conference.events

sealed class ScreenShareEvent<T> {
    data class Success(val state: State) : ScreenShareEvent<State>()
    data class Error(val message: String) : ScreenShareEvent<String>()
}
