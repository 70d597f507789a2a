/*
 * Interpolates linearly and rounds, so start 100 and end 50 at keyframe progress 0.5 give 75.
 */
package unnamed;

import java.util.List;

public class IntegerValueAnimation extends KeyframeAnimation<Integer, Integer> {
  public IntegerValueAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return Math.round(keyframe.startValue + (keyframe.endValue - keyframe.startValue) * keyframeProgress);
  }
}
