package com.jallenia.base.base

/** Marker for the data sources a [BaseViewModel] creates from its type argument. */
interface BaseRepository
