package org.galsavik.meet.conference.view.widget.composite.utils.rx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

public final class RxExtensionsKt {
    // Falls back to the empty stream when no source is given
    @NotNull
    public static final <T> Observable orEmpty(@Nullable Observable source) {
        // A non-null source is returned as the same reference, unchanged.
        return source == null ? Observable.empty() : source;
    }
}
