/*
 * Gson reply models for the character, zodiac and star-sign lookups. Every constructor parameter
 * has a default, so Kotlin gives each class a no-argument constructor and missing JSON fields keep
 * those defaults.
 */
package com.ralterix.android.tools.network.model

/** One question of the character test: text [q], answers [a]/[b] and the letter each answer counts for ([ia]/[ib]). */
class CharacterQuestion(
    val q: String = "",
    val a: String = "",
    val b: String = "",
    val ia: String = "",
    val ib: String = "",
)

/** Reply of characterAnalysis. */
class CharacterAnalysisData(
    val occupation: String = "",
    val alphabet: String = "",
    val summarize: List<String>? = null,
    val desc: List<String>? = null,
    val characteristic: List<Characteristic>? = null,
)

/** One trait of a result; [content] is what the list shows, made from [desc]. */
class Characteristic(
    val title: String = "",
    val desc: List<String> = emptyList(),
    var content: String = "",
)

/** Reply of birthPersonality: the sign and what people born that day are like. */
class BirthPersonalData(val title: String = "", val content: String = "")

/** Reply of bloodMatch. */
class BloodMatchData(val content: String = "", val score: Int = 0)

/**
 * Title, text and score of a match result; score stays 0 when absent.
 */
class ZodiacMatch(val title: String = "", val content: String = "", val score: Int = 0)

/**
 * All fields are text, the year included.
 */
class ZodiacQueryData(val zodiac: String = "", val year: String = "", val content: String = "")

/** A sign of the zodiac: its name and its dates. */
class StarInfo(val name: String = "", val date: String = "", val id: Int = 0)

/**
 * A single text field, empty by default.
 */
class StarTips(val text: String = "")

/**
 * list stays null when the reply carries none, so readers must handle null.
 */
class StarChatRead(val list: List<Article>? = null)

/**
 * title and content, both empty by default.
 */
class StarFateData(val title: String = "", val content: String = "")

/**
 * The JSON key create_time fills date, and image is a read-only alias of img.
 */
class Article(
    val id: Int = 0,
    val type: String = "",
    val title: String = "",
    val content: String = "",
    val img: String = "",
    @com.google.gson.annotations.SerializedName("create_time") val date: String = "",
) {
    /** The picture, as the star-sign lists name it. */
    val image: String get() = img
}
