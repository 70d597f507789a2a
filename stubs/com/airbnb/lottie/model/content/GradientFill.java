// Stand-in for the animation library's gradient fill model, whose own holds other value types: keeps what it is built with.
package com.airbnb.lottie.model.content;

import android.graphics.Path;

import unnamed.AnimatableGradientColor;
import unnamed.AnimatablePointValue;
import unnamed.IntegerKeyframeAnimation;

public class GradientFill {
  public final String name;
  public final GradientType gradientType;
  public final Path.FillType fillType;
  public final AnimatableGradientColor gradientColor;
  public final AnimatablePointValue startPoint;
  public final IntegerKeyframeAnimation opacity;
  /**
   * Where this stub keeps a second opacity, Lottie's own gradient fill keeps an end point, an
   * AnimatablePointValue.
   */
  public final IntegerKeyframeAnimation endOpacity;
  public final Object highlightLength;
  public final Object highlightAngle;
  public final boolean hidden;

  public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
      AnimatableGradientColor gradientColor, AnimatablePointValue startPoint,
      IntegerKeyframeAnimation opacity, IntegerKeyframeAnimation endOpacity,
      Object highlightLength, Object highlightAngle, boolean hidden) {
    this.name = name;
    this.gradientType = gradientType;
    this.fillType = fillType;
    this.gradientColor = gradientColor;
    this.startPoint = startPoint;
    this.opacity = opacity;
    this.endOpacity = endOpacity;
    this.highlightLength = highlightLength;
    this.highlightAngle = highlightAngle;
    this.hidden = hidden;
  }
}
