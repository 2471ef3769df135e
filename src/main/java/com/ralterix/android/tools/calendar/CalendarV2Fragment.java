/*
 * Shows a month calendar whose days are marked as holidays from the view model's
 * switch-after-holiday list. initView binds the calendar and title views, writes the selected
 * month into the title and keeps it in step with month changes. loadData starts the holiday load
 * and observes the list; each emission rebuilds the whole scheme map from scratch and passes it to
 * the calendar. initView must run before the first emission, because the callback reads
 * calendarView and throws if it is still unset.
 */
package com.ralterix.android.tools.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.network.model.SwitchAfterHoliday;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CalendarDay;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class CalendarV2Fragment extends BaseFragment<CalendarFragmentViewModel> {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Both fields are set in initView and read by the title updater and the scheme callback;
    * reading them before that throws.
    */
   private CalendarView calendarView;
   private TextView dateTxt;

   /**
    * Builds a day value carrying the given scheme text; year, month and day are stored as given,
    * with no range check.
    */
   private final Calendar buildScheme(int year, int month, int day, String text) {
      Calendar scheme = new Calendar();
      scheme.setYear(year);
      scheme.setMonth(month);
      scheme.setDay(day);
      scheme.setScheme(text);
      return scheme;
   }

   private static final void updateTitle(CalendarV2Fragment fragment, int year, int month) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      TextView titleView = fragment.dateTxt;
      if (titleView == null) {
         // This call always throws, so the null assignment after it is never reached; the same
         // pattern repeats below for each field read.
         Intrinsics.throwUninitializedPropertyAccessException("dateTxt");
         titleView = null;
      }

      titleView.setText(year + "年" + month + "月");
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_calendar_v2;
   }

   @Override
   protected void initView() {
      View calendarFound = this.requireView().findViewById(R.id.calendar_view);
      Intrinsics.checkNotNullExpressionValue(calendarFound, "findViewById(...)");
      this.calendarView = (CalendarView)calendarFound;
      View dateFound = this.requireView().findViewById(R.id.date_txt);
      Intrinsics.checkNotNullExpressionValue(dateFound, "findViewById(...)");
      TextView titleView = (TextView)dateFound;
      this.dateTxt = titleView;
      CalendarView listenerTarget = null;
      if (titleView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dateTxt");
         titleView = null;
      }

      StringBuilder builder = new StringBuilder();
      CalendarView yearSource = this.calendarView;
      if (yearSource == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calendarView");
         yearSource = null;
      }

      // The first title comes from the calendar's currently selected day, as year, 年, month
      // number, 月.
      StringBuilder yearPart = builder.append(yearSource.getSelectedCalendar().getYear()).append('年');
      CalendarView monthSource = this.calendarView;
      if (monthSource == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calendarView");
         monthSource = null;
      }

      titleView.setText(yearPart.append(monthSource.getSelectedCalendar().getMonth()).append('月').toString());
      CalendarView current = this.calendarView;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("calendarView");
      } else {
         listenerTarget = current;
      }

      final CalendarV2Fragment fragment = this;
      // Later month changes rewrite the title through updateTitle with the year and month the
      // calendar reports.
      listenerTarget.setOnMonthChangeListener((year, month) -> updateTitle(fragment, year, month));
   }

   @Override
   protected void loadData() {
      super.loadData();
      this.getViewModel().loadHolidays();
      LiveData holidays = this.getViewModel().getSwitchAfterHolidays();
      final class SchemeCallback extends Lambda implements Function1 {
         public final void applySchemes(List value) {
            // A fresh map per emission, so days absent from a new list get no entry, and a null
            // list yields an empty map.
            Map<String, Calendar> scheme = new HashMap<>();
            if (value != null) {
               CalendarV2Fragment fragment = CalendarV2Fragment.this;
               for (SwitchAfterHoliday holiday : (List<SwitchAfterHoliday>) value) {
                  // startDay must be year-month-day text split on '-'; fewer than three parts
                  // throws IndexOutOfBoundsException and non-numeric parts throw
                  // NumberFormatException.
                  List parts = StringsKt.split(holiday.getStartDay(), new String[]{"-"}, false, 0);
                  int startYear = Integer.parseInt((String) parts.get(0));
                  int offset = 1;
                  CalendarDay start = CalendarDay.of(startYear, Integer.parseInt((String) parts.get(1)),
                          Integer.parseInt((String) parts.get(2)));
                  // Keyed by the Calendar's toString text, so a day repeated across holidays maps
                  // to one entry and the later one wins.
                  String key = fragment.buildScheme(Integer.parseInt((String) parts.get(0)),
                          Integer.parseInt((String) parts.get(1)), Integer.parseInt((String) parts.get(2)),
                          "\u5047").toString();
                  Intrinsics.checkNotNullExpressionValue(key, "toString(...)");
                  scheme.put(key,
                          fragment.buildScheme(Integer.parseInt((String) parts.get(0)),
                          Integer.parseInt((String) parts.get(1)), Integer.parseInt((String) parts.get(2)),
                          "\u5047"));
                  // dayCount includes the start day: with 3, offsets 1 and 2 add the two following
                  // days, three marked days in all; a count of 1 or less marks only the start day.
                  if (Integer.parseInt(holiday.getDayCount()) > 1) {
                     int dayCount = Integer.parseInt(holiday.getDayCount());
                     // mark every following day of the holiday as well
                     for (; offset < dayCount; offset++) {
                        CalendarDay day = start.plusDays(offset);
                        String dayKey = fragment.buildScheme(day.year(), day.month(), day.dayOfMonth(), "\u5047")
                                .toString();
                        Intrinsics.checkNotNullExpressionValue(dayKey, "toString(...)");
                        scheme.put(dayKey, fragment.buildScheme(day.year(), day.month(), day.dayOfMonth(), "\u5047"));
                     }
                  }
               }
            }
            CalendarView view = CalendarV2Fragment.this.calendarView;
            if (view == null) {
               Intrinsics.throwUninitializedPropertyAccessException("calendarView");
               view = null;
            }
            view.setSchemeDate(scheme);
         }

         @Override
         public Object invoke(Object value) {
            this.applySchemes((List)value);
            return Unit.INSTANCE;
         }

         SchemeCallback() {
            super(1);
         }
      }
      final SchemeCallback schemeLoader = new SchemeCallback();
      // Observed with the fragment as lifecycle owner; the wrapper compares equal by the wrapped
      // callback.
      holidays.observe(this, new CalendarV2FragmentObserver(schemeLoader));
   }

   @Override
   protected void initDataObserver() {
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
