/*
 * Binds the day cells the calendar library asks for and fades the days that belong to neighbouring
 * months. Each cell gets its lunar day and its 休 or 班 mark from the holiday data. The adapter
 * keeps the last calendar it drew on, so that setHoliday and select can make that calendar redraw.
 * Before any bind, those two methods only store their value, which is used at the next draw.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.necer.calendar.BaseCalendar
import com.ralterix.android.tools.network.model.YearByHoliday
import com.obsadex.ringelves.R
import org.joda.time.LocalDate
import unnamed.DayInfo
import unnamed.LunarDateConverter
import unnamed.LunarHelper

/**
 * Day cells of the month calendar: the day, its lunar day (the lunar month on the first of one), and 休 on a day off
 * or 班 on a make-up working day of [holiday]. The selected day is highlighted; days of the neighbour months are faded.
 */
class CalendarAdapter(private var holiday: YearByHoliday?) : com.necer.painter.CalendarAdapter() {

    private var selected: LocalDate? = null
    /**
     * Set on every bind; it stays null until the calendar has drawn a cell.
     */
    private var shownOn: BaseCalendar? = null

    fun setHoliday(holiday: YearByHoliday) {
        this.holiday = holiday
        shownOn?.notifyCalendar()
    }

    /** Highlights [date] besides the calendar's own selection; null: only the calendar's. */
    fun select(date: LocalDate?) {
        selected = date
        shownOn?.notifyCalendar()
    }

    /**
     * Inflates with no parent; the calendar library places the view itself.
     */
    override fun getCalendarItemView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.item_calendar_day, null, false)

    override fun onBindCurrentMonthOrWeekView(calendar: BaseCalendar, itemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        bind(calendar, itemView, localDate, selectedDateList)
        itemView.alpha = 1f
    }

    override fun onBindLastOrNextMonthView(calendar: BaseCalendar, itemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        bind(calendar, itemView, localDate, selectedDateList)
        itemView.alpha = 0.4f
    }

    private fun bind(calendar: BaseCalendar, itemView: View, localDate: LocalDate, selectedDateList: List<LocalDate>) {
        shownOn = calendar
        itemView.findViewById<TextView>(R.id.calendar_day_number).text = localDate.dayOfMonth.toString()
        itemView.findViewById<TextView>(R.id.calendar_day_lunar).text = lunar(localDate)
        val day = localDate.toString()
        itemView.findViewById<TextView>(R.id.calendar_day_mark).text = when {
            // Dates are matched as yyyy-MM-dd strings, which is LocalDate's toString form. A date
            // found in both lists shows 休, because days off are checked first.
            holiday?.holiday?.contains(day) == true -> "休"
            holiday?.workday?.contains(day) == true -> "班"
            else -> ""
        }
        // A cell counts as selected when it is this adapter's date or one of the calendar's
        // selected dates; other cells get a transparent background.
        itemView.isSelected = localDate == selected || localDate in selectedDateList
        itemView.setBackgroundColor(if (itemView.isSelected) 0x333F7BFF else 0)
    }

    private fun lunar(date: LocalDate): String {
        // When there is no lunar day for the date, the cell's lunar line is left empty.
        val day = DayInfo.of(LunarHelper.getLunar(date.toString("yyyyMMdd"))) ?: return ""
        val text = LunarDateConverter.getLunarByDate(day)
        // On the first day of a lunar month, the cell shows the month's name in place of the day.
        return if (day.day == 1) text.month else text.day
    }
}
