/*
 * Tests merge contents inside ContentGroup: absorbing earlier siblings, intersecting and adding
 * their paths, honouring nested group matrices, and yielding an empty path when hidden.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.model.content.MergePaths.MergePathsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergePathsContentTest {
  /**
   * Builds a square from (left, left) to (right, right) as a fresh Path on each call, and ignores
   * its neighbours. Example reuses this helper.
   */
  static PathContent rect(float left, float right) {
    return new PathContent() {
      @Override public Path getPath() {
        Path path = new Path();
        path.addRect(left, left, right, right, Path.Direction.CW);
        return path;
      }

      @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
      }
    };
  }

  private static RectF bounds(Path path) {
    RectF bounds = new RectF();
    path.computeBounds(bounds, true);
    return bounds;
  }

  private static ContentGroup group(Matrix matrix, Content... contents) {
    // Copies the contents into an ArrayList so the merge can remove the contents it absorbs.
    return new ContentGroup(new ArrayList<>(Arrays.asList(contents)), matrix);
  }

  @Test
  public void intersectGivesTheOverlapOfTheAbsorbedPaths() {
    MergePathsContent merge = new MergePathsContent(new MergePaths("m", MergePathsMode.INTERSECT, false));
    ContentGroup group = group(new Matrix(), rect(0, 10), rect(5, 15), merge);
    // After absorbing both squares, only the merge remains as a path child; squares 0..10 and
    // 5..15 overlap in (5, 5, 10, 10).
    assertEquals(1, group.getPathList().size());
    assertEquals(new RectF(5, 5, 10, 10), bounds(group.getPath()));
  }

  @Test
  public void nestedGroupsAreMovedByTheirMatrixAndHiddenMergesAreEmpty() {
    Matrix shift = new Matrix();
    shift.setTranslate(20, 0);
    MergePathsContent add = new MergePathsContent(new MergePaths("m", MergePathsMode.ADD, false));
    // The inner group shifts its square by 20, to x 20..30; added to the unshifted square, the
    // bounds become (0, 0, 30, 10).
    group(new Matrix(), group(shift, rect(0, 10)), rect(0, 10), add);
    assertEquals(new RectF(0, 0, 30, 10), bounds(add.getPath()));

    MergePathsContent hidden = new MergePathsContent(new MergePaths("m", MergePathsMode.MERGE, true));
    group(new Matrix(), rect(0, 10), hidden);
    assertTrue(hidden.getPath().isEmpty());
  }
}
