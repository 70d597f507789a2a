/*
 * Holds one gradient as two parallel arrays: each stop's position and its packed RGB colour.
 */
package unnamed;

public class AnimatableGradientColor {
  public final float[] positions;
  public final int[] colors;

  public AnimatableGradientColor(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }
}
