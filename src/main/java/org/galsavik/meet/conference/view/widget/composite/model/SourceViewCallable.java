/*
 * A Callable that holds a Source and a View and, when called, returns the result of one of two
 * static Source helpers. Action 0 selects callFirstAction, and any other number selects
 * callSecondAction.
 */
package org.galsavik.meet.conference.view.widget.composite.model;

import android.view.View;

import java.util.concurrent.Callable;

public final class SourceViewCallable implements Callable {
    public final View view;

    public SourceViewCallable(Source source, View view, int action) {
        this.action = action;
        this.source = source;
        this.view = view;
    }

    @Override
    public final Object call() {
        int action = this.action;
        View view = this.view;
        Source source = this.source;
        switch (action) {
            case 0:
                return Source.callFirstAction(source, view);
            default:
                return Source.callSecondAction(source, view);
        }
    }

    public final int action;
    public final Source source;
}
