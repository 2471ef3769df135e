/*
 * Shows a month calendar with holiday data taken from a JSON string stored under the "holiday"
 * preference key. initView asks the view model to load holidays, builds a CalendarAdapter from
 * whatever JSON is already stored, attaches it to the calendar view and updates a title on each
 * date change. initDataObserver watches the view model's holiday-loaded LiveData and, on each
 * change, parses the stored JSON again and hands it to the existing adapter. The adapter must
 * therefore exist before a change is delivered, or the new data never reaches it.
 */
package com.ralterix.android.tools.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.network.model.YearByHoliday;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.calendar.NCalendar;

import unnamed.AppLogger;
import org.joda.time.LocalDate;
import com.necer.enumeration.DateChangeBehavior;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.LogFormatter;
import unnamed.Preferences;
import kotlin.Unit;

public final class CalendarFragment extends BaseFragment<CalendarFragmentViewModel> {

    public static final Companion Companion = new Companion(null);
    /**
     * Created in initView only when the calendar view is found; it stays null otherwise, and the
     * holiday callback then skips the adapter update.
     */
    private CalendarAdapter calendarAdapter;

    @Override
    protected void initDataObserver() {
        LiveData data = getViewModel().getHolidayLoaded();
        final class HolidayCallback extends Lambda implements Function1 {

            /**
             * Reads the preference rather than the Boolean it is given; a missing or non-String
             * value returns early, and an empty string leaves the adapter untouched.
             */
            public final void applyHoliday(Boolean loaded) {
                Object value = Preferences.INSTANCE.get("holiday", "");
                String json = value instanceof String ? (String) value : null;

                if (json == null) {
                    return;
                }

                if (json.length() > 0) {
                    YearByHoliday holiday = new Gson().fromJson(json, YearByHoliday.class);

                    CalendarAdapter adapter = CalendarFragment.this.calendarAdapter;
                    if (adapter != null) {
                        // Throws a NullPointerException if Gson returned null for the stored text.
                        Intrinsics.checkNotNull(holiday);
                        adapter.setHoliday(holiday);
                    }

                    View view = CalendarFragment.this.getView();
                    if (view != null) {
                        Miui10Calendar calendar = (Miui10Calendar) view.findViewById(R.id.miui10_calendar);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                applyHoliday((Boolean) value);
                return Unit.INSTANCE;
            }

            HolidayCallback() {
                super(1);
            }
        }
        final HolidayCallback holidayLoader = new HolidayCallback();
        // Observes with this fragment as lifecycle owner, so the callback runs only while the
        // fragment is at least started and is removed once it is destroyed.
        data.observe(this, new CalendarFragmentObserver(holidayLoader));
    }

    @Override
    protected void initView() {
        // The adapter below is seeded from whatever JSON is stored at this moment; later updates
        // reach it only through the observer set in initDataObserver.
        getViewModel().loadHolidays();

        Object value = Preferences.INSTANCE.get("holiday", "");
        Object holiday = null;
        String json = value instanceof String ? (String) value : null;
        if (json != null && json.length() > 0) {
            holiday = new Gson().fromJson(json, YearByHoliday.class);
        }

        NCalendar calendar = null;
        View view = this.getView();
        if (view != null) {
            calendar = (Miui10Calendar) view.findViewById(R.id.miui10_calendar);
        }
        if (calendar != null) {
            // holiday is null here when nothing usable is stored.
            CalendarAdapter adapter = new CalendarAdapter((YearByHoliday) holiday);
            this.calendarAdapter = adapter;

            calendar.setCalendarAdapter(adapter);

            final CalendarFragment fragment = this;
            calendar.setOnCalendarChangedListener((calendarPager, year, month, date, source) ->
                    updateTitle(fragment, calendarPager, year, month, date, source));
        }

        CalendarAdapter adapter = this.calendarAdapter;
        if (adapter != null) {
            adapter.select(null);
        }
    }

    private static final void updateTitle(CalendarFragment fragment, BaseCalendar calendar, int year, int month,
            LocalDate date, DateChangeBehavior source) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Changes that carry no date are ignored, so neither the log nor the title is touched.
        if (date == null) {
            return;
        }
        LogFormatter formatter = LogFormatter.INSTANCE;
        String str = date.toString();
        Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
        AppLogger.info(formatter.format(str));
        View view = fragment.getView();
        TextView titleView = null;
        if (view != null) {
            titleView = (TextView) view.findViewById(R.id.calendar_title);
        }

        if (titleView != null) {
            // Joda months are 1-based, so a date in the fifth month renders as the year, 年, 5, 月.
            titleView.setText(date.getYear() + "年" + date.getMonthOfYear() + "月");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    public interface CalendarMarker {
    }

    /** {@link Companion#newInstance()}, for callers that name it on the class (FreeringCalendarFragment). */
    public static CalendarFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        public final CalendarFragment newInstance() {
            return new CalendarFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
