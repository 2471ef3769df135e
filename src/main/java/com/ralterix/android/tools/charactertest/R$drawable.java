/*
 * Empty holder class for drawable resource ids; declares no fields.
 */
package com.ralterix.android.tools.charactertest;

public final class R$drawable {
}
