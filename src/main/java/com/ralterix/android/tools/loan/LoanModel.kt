/*
 * Immutable holder of five strings, kept by @Keep from shrinking and renaming.
 */
package com.ralterix.android.tools.loan

import androidx.annotation.Keep

@Keep
data class LoanModel(val str1: String, val str2: String, val str3: String, val str4: String, val str5: String)
