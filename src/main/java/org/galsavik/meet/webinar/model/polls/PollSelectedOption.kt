/*
 * Holds one poll question's chosen option ids, starting with none chosen and not collapsed.
 */
package org.galsavik.meet.webinar.model.polls

data class PollSelectedOption(
    val pollId: String,
    val pollQuestionId: Int,
    val isSingleChoice: Boolean,
    val selectedOptionsId: Set<Int> = emptySet(),
    val collapsed: Boolean = false
)
