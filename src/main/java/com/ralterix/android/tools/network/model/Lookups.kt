/*
 * Gson reply models for the tool lookups. Every parameter has a default, so missing keys keep
 * those values, and lists are nullable where a reply may leave them out.
 */
package com.ralterix.android.tools.network.model

/** Reply of tools/postcodeQuery: the places whose postcode matched. */
class ZipCodeModel(val list: List<ZipCodeItem>? = null) {
    /**
     * One matching place, with its postcode held as text.
     */
    class ZipCodeItem(
        val postNumber: String = "",
        val province: String = "",
        val city: String = "",
        val district: String = "",
        val address: String = "",
    )
}

/** Reply of tools/todayOilPrice: one row a province, and the day it holds for. */
class GasPriceBean(val list: List<GasBean> = emptyList(), val time: String = "")

/** Fuel prices (yuan a litre) of one province: diesel 0# and petrol 92#, 95#, 98#. */
class GasBean(
    val province: String = "",
    val p0: String = "",
    val p92: String = "",
    val p95: String = "",
    val p98: String = "",
)

/** Reply of tools/ipGetCity. */
class IpModel(val ip: String = "", val country: String = "", val province: String = "", val city: String = "", val isp: String = "")

/** Reply of tools/getMobileInfo. */
class PhoneNumberModel(val mobile: String = "", val province: String = "", val city: String = "", val isp: String = "", val areaCode: String = "", val postCode: String = "")

/**
 * date, title and content, all kept as text.
 */
class TodayInHistoryBean(val date: String = "", val title: String = "", val content: String = "")

/**
 * content, plus an optional list of strings that is null when absent.
 */
class JokeResult(val content: String = "", val list: List<String>? = null)

/**
 * Amounts and rate arrive as strings, so callers must parse them before any arithmetic.
 */
class RateBean(val from: String = "", val to: String = "", val rate: String = "", val result: String = "")

/**
 * list is null when the reply carries none.
 */
class RateListBean(val list: List<RateListItem>? = null) {
    /**
     * Each item pairs a code with its display name.
     */
    class RateListItem(val code: String = "", val name: String = "")
}

/**
 * The source text and its result.
 */
class TranslateBean(val text: String = "", val result: String = "")

/**
 * title and content, both empty by default.
 */
class BirthdayPasswordBean(val title: String = "", val content: String = "")

/**
 * list is null when the reply carries none.
 */
class LimitCityResult(val list: List<LimitCity>? = null) {
    /**
     * city and cityName are two separate strings in each entry.
     */
    class LimitCity(val city: String = "", val cityName: String = "")
}

/**
 * All fields are text, the date included.
 */
class TrafficRestrictionResult(val city: String = "", val date: String = "", val number: String = "", val des: String = "")

/**
 * Entries stay untyped maps. Gson puts JSON numbers into such maps as Double, so 5 arrives as 5.0.
 */
class YearHolidayResult(val list: List<Map<String, Any?>>? = null)

/**
 * A list of UpcomingFestivals that is null when the reply has none.
 */
class LatelyFestivalResult(val list: List<UpcomingFestivals>? = null)

/** A festival coming up: its day and how many days away it is. */
class UpcomingFestivals(
    val month: String = "",
    val dayOfMonth: String = "",
    val festival: String = "",
    val data: String = "",
    val differDay: Int = 0,
)

/** Holidays and make-up working days of a year, by date (yyyy-MM-dd). */
class YearByHoliday(
    val holiday: List<String>? = null,
    val workday: List<String>? = null,
)

/** Days off moved by a holiday and the working days after it: the holiday [name] runs [dayCount] days from [startDay] (yyyy-MM-dd). */
class SwitchAfterHoliday(
    val holiday: List<String>? = null,
    val workday: List<String>? = null,
    val name: String = "",
    val startDay: String = "",
    val dayCount: String = "",
)

/**
 * title and content, empty strings by default.
 */
class TipsInfoBean(val title: String = "", val content: String = "")
