package com.ralterix.android.tools.charactertest;

/**
 * Empty holder class for mipmap resource ids; declares no fields.
 */
public final class R$mipmap {
}
