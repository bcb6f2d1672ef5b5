/*
 * Singleton callback that takes a JioReactions value; invoking it does nothing.
 */
package org.galsavik.meet.conference.view.widget.composite

import org.galsavik.meet.conference.model.JioReactions

internal object ReactionSelectedCallback : (JioReactions) -> Unit {
    override fun invoke(reaction: JioReactions) {

    }
}
