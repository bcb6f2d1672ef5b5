package org.galsavik.meet.conference.view.widget.composite.utils.rx

import io.reactivex.rxjava3.core.Observable

/** Kotlin form of RxExtensionsKt.orEmpty: a missing stream reads as an empty one. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>?.orEmpty(): Observable<T> = RxExtensionsKt.orEmpty<T>(this) as Observable<T>
