// Stand-in for the animation library's composition: the parsers take it and read nothing from it.
package com.airbnb.lottie;

public class d {
}
