/*
 * Holds a keyframe list and a current progress and turns them into a value through the subclass's
 * per-keyframe getValue.
 */
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation<K, A> {
  private final List<Keyframe<K>> keyframes;
  private float progress;

  public KeyframeAnimation(List<Keyframe<K>> keyframes) {
    this.keyframes = keyframes;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public A getValue() {
    // Picks the first keyframe whose end is at or past the progress, falling back to the last one;
    // the list must not be empty, or get(size - 1) throws.
    Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
    for (Keyframe<K> candidate : keyframes) {
      if (progress <= candidate.endProgress) {
        keyframe = candidate;
        break;
      }
    }
    // The local fraction is not clamped: progress 0.75 in a 0.5..1 keyframe gives 0.5, and
    // progress past the last end gives more than 1.
    return getValue(keyframe, (progress - keyframe.startProgress) / (keyframe.endProgress - keyframe.startProgress));
  }

  abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
