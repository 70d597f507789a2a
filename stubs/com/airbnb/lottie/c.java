// Stand-in for the animation library's settings: only its debug switch, off.
package com.airbnb.lottie;

public class c {
  public static boolean a;
}
