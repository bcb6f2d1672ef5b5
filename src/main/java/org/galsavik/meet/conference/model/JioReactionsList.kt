package org.galsavik.meet.conference.model

/** Kotlin form of the reactions list kept in JioReactionsKt. */
val jioReactionsList: List<JioReactions> get() = JioReactionsKt.getJioReactionsList()
