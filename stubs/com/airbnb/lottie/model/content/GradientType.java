// Stand-in for the animation library's gradient types.
package com.airbnb.lottie.model.content;

public enum GradientType {
  LINEAR, RADIAL
}
