package com.jallenia.base.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This date as "yyyy-MM-dd" in the default time zone, with ASCII digits. */
fun Date.toFormatStringYearMonthDay(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
