package com.obsadex.ringelves.view.decoration

/** The grid spacing decoration (span count, spacing, vertical spacing) under the name the list screens use. */
typealias GridDividerItemDecoration = com.ralterix.android.tools.widget.zodiac.NewGridDividerItemDecoration
