/*
 * Merges the paths of the path contents that come before it into one Path. The mode decides
 * whether the paths are simply concatenated or combined with a Path.Op boolean operation.
 * absorbContent must run first: it moves those preceding contents into this object and removes
 * them from the shared list. getPath then rebuilds the result on every call, reusing the same
 * three Path fields. Construction fails below KitKat.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, ContentAbsorber {
  private final Path firstPath = new Path();
  private final Path otherPaths = new Path();
  private final Path resultPath = new Path();

  private final String name;
  private final MergePaths mergePaths;
  private final List<PathContent> contents = new ArrayList<>();

  public MergePathsContent(MergePaths mergePaths) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    this.name = mergePaths.getName();
    this.mergePaths = mergePaths;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contents.size(); i++) {
      contents.get(i).setContents(contentsBefore, contentsAfter);
    }
  }

  @Override
  public void absorbContent(ListIterator<Content> contentsIterator) {
    // The empty loop rewinds the iterator until it has stepped back past this element itself.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
      ;
    }
    // Contents are collected walking backwards, so index 0 holds the item that immediately
    // precedes this one. Non-path contents stay in the list.
    while (contentsIterator.hasPrevious()) {
      Content content = contentsIterator.previous();
      if (content instanceof PathContent) {
        contents.add((PathContent) content);
        contentsIterator.remove();
      }
    }
  }

  @Override
  public Path getPath() {
    // The reset happens before the hidden check so that a hidden merge returns an empty path and
    // not a stale result.
    resultPath.reset();
    if (mergePaths.isHidden()) {
      return resultPath;
    }

    // There is no default branch, so any mode not listed leaves the result empty.
    switch (mergePaths.getMode()) {
      case MERGE:
        addAllPaths();
        break;
      case ADD:
        applyPathOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        // Path.op with REVERSE_DIFFERENCE yields the second path minus the first, which here means
        // the later contents minus contents.get(0).
        applyPathOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyPathOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        applyPathOp(Path.Op.XOR);
    }

    return resultPath;
  }

  private void addAllPaths() {
    for (int i = 0; i < contents.size(); i++) {
      resultPath.addPath(contents.get(i).getPath());
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void applyPathOp(Path.Op op) {
    otherPaths.reset();
    firstPath.reset();

    // All contents except index 0 are added in descending index order. A group's child paths are
    // first transformed by the group's matrix.
    for (int i = contents.size() - 1; i >= 1; i--) {
      PathContent content = contents.get(i);
      if (content instanceof ContentGroup) {
        ContentGroup pathGroup = (ContentGroup) content;
        List<PathContent> paths = pathGroup.getPathList();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          path.transform(pathGroup.getTransformationMatrix());
          otherPaths.addPath(path);
        }
      } else {
        otherPaths.addPath(content.getPath());
      }
    }

    // The Path.Op modes require at least one absorbed path content, because get(0) throws on an
    // empty list.
    PathContent content = contents.get(0);
    if (content instanceof ContentGroup) {
      ContentGroup pathGroup = (ContentGroup) content;
      List<PathContent> paths = pathGroup.getPathList();
      for (int i = 0; i < paths.size(); i++) {
        Path path = paths.get(i).getPath();
        path.transform(pathGroup.getTransformationMatrix());
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(content.getPath());
    }

    resultPath.op(firstPath, otherPaths, op);
  }

}
