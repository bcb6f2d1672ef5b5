package org.galsavik.meet.conference.view.widget.composite.model

/** Kotlin form of SourceKt.orEmpty: a missing source reads as Source.Null. */
fun Source?.orEmpty(): Source = SourceKt.orEmpty(this)

/** Kotlin form of UserKt.orEmpty: a missing user reads as User.Null. */
fun User?.orEmpty(): User = UserKt.orEmpty(this)
