/*
 * Holds a six-int array a plus four ints (0, 1, 3, 5), each within a's index range.
 */
package com.ralterix.android.tools.netlib;

public final class R$styleable {
   public static int b = 0;
   public static int c = 1;
   public static int d = 3;
   public static int e = 5;
   public static int[] a = new int[]{2130968676, 2130969153, 2130969154, 2130969409, 2130969916, 2130970340};
}
