/*
 * Declares fifty-four public static int fields, named a to z, then A to Z, then a0 and b0, each
 * given a fixed literal when the class loads. The fields are not final, so they are not
 * compile-time constants: reads elsewhere fetch the current field value at run time, and any code
 * can reassign them.
 */
package com.ralterix.android.tools.netlib;

public final class R$drawable {
   /**
    * The literals rise strictly from each field to the next in declaration order, from a at the
    * lowest through b0 at the highest.
    */
   public static int a = 2131231190;
   public static int b = 2131231687;
   public static int c = 2131231688;
   public static int d = 2131231689;
   public static int e = 2131231690;
   public static int f = 2131231691;
   public static int g = 2131231692;
   public static int h = 2131231693;
   public static int i = 2131231749;
   public static int j = 2131231935;
   public static int k = 2131231936;
   public static int l = 2131231937;
   public static int m = 2131231938;
   public static int n = 2131231939;
   public static int o = 2131231940;
   public static int p = 2131231941;
   public static int q = 2131231942;
   public static int r = 2131231943;
   public static int s = 2131231944;
   public static int t = 2131231945;
   public static int u = 2131231946;
   public static int v = 2131231947;
   public static int w = 2131231948;
   public static int x = 2131231949;
   public static int y = 2131231950;
   public static int z = 2131231951;
   public static int A = 2131231971;
   public static int B = 2131231972;
   public static int C = 2131231973;
   public static int D = 2131231974;
   public static int E = 2131231975;
   public static int F = 2131231976;
   public static int G = 2131231977;
   public static int H = 2131231978;
   public static int I = 2131231979;
   public static int J = 2131231980;
   public static int K = 2131232184;
   public static int L = 2131232185;
   public static int M = 2131232186;
   public static int N = 2131232187;
   public static int O = 2131232344;
   public static int P = 2131232345;
   public static int Q = 2131232346;
   public static int R = 2131232347;
   public static int S = 2131232350;
   public static int T = 2131232351;
   public static int U = 2131232370;
   public static int V = 2131232377;
   public static int W = 2131232378;
   public static int X = 2131232379;
   public static int Y = 2131232432;
   public static int Z = 2131232433;
   /**
    * Names continue past Z with a0 and b0, and their values keep rising above Z's.
    */
   public static int a0 = 2131233001;
   public static int b0 = 2131233002;
}
