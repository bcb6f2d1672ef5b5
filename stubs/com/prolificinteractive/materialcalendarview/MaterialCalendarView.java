// Stand-in for material-calendarview's MaterialCalendarView (threeten API): a plain view with a title bar and a grid of day cells for a month or a week; selection, decorators, range and the listeners the code sets.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * A plain vertical LinearLayout that rebuilds its title, week-day row and every day cell on each
 * refresh(); unlike the library, which pages through months or weeks in a ViewPager, it has no
 * swiping, and only the arrow buttons or the setters move the shown page.
 */
public class MaterialCalendarView extends LinearLayout {
    private static final int SHOW_OTHER_MONTHS = 1;

    /** Settings applied together through edit().commit(). */
    public class State {
        public final CalendarMode calendarMode;
        public final DayOfWeek firstDayOfWeek;
        private final CalendarDay minDate;
        private final CalendarDay maxDate;
        private final boolean cacheCurrentPosition;

        State(StateBuilder builder) {
            calendarMode = builder.calendarMode;
            firstDayOfWeek = builder.firstDayOfWeek;
            minDate = builder.minDate;
            maxDate = builder.maxDate;
            cacheCurrentPosition = builder.cacheCurrentPosition;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarMode calendarMode;
        private DayOfWeek firstDayOfWeek;
        private CalendarDay minDate;
        private CalendarDay maxDate;
        private boolean cacheCurrentPosition;

        StateBuilder(State state) {
            calendarMode = state.calendarMode;
            firstDayOfWeek = state.firstDayOfWeek;
            minDate = state.minDate;
            maxDate = state.maxDate;
            cacheCurrentPosition = state.cacheCurrentPosition;
        }

        StateBuilder() {
            calendarMode = CalendarMode.MONTHS;
            firstDayOfWeek = DayOfWeek.SUNDAY;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setMinimumDate(@Nullable CalendarDay date) {
            minDate = date;
            return this;
        }

        public StateBuilder setMaximumDate(@Nullable CalendarDay date) {
            maxDate = date;
            return this;
        }

        public StateBuilder isCacheCalendarPositionEnabled(boolean cacheCurrentPosition) {
            this.cacheCurrentPosition = cacheCurrentPosition;
            return this;
        }

        public void commit() {
            commitState(new State(this));
        }
    }

    private State state;
    private final TextView title;
    private final ImageView buttonPast;
    private final ImageView buttonFuture;
    private final LinearLayout weekDayRow;
    private final LinearLayout dayRows;
    private final List<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    private TitleFormatter titleFormatter;
    private OnDateSelectedListener listener;
    private CalendarDay currentDate = CalendarDay.today();
    private CalendarDay selectedDate;
    private boolean allowClickDaysOutsideCurrentMonth = true;
    private boolean dynamicHeightEnabled;
    /**
     * Starts as SHOW_OTHER_MONTHS, so days of adjacent months show by default, where the library's
     * default hides them; only this flag is read, while the library also shows or hides
     * out-of-range days by a flag of its own.
     */
    private int showOtherDates = SHOW_OTHER_MONTHS;
    private int tileHeightPx;
    private int selectionColor = Color.GRAY;
    private int dateTextAppearance;
    private int weekDayTextAppearance;

    /**
     * The attrs go only to LinearLayout; the library reads its own calendar XML attributes here,
     * and this stub applies none of them.
     */
    public MaterialCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tileHeightPx = dpToPx(44);

        LinearLayout topbar = new LinearLayout(context);
        topbar.setOrientation(HORIZONTAL);
        topbar.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = new ImageView(context);
        buttonFuture = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        topbar.addView(buttonPast, new LayoutParams(tileHeightPx, tileHeightPx));
        topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topbar.addView(buttonFuture, new LayoutParams(tileHeightPx, tileHeightPx));
        buttonPast.setOnClickListener(v -> goToPage(-1));
        buttonFuture.setOnClickListener(v -> goToPage(1));
        addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dayRows = new LinearLayout(context);
        dayRows.setOrientation(VERTICAL);
        addView(dayRows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        state = new State(new StateBuilder());
        refresh();
    }

    public State state() {
        return state;
    }

    private void commitState(State newState) {
        state = newState;
        if (!newState.cacheCurrentPosition && selectedDate != null) {
            currentDate = selectedDate;
        }
        currentDate = clamp(currentDate);
        refresh();
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean enabled) {
        allowClickDaysOutsideCurrentMonth = enabled;
    }

    public void setLeftArrow(int icon) {
        buttonPast.setImageResource(icon);
    }

    public void setRightArrow(int icon) {
        buttonFuture.setImageResource(icon);
    }

    public void setShowOtherDates(int showOtherDates) {
        this.showOtherDates = showOtherDates;
        refresh();
    }

    public void setTileHeightDp(int tileHeightDp) {
        tileHeightPx = dpToPx(tileHeightDp);
        refresh();
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        refresh();
    }

    public void setDateTextAppearance(int resourceId) {
        dateTextAppearance = resourceId;
        refresh();
    }

    public void setHeaderTextAppearance(int resourceId) {
        title.setTextAppearance(resourceId);
    }

    public void setWeekDayTextAppearance(int resourceId) {
        weekDayTextAppearance = resourceId;
        refresh();
    }

    @Nullable
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(@Nullable CalendarDay date) {
        selectedDate = date;
        if (date != null) {
            currentDate = clamp(date);
        }
        refresh();
    }

    public void clearSelection() {
        selectedDate = null;
        refresh();
    }

    public CalendarDay getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(@Nullable CalendarDay day) {
        setCurrentDate(day, true);
    }

    /**
     * useSmoothScroll is ignored and the grid is rebuilt at once, where the library scrolls its
     * pager to the page.
     */
    public void setCurrentDate(@Nullable CalendarDay day, boolean useSmoothScroll) {
        if (day == null) {
            return;
        }
        currentDate = clamp(day);
        refresh();
    }

    public void setTitleFormatter(@Nullable TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
        refresh();
    }

    public boolean isDynamicHeightEnabled() {
        return dynamicHeightEnabled;
    }

    public void setDynamicHeightEnabled(boolean useDynamicHeight) {
        dynamicHeightEnabled = useDynamicHeight;
        refresh();
    }

    public void addDecorators(Collection<? extends DayViewDecorator> decorators) {
        if (decorators == null) {
            return;
        }
        dayViewDecorators.addAll(decorators);
        invalidateDecorators();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        addDecorators(Arrays.asList(decorators));
    }

    public void invalidateDecorators() {
        refresh();
    }

    public void setOnTitleClickListener(@Nullable View.OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    public void setOnDateChangedListener(@Nullable OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void goToPage(int direction) {
        LocalDate date = currentDate.getDate();
        date = state.calendarMode == CalendarMode.WEEKS ? date.plusWeeks(direction) : date.plusMonths(direction);
        currentDate = clamp(CalendarDay.from(date));
        refresh();
    }

    private CalendarDay clamp(CalendarDay day) {
        if (state != null && state.minDate != null && day.isBefore(state.minDate)) {
            return state.minDate;
        }
        if (state != null && state.maxDate != null && day.isAfter(state.maxDate)) {
            return state.maxDate;
        }
        return day;
    }

    private boolean inRange(CalendarDay day) {
        return (state.minDate == null || !day.isBefore(state.minDate))
                && (state.maxDate == null || !day.isAfter(state.maxDate));
    }

    private void refresh() {
        if (state == null) {
            return;
        }
        CalendarDay titleDay = CalendarDay.from(currentDate.getDate().withDayOfMonth(1));
        title.setText(titleFormatter != null ? titleFormatter.format(titleDay)
                : currentDate.getDate().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + currentDate.getYear());

        weekDayRow.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            if (weekDayTextAppearance != 0) {
                label.setTextAppearance(weekDayTextAppearance);
            }
            label.setText(state.firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekDayRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        dayRows.removeAllViews();
        LocalDate current = currentDate.getDate();
        LocalDate firstShown = state.calendarMode == CalendarMode.WEEKS
                ? current.with(TemporalAdjusters.previousOrSame(state.firstDayOfWeek))
                : current.withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(state.firstDayOfWeek));
        int weeks = state.calendarMode.visibleWeeksCount;
        if (state.calendarMode == CalendarMode.MONTHS && dynamicHeightEnabled) {
            LocalDate lastOfMonth = current.with(TemporalAdjusters.lastDayOfMonth());
            weeks = (int) ((lastOfMonth.toEpochDay() - firstShown.toEpochDay()) / 7) + 1;
        }
        for (int week = 0; week < weeks; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int d = 0; d < 7; d++) {
                row.addView(dayCell(CalendarDay.from(firstShown.plusDays(week * 7L + d))),
                        new LayoutParams(0, tileHeightPx, 1f));
            }
            dayRows.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View dayCell(CalendarDay day) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        if (dateTextAppearance != 0) {
            cell.setTextAppearance(dateTextAppearance);
        }
        boolean inMonth = state.calendarMode == CalendarMode.WEEKS || day.getMonth() == currentDate.getMonth();
        boolean enabled = inRange(day) && (inMonth || allowClickDaysOutsideCurrentMonth);
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : dayViewDecorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setText(text);
        if (!inMonth && (showOtherDates & SHOW_OTHER_MONTHS) == 0) {
            cell.setVisibility(INVISIBLE);
        }
        cell.setAlpha(enabled && inMonth ? 1f : 0.4f);
        boolean selected = day.equals(selectedDate);
        Drawable background = selected ? facade.selectionDrawable : null;
        if (background != null) {
            cell.setBackground(background);
        } else if (selected) {
            // A flat rectangle of selectionColor fills the whole cell, where the library draws its
            // selection as a circle behind the day.
            cell.setBackgroundColor(selectionColor);
        }
        cell.setEnabled(enabled);
        cell.setOnClickListener(v -> onDateClicked(day));
        return cell;
    }

    private void onDateClicked(CalendarDay day) {
        // A second click on the selected day clears the selection and reports false, where the
        // library in its default single-selection mode keeps the day selected.
        boolean selected = !day.equals(selectedDate);
        selectedDate = selected ? day : null;
        if (selected && state.calendarMode == CalendarMode.MONTHS && day.getMonth() != currentDate.getMonth()) {
            currentDate = day;
        }
        refresh();
        if (listener != null) {
            listener.onDateSelected(this, day, selected);
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
