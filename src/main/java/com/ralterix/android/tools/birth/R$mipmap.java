/*
 * Empty holder class for mipmap resource ids; it declares no fields.
 */
package com.ralterix.android.tools.birth;

public final class R$mipmap {}
