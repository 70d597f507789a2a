/*
 * Holds integer keyframes and builds a fresh IntegerValueAnimation over them on every
 * createAnimation call.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframesValue<Integer, Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerValueAnimation(keyframes);
  }
}
