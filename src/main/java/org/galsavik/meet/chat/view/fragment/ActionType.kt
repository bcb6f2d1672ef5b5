/*
 * Defines the closed set of actions, currently one carrying a ChatMessage and a menu view id.
 */
package org.galsavik.meet.chat.view.fragment

import org.galsavik.meet.chat.model.ChatMessage

sealed class ActionType {
    data class OnConversationClicked(var message: ChatMessage, val menuViewId: Int) : ActionType()
}
