/*
 * Declares forty-three public static int fields, a to z followed by A to Q, each set to a fixed
 * literal at class load. Being non-final, they are read at run time rather than inlined into
 * callers, and any code can reassign them.
 */
package com.ralterix.android.tools.netlib;

public final class R$layout {
   /**
    * Values increase strictly in declaration order, from a at the lowest through Q at the highest.
    */
   public static int a = 2131492919;
   public static int b = 2131492928;
   public static int c = 2131492929;
   public static int d = 2131492930;
   public static int e = 2131492931;
   public static int f = 2131492950;
   public static int g = 2131492953;
   public static int h = 2131492954;
   public static int i = 2131492969;
   public static int j = 2131492970;
   public static int k = 2131492976;
   public static int l = 2131492977;
   public static int m = 2131492991;
   public static int n = 2131492994;
   public static int o = 2131492995;
   public static int p = 2131493007;
   public static int q = 2131493008;
   public static int r = 2131493015;
   public static int s = 2131493016;
   public static int t = 2131493034;
   public static int u = 2131493035;
   public static int v = 2131493055;
   public static int w = 2131493106;
   public static int x = 2131493148;
   public static int y = 2131493316;
   public static int z = 2131493345;
   /**
    * Uppercase names pick up after z and stop at Q, still continuing the rising sequence.
    */
   public static int A = 2131493386;
   public static int B = 2131493401;
   public static int C = 2131493873;
   public static int D = 2131493874;
   public static int E = 2131493875;
   public static int F = 2131493876;
   public static int G = 2131493916;
   public static int H = 2131493917;
   public static int I = 2131493932;
   public static int J = 2131493933;
   public static int K = 2131493934;
   public static int L = 2131493941;
   public static int M = 2131493942;
   public static int N = 2131493962;
   public static int O = 2131493963;
   public static int P = 2131493976;
   public static int Q = 2131494261;
}
