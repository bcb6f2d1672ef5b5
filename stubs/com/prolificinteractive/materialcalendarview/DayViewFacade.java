// Stand-in for material-calendarview's DayViewFacade: what a decorator may set on a day's cell.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();

    DayViewFacade() { }

    public void setSelectionDrawable(@NonNull Drawable drawable) {
        selectionDrawable = drawable;
    }

    public void addSpan(@NonNull Object span) {
        spans.add(span);
    }
}
