/*
 * Base for a parsed keyframe list; each subclass builds the KeyframeAnimation that plays its
 * keyframes.
 */
package unnamed;

import java.util.List;

public abstract class BaseKeyframesValue<K, A> {
  protected final List<Keyframe<K>> keyframes;

  public BaseKeyframesValue(List<Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  public abstract KeyframeAnimation<K, A> createAnimation();
}
