/*
 * Empty holder class for drawable resource ids; it declares no fields.
 */
package com.ralterix.android.tools.birth;

public final class R$drawable {}
