package org.galsavik.meet.conference.view.widget.composite.model

/** Kotlin form of SourceKt.orEmpty: a missing source reads as Source.Null. */
fun Source?.orEmpty(): Source = SourceKt.orEmpty(this)
