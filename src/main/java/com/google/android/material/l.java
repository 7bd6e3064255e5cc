/*
 * Holds only data: more than four hundred public static final int constants, every one between 0
 * and 71, then over a hundred public static final int arrays filled with large positive values.
 * There are no methods, no member reads another, and nothing changes after the class is
 * initialized, so no call order applies. The int constants are compile-time constants that the
 * compiler copies into each class naming them. The arrays are created once by the static
 * initializer and the same objects are shared by every reader.
 */
package com.google.android.material;

/**
 * Declared final with no constructor written, so the compiler supplies a public no-argument
 * constructor and nothing can extend the class. Every member is static, so an instance would carry
 * no state of its own; access goes through the class name, as in l.a or l.A0.
 */
public final class l {
   /**
    * Each int field here is static, final and set by a literal, which makes it a compile-time
    * constant. Every class that reads it gets the literal compiled in, so a changed value here
    * reaches already compiled callers only when they are recompiled. Reading one of these fields
    * also never triggers initialization of this class, unlike reading one of the array fields
    * below.
    */
   public static final int A0 = 19;
   public static final int A1 = 1;
   /**
    * A3 carries the same value as A0, 19. Equal values under different names are common in this
    * class. Two such names cannot both be case labels in one switch: case l.A0 together with case
    * l.A3 fails to compile as a duplicate label, because both resolve to 19.
    */
   public static final int A3 = 19;
   public static final int A6 = 16;
   public static final int A7 = 22;
   public static final int A8 = 30;
   public static final int A9 = 6;
   public static final int B0 = 20;
   public static final int B1 = 2;
   /**
    * B2 is 0, and so are B4, E3, E4, G, G2 and many more. A value read at run time therefore
    * cannot tell which of these names produced it; when the distinction matters, it has to be kept
    * by name in the source, not recovered from the number.
    */
   public static final int B2 = 0;
   public static final int B3 = 20;
   public static final int B4 = 0;
   public static final int B6 = 17;
   public static final int B7 = 23;
   public static final int B8 = 31;
   public static final int B9 = 7;
   public static final int C0 = 21;
   public static final int C1 = 3;
   public static final int C2 = 1;
   public static final int C3 = 21;
   public static final int C4 = 1;
   public static final int C6 = 18;
   public static final int C7 = 24;
   public static final int C8 = 32;
   public static final int D0 = 23;
   public static final int D1 = 4;
   public static final int D6 = 19;
   public static final int D7 = 25;
   public static final int D8 = 33;
   /**
    * A1 through F1 run from 1 to 6, while H1 restarts at 0, I1 is 1 and J1 is 2. So neither the
    * letter nor the digit in a name fixes its value; look each one up rather than deriving it from
    * a neighbour.
    */
   public static final int E1 = 5;
   public static final int E3 = 0;
   public static final int E4 = 0;
   public static final int E6 = 20;
   public static final int E7 = 26;
   public static final int E8 = 34;
   public static final int F1 = 6;
   public static final int F3 = 1;
   public static final int F4 = 1;
   public static final int F6 = 21;
   public static final int F8 = 35;
   /**
    * The single-letter names G through R hold 0 through 11 in step: G=0, H=1, and so on up to Q=10
    * and R=11. The lower-case single letters l through t also count from 0 (l=0 up to t=8), and w,
    * x, y count 0, 1, 2, so the same numbers recur under several names.
    */
   public static final int G = 0;
   public static final int G2 = 0;
   public static final int G3 = 2;
   public static final int G6 = 22;
   /**
    * G7 starts a separate count at 0 that climbs by one up to Q7=10, apart from the e7 run further
    * down that reaches 26 at E7.
    */
   public static final int G7 = 0;
   public static final int G8 = 36;
   public static final int H = 1;
   public static final int H0 = 3;
   public static final int H1 = 0;
   public static final int H2 = 1;
   public static final int H3 = 3;
   public static final int H6 = 23;
   public static final int H7 = 1;
   public static final int H8 = 37;
   public static final int I = 2;
   public static final int I1 = 1;
   public static final int I2 = 2;
   public static final int I4 = 0;
   public static final int I5 = 0;
   public static final int I7 = 2;
   public static final int I8 = 38;
   public static final int J = 3;
   public static final int J1 = 2;
   public static final int J3 = 1;
   public static final int J4 = 1;
   public static final int J7 = 3;
   public static final int J8 = 39;
   public static final int K = 4;
   public static final int K0 = 0;
   public static final int K3 = 2;
   public static final int K4 = 2;
   public static final int K5 = 0;
   public static final int K6 = 0;
   public static final int K7 = 4;
   public static final int K8 = 40;
   public static final int L = 5;
   public static final int L0 = 1;
   public static final int L1 = 0;
   public static final int L3 = 3;
   public static final int L5 = 1;
   public static final int L6 = 1;
   public static final int L7 = 5;
   public static final int L8 = 41;
   public static final int M = 6;
   public static final int M0 = 3;
   public static final int M1 = 1;
   public static final int M3 = 4;
   public static final int M4 = 0;
   public static final int M6 = 2;
   public static final int M7 = 6;
   public static final int M8 = 42;
   public static final int N = 7;
   public static final int N0 = 4;
   public static final int N3 = 6;
   public static final int N4 = 1;
   public static final int N6 = 3;
   public static final int N7 = 7;
   public static final int N8 = 43;
   public static final int O = 8;
   public static final int O0 = 5;
   public static final int O1 = 0;
   public static final int O3 = 7;
   public static final int O4 = 2;
   public static final int O6 = 4;
   public static final int O7 = 8;
   public static final int O8 = 44;
   public static final int P = 9;
   public static final int P0 = 6;
   public static final int P1 = 1;
   public static final int P3 = 8;
   public static final int P6 = 5;
   public static final int P7 = 9;
   public static final int P8 = 45;
   public static final int Q = 10;
   public static final int Q0 = 7;
   public static final int Q1 = 2;
   public static final int Q3 = 9;
   public static final int Q5 = 0;
   public static final int Q6 = 6;
   public static final int Q7 = 10;
   public static final int Q8 = 46;
   public static final int R = 11;
   public static final int R0 = 8;
   public static final int R4 = 0;
   public static final int R6 = 7;
   /**
    * After Q7=10 this count skips: R7 is 12 and S7 is 14, so 11 and 13 are left out of the G7 to
    * S7 group, although p7 and r7 hold them in the lower-case 7 run. Values within a group need
    * not be contiguous.
    */
   public static final int R7 = 12;
   public static final int R8 = 47;
   public static final int S0 = 9;
   public static final int S3 = 0;
   public static final int S4 = 1;
   public static final int S6 = 8;
   public static final int S7 = 14;
   public static final int S8 = 48;
   /**
    * T through Z restart the single-letter count at 1 rather than 0: T=1, U=2, V=3, W=4, X=5, Y=6
    * and Z=7.
    */
   public static final int T = 1;
   public static final int T0 = 10;
   public static final int T3 = 1;
   public static final int T4 = 2;
   public static final int T6 = 9;
   public static final int T8 = 49;
   public static final int U = 2;
   public static final int U0 = 11;
   public static final int U3 = 2;
   public static final int U4 = 3;
   public static final int U5 = 0;
   public static final int U7 = 0;
   public static final int U8 = 50;
   public static final int V = 3;
   public static final int V0 = 12;
   public static final int V3 = 3;
   public static final int V4 = 4;
   public static final int V5 = 1;
   public static final int V8 = 51;
   public static final int W = 4;
   public static final int W0 = 13;
   public static final int W3 = 4;
   public static final int W5 = 2;
   public static final int W7 = 0;
   public static final int W8 = 52;
   public static final int X = 5;
   public static final int X0 = 14;
   public static final int X3 = 5;
   public static final int X5 = 3;
   public static final int X7 = 1;
   public static final int X8 = 53;
   public static final int Y = 6;
   public static final int Y0 = 15;
   public static final int Y3 = 6;
   public static final int Y5 = 4;
   public static final int Y7 = 2;
   public static final int Y8 = 54;
   public static final int Z = 7;
   public static final int Z0 = 16;
   public static final int Z3 = 7;
   public static final int Z5 = 5;
   public static final int Z7 = 3;
   public static final int Z8 = 55;
   public static final int a0 = 8;
   public static final int a1 = 17;
   public static final int a4 = 8;
   public static final int a6 = 6;
   /**
    * The 8-suffixed names form one continuous count that crosses from lower to upper case. It
    * starts at a8=4 and climbs one per letter to z8=29. A8=30 then picks up and runs to Z8=55
    * (V8=51, for example). The lower-case 9-suffixed names continue from there at a9=56.
    */
   public static final int a8 = 4;
   public static final int a9 = 56;
   public static final int b1 = 18;
   public static final int b4 = 9;
   public static final int b6 = 7;
   public static final int b7 = 0;
   public static final int b8 = 5;
   public static final int b9 = 57;
   public static final int c1 = 19;
   public static final int c3 = 0;
   public static final int c6 = 8;
   public static final int c8 = 6;
   public static final int c9 = 58;
   public static final int d0 = 0;
   public static final int d1 = 20;
   public static final int d3 = 1;
   public static final int d4 = 0;
   public static final int d6 = 9;
   public static final int d8 = 7;
   public static final int d9 = 59;
   public static final int e0 = 1;
   public static final int e1 = 21;
   public static final int e3 = 2;
   public static final int e4 = 1;
   /**
    * e7 begins the longest unbroken 7-suffixed run: e7=0, f7=1, and so on one per letter through
    * z7=21, then on into the upper-case names with A7=22 up to E7=26.
    */
   public static final int e7 = 0;
   public static final int e8 = 8;
   /**
    * d9 is 59 but e9 is 62, so 60 and 61 are left out of this run. From e9 the count goes on by
    * one per letter to n9=71, the largest int constant in the class.
    */
   public static final int e9 = 62;
   public static final int f0 = 2;
   public static final int f1 = 22;
   public static final int f3 = 3;
   public static final int f4 = 2;
   public static final int f7 = 1;
   public static final int f8 = 9;
   public static final int f9 = 63;
   public static final int g1 = 23;
   public static final int g2 = 0;
   public static final int g3 = 4;
   public static final int g4 = 3;
   public static final int g5 = 0;
   public static final int g6 = 2;
   public static final int g7 = 2;
   public static final int g8 = 10;
   public static final int g9 = 64;
   public static final int h0 = 0;
   public static final int h1 = 24;
   public static final int h2 = 1;
   public static final int h3 = 5;
   public static final int h4 = 4;
   public static final int h5 = 1;
   public static final int h6 = 3;
   public static final int h7 = 3;
   public static final int h8 = 11;
   public static final int h9 = 65;
   public static final int i0 = 1;
   public static final int i1 = 25;
   public static final int i4 = 5;
   public static final int i5 = 2;
   public static final int i6 = 4;
   public static final int i7 = 4;
   public static final int i8 = 12;
   public static final int i9 = 66;
   public static final int j0 = 2;
   public static final int j1 = 26;
   public static final int j2 = 0;
   public static final int j3 = 0;
   public static final int j4 = 6;
   public static final int j5 = 3;
   public static final int j6 = 5;
   public static final int j7 = 5;
   public static final int j8 = 13;
   public static final int j9 = 67;
   public static final int k0 = 3;
   public static final int k1 = 27;
   public static final int k2 = 1;
   public static final int k3 = 1;
   public static final int k4 = 7;
   public static final int k5 = 4;
   public static final int k6 = 6;
   public static final int k7 = 6;
   public static final int k8 = 14;
   public static final int k9 = 68;
   public static final int l = 0;
   public static final int l0 = 4;
   public static final int l1 = 28;
   public static final int l2 = 2;
   public static final int l3 = 2;
   public static final int l4 = 11;
   public static final int l7 = 7;
   public static final int l8 = 15;
   public static final int l9 = 69;
   public static final int m = 1;
   public static final int m0 = 5;
   public static final int m1 = 29;
   public static final int m2 = 3;
   public static final int m3 = 3;
   public static final int m4 = 12;
   public static final int m5 = 0;
   public static final int m6 = 0;
   public static final int m7 = 8;
   public static final int m8 = 16;
   public static final int m9 = 70;
   public static final int n = 2;
   public static final int n0 = 6;
   public static final int n1 = 30;
   public static final int n2 = 4;
   public static final int n3 = 4;
   public static final int n5 = 1;
   public static final int n6 = 2;
   public static final int n7 = 9;
   public static final int n8 = 17;
   public static final int n9 = 71;
   public static final int o = 3;
   public static final int o0 = 7;
   public static final int o1 = 31;
   public static final int o2 = 5;
   public static final int o3 = 5;
   public static final int o4 = 0;
   public static final int o5 = 2;
   public static final int o6 = 3;
   public static final int o7 = 10;
   public static final int o8 = 18;
   public static final int p = 4;
   public static final int p0 = 8;
   public static final int p1 = 32;
   public static final int p2 = 6;
   public static final int p3 = 6;
   public static final int p4 = 1;
   public static final int p5 = 3;
   public static final int p6 = 4;
   public static final int p7 = 11;
   public static final int p8 = 19;
   /**
    * p9, q9 and r9 count 0, 1, 2. A separate run, u9=0 through z9=5, continues into A9=6 and B9=7
    * near the top of the class.
    */
   public static final int p9 = 0;
   public static final int q = 5;
   public static final int q0 = 9;
   public static final int q1 = 33;
   public static final int q2 = 7;
   public static final int q3 = 7;
   public static final int q4 = 2;
   public static final int q5 = 4;
   public static final int q6 = 6;
   public static final int q7 = 12;
   public static final int q8 = 20;
   public static final int q9 = 1;
   public static final int r = 6;
   public static final int r0 = 10;
   public static final int r1 = 34;
   public static final int r2 = 8;
   public static final int r3 = 8;
   public static final int r4 = 3;
   public static final int r5 = 5;
   public static final int r6 = 7;
   public static final int r7 = 13;
   public static final int r8 = 21;
   public static final int r9 = 2;
   public static final int s = 7;
   public static final int s0 = 11;
   public static final int s1 = 35;
   public static final int s2 = 9;
   public static final int s3 = 9;
   public static final int s4 = 4;
   public static final int s5 = 6;
   public static final int s6 = 8;
   public static final int s7 = 14;
   public static final int s8 = 22;
   public static final int t = 8;
   public static final int t0 = 12;
   public static final int t1 = 36;
   public static final int t2 = 10;
   public static final int t3 = 10;
   public static final int t4 = 6;
   public static final int t5 = 7;
   public static final int t6 = 9;
   public static final int t7 = 15;
   public static final int t8 = 23;
   public static final int u0 = 13;
   public static final int u1 = 37;
   public static final int u2 = 11;
   public static final int u3 = 11;
   public static final int u4 = 7;
   public static final int u5 = 8;
   public static final int u6 = 10;
   public static final int u7 = 16;
   public static final int u8 = 24;
   public static final int u9 = 0;
   public static final int v0 = 14;
   public static final int v1 = 39;
   public static final int v2 = 12;
   public static final int v3 = 12;
   public static final int v4 = 8;
   public static final int v5 = 9;
   public static final int v6 = 11;
   public static final int v7 = 17;
   public static final int v8 = 25;
   public static final int v9 = 1;
   public static final int w = 0;
   public static final int w0 = 15;
   public static final int w1 = 40;
   public static final int w2 = 15;
   public static final int w3 = 13;
   public static final int w4 = 9;
   public static final int w5 = 10;
   public static final int w6 = 12;
   public static final int w7 = 18;
   public static final int w8 = 26;
   public static final int w9 = 2;
   public static final int x = 1;
   public static final int x0 = 16;
   public static final int x1 = 41;
   public static final int x2 = 16;
   public static final int x3 = 14;
   public static final int x4 = 10;
   public static final int x5 = 11;
   public static final int x6 = 13;
   public static final int x7 = 19;
   public static final int x8 = 27;
   public static final int x9 = 3;
   public static final int y = 2;
   public static final int y0 = 17;
   public static final int y3 = 15;
   public static final int y5 = 12;
   public static final int y6 = 14;
   public static final int y7 = 20;
   public static final int y8 = 28;
   public static final int y9 = 4;
   public static final int z0 = 18;
   public static final int z1 = 0;
   public static final int z2 = 0;
   public static final int z3 = 16;
   public static final int z5 = 13;
   public static final int z6 = 15;
   public static final int z7 = 21;
   public static final int z8 = 29;
   public static final int z9 = 5;
   /**
    * The array fields are not compile-time constants. final fixes only the reference: the elements
    * stay assignable, and any element write would be seen by every reader of that same array. The
    * initializers run when the class is first initialized, for example on the first read of any
    * array field. a holds 29 values in ascending order, from 2130968667 up to 2130970008.
    */
   public static final int[] a = new int[]{2130968667, 2130968674, 2130968675, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968948, 2130968981, 2130968982, 2130969018, 2130969150, 2130969158, 2130969166, 2130969167, 2130969171, 2130969191, 2130969216, 2130969358, 2130969506, 2130969569, 2130969591, 2130969592, 2130969783, 2130969787, 2130969994, 2130970008};
   /**
    * b holds the single value 16842931, which is also the first element of W2, a2 and B5.
    */
   public static final int[] b = new int[]{16842931};
   public static final int[] c = new int[]{16843071};
   /**
    * d has length zero, so any index into it, even d[0], throws ArrayIndexOutOfBoundsException,
    * and a loop over it runs no times. z further down is also empty but is a distinct array
    * object, so d == z is false while java.util.Arrays.equals(d, z) is true.
    */
   public static final int[] d = new int[]{};
   public static final int[] e = new int[]{2130968667, 2130968674, 2130968835, 2130969150, 2130969787, 2130970008};
   public static final int[] f = new int[]{2130969052, 2130969197};
   public static final int[] g = new int[]{16842994, 2130968736, 2130968739, 2130969346, 2130969347, 2130969501, 2130969695, 2130969713};
   /**
    * h holds exactly the same six values as W6, but the two initializers create separate arrays,
    * so a write to an element of one does not show up in the other.
    */
   public static final int[] h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static final int[] i = new int[]{16842960, 16843161};
   /**
    * 16843161 appears in i, in j, and alone in X6, so these three arrays overlap in that one
    * value.
    */
   public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};
   public static final int[] k = new int[]{16842964, 16843919, 16844096, 2130969018, 2130969053, 2130969335, 2130969336, 2130969337, 2130969773};
   public static final int[] u = new int[]{2130969764, 2130969765, 2130969769, 2130969770};
   public static final int[] v = new int[]{2130969330, 2130969331, 2130969332};
   public static final int[] z = new int[]{};
   /**
    * A and B each hold one value below 17 million followed by three above 2.13 billion. In both,
    * the smaller value comes first, so the elements ascend.
    */
   public static final int[] A = new int[]{16843033, 2130969752, 2130969991, 2130969992};
   public static final int[] B = new int[]{16843074, 2130969986, 2130969987, 2130969988};
   public static final int[] C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   public static final int[] D = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968997, 2130968998, 2130968999, 2130969000, 2130969002, 2130969003, 2130969004, 2130969005, 2130969022, 2130969088, 2130969126, 2130969135, 2130969245, 2130969339, 2130969839, 2130969895};
   /**
    * E is long: two values below 17 million, then an ascending run from 2130968584 to 2130970101
    * with many gaps. Array elements are not constant expressions, so none of these values can
    * serve as a case label the way the int fields above can.
    */
   public static final int[] E = new int[]{16842839, 16842926, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968621, 2130968627, 2130968628, 2130968629, 2130968630, 2130968658, 2130968708, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968741, 2130968742, 2130968776, 2130968787, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968874, 2130968876, 2130968887, 2130968918, 2130968972, 2130968977, 2130968978, 2130968987, 2130968992, 2130969009, 2130969010, 2130969014, 2130969015, 2130969017, 2130969166, 2130969185, 2130969342, 2130969343, 2130969344, 2130969345, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969536, 2130969537, 2130969538, 2130969568, 2130969570, 2130969599, 2130969601, 2130969602, 2130969603, 2130969637, 2130969642, 2130969644, 2130969645, 2130969740, 2130969741, 2130969801, 2130969862, 2130969864, 2130969865, 2130969866, 2130969868, 2130969869, 2130969870, 2130969871, 2130969882, 2130969883, 2130970011, 2130970012, 2130970014, 2130970015, 2130970077, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100, 2130970101};
   public static final int[] F = new int[]{2130968668, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130969168, 2130969169, 2130969416, 2130969514, 2130970075, 2130970076};
   public static final int[] S = new int[]{16843065, 2130969155, 2130969192, 2130969444, 2130969684, 2130969686, 2130970024, 2130970027, 2130970032};
   public static final int[] b0 = new int[]{2130968625, 2130968676, 2130969018, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969159, 2130969427, 2130969505, 2130969528, 2130969530, 2130969531, 2130969613};
   public static final int[] c0 = new int[]{16843072, 2130968891, 2130969210};
   /**
    * g0 contains all seven values of O2 (2130969365 through 2130969367, then 2130969528,
    * 2130969530, 2130969531 and 2130969534), as well as D4's pair 2130969650 and 2130969658.
    */
   public static final int[] g0 = new int[]{16843039, 16843040, 16843840, 2130968676, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969143, 2130969365, 2130969366, 2130969367, 2130969528, 2130969530, 2130969531, 2130969534, 2130969650, 2130969658, 2130969683};
   public static final int[] E0 = new int[]{2130968636};
   public static final int[] F0 = new int[]{2130969598, 2130969681};
   public static final int[] G0 = new int[]{16843071, 16843072, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968909, 2130968910, 2130968912, 2130968913, 2130968915};
   public static final int[] I0 = new int[]{16843016, 2130968773, 2130968774, 2130968775};
   public static final int[] J0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968779, 2130968780, 2130968784, 2130968785, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130969037, 2130969156, 2130969172, 2130969177, 2130969618, 2130969650, 2130969658, 2130969691, 2130969885, 2130969900};
   public static final int[] y1 = new int[]{2130968778, 2130968799, 2130968800, 2130968801, 2130969647, 2130969714, 2130969716};
   public static final int[] G1 = new int[]{2130969193, 2130969195, 2130969196};
   public static final int[] K1 = new int[]{2130968824, 2130968827};
   public static final int[] N1 = new int[]{2130968825, 2130969396, 2130969648};
   public static final int[] R1 = new int[]{2130968839, 2130968840, 2130968841, 2130968916, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969070, 2130969137, 2130969420, 2130969626, 2130969628, 2130969774, 2130969994, 2130969996, 2130969997, 2130970004, 2130970007, 2130970010};
   public static final int[] S1 = new int[]{2130969260, 2130969261};
   public static final int[] T1 = new int[]{16843173, 16843551, 16844359, 2130968637, 2130969241};
   public static final int[] U1 = new int[]{16843015, 2130968733, 2130968743, 2130968744};
   /**
    * V1, W1, Y1 and U2 share a long block of values running from 2130969262 to 2130969323, but
    * each array keeps its own copy, so editing one leaves the others unchanged. They still differ
    * in places: Y1 adds 16843189 and 16843190 and omits 2130969280 and 2130969303, both of which
    * V1 has.
    */
   public static final int[] V1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968646, 2130968689, 2130968690, 2130968691, 2130968771, 2130968898, 2130968899, 2130968996, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969146, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969334, 2130969495, 2130969496, 2130969544, 2130969552, 2130969561, 2130969593, 2130969594, 2130969595, 2130970035, 2130970037, 2130970039, 2130970082};
   public static final int[] W1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968689, 2130968690, 2130968691, 2130968771, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968895, 2130968898, 2130968899, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969146, 2130969253, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969328, 2130969334};
   public static final int[] X1 = new int[]{2130968901, 2130969557};
   public static final int[] Y1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968646, 2130968689, 2130968690, 2130968691, 2130968771, 2130968894, 2130968898, 2130968899, 2130968970, 2130968996, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969146, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969334, 2130969495, 2130969496, 2130969544, 2130969552, 2130969561, 2130969595, 2130970037, 2130970039};
   public static final int[] Z1 = new int[]{2130969240, 2130969772};
   public static final int[] a2 = new int[]{16842931, 2130969257, 2130969258, 2130969259, 2130969308, 2130969321, 2130969322};
   public static final int[] b2 = new int[]{2130968656, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968949, 2130968950, 2130968951, 2130969440};
   public static final int[] c2 = new int[]{2130968653, 2130968654, 2130968685, 2130968847, 2130969001, 2130969142, 2130969739, 2130969965};
   /**
    * d2 holds only 2130969018, a value that also appears in a, k, b0, e2, i2, i3, l5, B5, J6 and
    * R5.
    */
   public static final int[] d2 = new int[]{2130969018};
   public static final int[] e2 = new int[]{2130968838, 2130969018, 2130969063, 2130969064, 2130969156, 2130969691, 2130969705};
   public static final int[] f2 = new int[]{2130968692, 2130968693};
   public static final int[] i2 = new int[]{16842766, 2130968676, 2130968677, 2130968707, 2130969018, 2130969037, 2130969078, 2130969079, 2130969156, 2130969170, 2130969418, 2130969586, 2130969618, 2130969650, 2130969658, 2130969691, 2130970066};
   /**
    * y2 holds only 2130968692, which is the first of the two values in f2.
    */
   public static final int[] y2 = new int[]{2130968692};
   public static final int[] A2 = new int[]{2130969227, 2130969340};
   public static final int[] D2 = new int[]{2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133};
   public static final int[] E2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969125, 2130969134, 2130969135, 2130969136, 2130970044};
   public static final int[] F2 = new int[]{16843017, 16843264, 2130969139};
   /**
    * K2 is J2 with its middle value, 16842960, removed. Both start with 16842755 and end with
    * 16842961.
    */
   public static final int[] J2 = new int[]{16842755, 16842960, 16842961};
   public static final int[] K2 = new int[]{16842755, 16842961};
   public static final int[] L2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] M2 = new int[]{16843173, 16844052};
   public static final int[] N2 = new int[]{2130968639, 2130968704, 2130968726, 2130968917, 2130968939, 2130969186, 2130969187, 2130969188, 2130969189, 2130969526, 2130969620, 2130969621, 2130969623, 2130970084};
   public static final int[] O2 = new int[]{2130969365, 2130969366, 2130969367, 2130969528, 2130969530, 2130969531, 2130969534};
   public static final int[] P2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968941, 2130969141, 2130969495, 2130969497, 2130970035, 2130970037, 2130970039};
   /**
    * Q2 and S2 each hold 21 values, and their first 16 match. They differ only in the last five:
    * 2130970086 through 2130970090 in Q2, and 2130970085 through 2130970089 in S2.
    */
   public static final int[] Q2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968941, 2130969141, 2130969495, 2130969497, 2130970037, 2130970039, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090};
   public static final int[] R2 = new int[]{2130968941, 2130968996, 2130969141, 2130969238, 2130969497, 2130969544, 2130969546, 2130969547, 2130969548, 2130969549, 2130969717, 2130970037};
   public static final int[] S2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968941, 2130969141, 2130969495, 2130969497, 2130970037, 2130970039, 2130970085, 2130970086, 2130970087, 2130970088, 2130970089};
   public static final int[] T2 = new int[]{2130969141, 2130969497, 2130969498, 2130969499, 2130969516, 2130969518, 2130969519, 2130970041, 2130970042, 2130970043, 2130970079, 2130970080, 2130970081};
   public static final int[] U2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968689, 2130968690, 2130968691, 2130968771, 2130968898, 2130968899, 2130969146, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969334, 2130969417, 2130969424, 2130969443, 2130969447};
   public static final int[] V2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968982, 2130968990, 2130969425, 2130969690};
   public static final int[] W2 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] X2 = new int[]{2130969190, 2130969194};
   public static final int[] Y2 = new int[]{16843436, 16843437};
   public static final int[] Z2 = new int[]{2130968669, 2130968670, 2130968671, 2130968672};
   public static final int[] a3 = new int[]{2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373};
   public static final int[] b3 = new int[]{16843296, 16843916, 2130969709, 2130969710, 2130969711, 2130969712};
   public static final int[] i3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968676, 2130968677, 2130968927, 2130969018, 2130969171, 2130969173, 2130969174, 2130969175, 2130969178, 2130969179, 2130969618, 2130969650, 2130969658, 2130969775, 2130969776, 2130970009};
   public static final int[] D3 = new int[]{16842766, 2130968777, 2130969647, 2130969716};
   /**
    * The largest element in the class is 2130970104, the last value of I3. That is 16,513,543
    * below Integer.MAX_VALUE (2147483647), so every value here fits in a signed int, but adding
    * that much or more to it in int arithmetic would wrap to a negative number.
    */
   public static final int[] I3 = new int[]{16843277, 2130968954, 2130968955, 2130968956, 2130968957, 2130969512, 2130969600, 2130970102, 2130970103, 2130970104};
   public static final int[] R3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969208, 2130969220, 2130969221, 2130969228, 2130969229, 2130969233};
   public static final int[] c4 = new int[]{16843237, 2130968755, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130969618, 2130969650, 2130969658, 2130969766, 2130969775, 2130969776};
   public static final int[] n4 = new int[]{16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968743, 2130968770, 2130968786, 2130969041, 2130969048, 2130970068};
   public static final int[] y4 = new int[]{2130969767, 2130969768};
   public static final int[] z4 = new int[]{2130968983, 2130968988, 2130968989, 2130968991, 2130969246};
   /**
    * A4 pairs 2130968743 with 2130970068, the single value of a7; n4 contains both of them.
    */
   public static final int[] A4 = new int[]{2130968743, 2130970068};
   /**
    * D4's two values, 2130969650 and 2130969658, recur together in g0, J0, i2, i3, c4, B5, e6, f6,
    * J6 and V7.
    */
   public static final int[] D4 = new int[]{2130969650, 2130969658};
   public static final int[] G4 = new int[]{2130969970, 2130969971, 2130969972, 2130970028, 2130970029, 2130970030};
   /**
    * H4 and L4 hold three values each and differ only in the first: 16843958 in H4 and 16842804 in
    * L4. Both end with 16844159 and 2130969339.
    */
   public static final int[] H4 = new int[]{16843958, 16844159, 2130969339};
   public static final int[] L4 = new int[]{16842804, 16844159, 2130969339};
   public static final int[] P4 = new int[]{2130968826, 2130969239};
   public static final int[] Q4 = new int[]{2130969359, 2130969361, 2130969505, 2130969784, 2130969995};
   public static final int[] W4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static final int[] X4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968597, 2130968617, 2130968619, 2130968638, 2130968902, 2130969178, 2130969179, 2130969515, 2130969685, 2130970017};
   public static final int[] Y4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969585, 2130969777};
   /**
    * Z4 is six consecutive values, 2130969449 through 2130969454, so its last element equals its
    * first plus 5.
    */
   public static final int[] Z4 = new int[]{2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454};
   public static final int[] a5 = new int[]{2130968643, 2130968646, 2130968996, 2130969494, 2130969496, 2130969544, 2130969593, 2130969594, 2130969595, 2130970037};
   public static final int[] b5 = new int[]{2130969517, 2130969520};
   public static final int[] c5 = new int[]{2130968650, 2130968940, 2130969253, 2130969455, 2130969495, 2130969692};
   public static final int[] d5 = new int[]{2130968959, 2130969254};
   public static final int[] e5 = new int[]{2130969836, 2130969837, 2130969838};
   public static final int[] f5 = new int[]{16843093, 16843097, 16843173, 2130969364, 2130969650};
   public static final int[] l5 = new int[]{2130968676, 2130969018, 2130969206, 2130969207, 2130969212, 2130969213, 2130969217, 2130969218, 2130969219, 2130969231, 2130969232, 2130969233, 2130969244, 2130969426};
   public static final int[] A5 = new int[]{2130969149, 2130969215, 2130969428, 2130969528, 2130969534};
   public static final int[] B5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968710, 2130968988, 2130968989, 2130969007, 2130969018, 2130969149, 2130969207, 2130969209, 2130969211, 2130969212, 2130969213, 2130969214, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969230, 2130969233, 2130969234, 2130969426, 2130969650, 2130969658, 2130969778, 2130969779, 2130969780, 2130969781, 2130970018};
   public static final int[] C5 = new int[]{2130968823, 2130969834};
   public static final int[] D5 = new int[]{2130968657, 2130968993, 2130968994, 2130968995, 2130969338, 2130969413, 2130969423, 2130969500, 2130969510, 2130969522, 2130969619, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130970019, 2130970020, 2130970021};
   public static final int[] E5 = new int[]{16843126, 16843465, 2130969525};
   public static final int[] F5 = new int[]{2130969763};
   public static final int[] G5 = new int[]{16842972, 16843551, 2130969296, 2130969495, 2130970082};
   /**
    * H5's lone value, 2130969396, is also the middle element of N1.
    */
   public static final int[] H5 = new int[]{2130969396};
   public static final int[] J5 = new int[]{2130969445, 2130970074};
   public static final int[] M5 = new int[]{2130969527, 2130969533};
   public static final int[] N5 = new int[]{16842948, 16842987, 16842993, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969255, 2130969617, 2130969722, 2130969753};
   public static final int[] O5 = new int[]{2130969199};
   public static final int[] P5 = new int[]{2130968699};
   public static final int[] R5 = new int[]{16842804, 16843087, 16843088, 2130968960, 2130968963, 2130969018, 2130969138, 2130969157, 2130969505, 2130969775, 2130969776, 2130969993};
   public static final int[] S5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968644, 2130968645, 2130968659, 2130968828, 2130968890, 2130968962, 2130969144, 2130969149, 2130969157, 2130969180, 2130969252, 2130969596, 2130969597, 2130969634, 2130969635, 2130969636, 2130969782, 2130969791, 2130970067, 2130970083};
   /**
    * T5 spans 2130968922 to 2130968932, which is 11 possible values, but it leaves out 2130968927,
    * giving 10 elements. So element i is not simply first + i: T5[5] is 2130968928, not
    * 2130968927.
    */
   public static final int[] T5 = new int[]{2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932};
   public static final int[] e6 = new int[]{2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130969650, 2130969658, 2130969775, 2130969776};
   public static final int[] f6 = new int[]{16843039, 16843040, 16843840, 2130968676, 2130968694, 2130968921, 2130969650, 2130969658};
   public static final int[] l6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968862, 2130969147, 2130969148, 2130969242, 2130969243, 2130969446, 2130969966, 2130969969, 2130969975, 2130969976, 2130969977, 2130969981, 2130969982, 2130969983, 2130969989, 2130970024, 2130970025, 2130970026, 2130970031};
   public static final int[] I6 = new int[]{2130969719, 2130969720, 2130969721};
   public static final int[] J6 = new int[]{16843039, 2130968618, 2130968647, 2130968673, 2130968676, 2130968677, 2130969018, 2130969414, 2130969650, 2130969658};
   public static final int[] U6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969569};
   public static final int[] V6 = new int[]{16842960, 2130968900};
   /**
    * W6 and h are separate objects with equal contents. An identity check or an IdentityHashMap
    * treats them as different, while Arrays.equals and Arrays.hashCode treat them as the same.
    */
   public static final int[] W6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static final int[] X6 = new int[]{16843161};
   public static final int[] Y6 = new int[]{2130968964};
   public static final int[] Z6 = new int[]{16843044, 16843045, 16843074, 2130969694, 2130969746, 2130969797, 2130969798, 2130969802, 2130969978, 2130969979, 2130969980, 2130970023, 2130970033, 2130970034};
   public static final int[] a7 = new int[]{2130970068};
   public static final int[] c7 = new int[]{16842754, 16842994, 16843087};
   /**
    * d7 holds 27 ascending values between 2130969805 and 2130969833. The span has 29 numbers;
    * 2130969827 and 2130969830 are the two left out, which gives 29 minus 2 = 27.
    */
   public static final int[] d7 = new int[]{2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969828, 2130969829, 2130969831, 2130969832, 2130969833};
   public static final int[] F7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969126, 2130969135, 2130969839, 2130969895};
   public static final int[] T7 = new int[]{2130969890};
   /**
    * V7 begins with seven values below 17 million, then switches to the range above 2.13 billion.
    * Its elements ascend throughout, so every smaller value comes before every larger one.
    */
   public static final int[] V7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969049, 2130969050, 2130969054, 2130969151, 2130969152, 2130969153, 2130969154, 2130969162, 2130969163, 2130969164, 2130969165, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969554, 2130969555, 2130969556, 2130969582, 2130969583, 2130969584, 2130969650, 2130969658, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969788, 2130969789, 2130969790};
   public static final int[] o9 = new int[]{16842804, 2130969035, 2130969036};
   public static final int[] s9 = new int[]{16842927, 16843072, 2130968734, 2130968836, 2130968837, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130969358, 2130969360, 2130969415, 2130969426, 2130969503, 2130969504, 2130969569, 2130969783, 2130969785, 2130969786, 2130969994, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970005, 2130970006};
   public static final int[] t9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968676};
   /**
    * Every value in C9 also appears in P2. C9 is P2's run from 16843552 to 16843840 followed by
    * 2130970035.
    */
   public static final int[] C9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970035};
   public static final int[] D9 = new int[]{16842960, 2130968665, 2130968896, 2130968897, 2130969012, 2130969254, 2130969492, 2130969544, 2130969754, 2130970036, 2130970038};
   public static final int[] E9 = new int[]{2130968900, 2130969609, 2130969610, 2130969611, 2130969612};
   public static final int[] F9 = new int[]{16842752, 16842970, 2130969529, 2130969532, 2130969964};
   public static final int[] G9 = new int[]{16842964, 2130968676, 2130968677};
   public static final int[] H9 = new int[]{16842948};
   /**
    * I9, the last array, holds three values below 17 million: 16842960, 16842994 and 16842995.
    * 16842960 also appears in i, V1, Y1, J2, W4, X4, V6 and D9, among others.
    */
   public static final int[] I9 = new int[]{16842960, 16842994, 16842995};
}
