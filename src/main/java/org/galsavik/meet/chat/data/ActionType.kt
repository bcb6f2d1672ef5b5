/*
 * Sealed chat UI action type whose only case is a file-chooser click.
 */
package org.galsavik.meet.chat.data

sealed class ActionType {
    object OnFileChooserClicked : ActionType()
}
