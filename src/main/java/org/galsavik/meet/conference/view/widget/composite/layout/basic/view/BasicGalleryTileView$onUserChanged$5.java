package org.galsavik.meet.conference.view.widget.composite.layout.basic.view;

import kotlin.jvm.functions.Function1;

/**
 * A step of BasicGalleryTileView: hands a tracked value on to its consumer.
 */
public final class BasicGalleryTileView$onUserChanged$5 {
    private BasicGalleryTileView$onUserChanged$5() {
    }

    public static void forwardValue(Object value, Function1 function) {
        function.invoke(value);
    }
}
