/*
 * Immutable start and end value of one segment, plus the overall progress range, startProgress to
 * endProgress, that the segment covers.
 */
package unnamed;

public class Keyframe<T> {
  public final T startValue;
  public final T endValue;
  public final float startProgress;
  public final float endProgress;

  public Keyframe(T startValue, T endValue, float startProgress, float endProgress) {
    this.startValue = startValue;
    this.endValue = endValue;
    this.startProgress = startProgress;
    this.endProgress = endProgress;
  }
}
