/*
 * Wraps one PointF, which the value parser reads from a two-number JSON array.
 */
package unnamed;

import android.graphics.PointF;

public class AnimatablePointValue {
  public final PointF point;

  public AnimatablePointValue(PointF point) {
    this.point = point;
  }
}
