/*
 * Groups child contents under one matrix and combines their paths into a single Path. On
 * construction each absorbing child gets a list iterator positioned at the end of the live list,
 * so it can walk back and remove siblings. getPath then merges whatever path children remain.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup implements PathContent {
  private final Path path = new Path();
  private final List<Content> contents;
  private final Matrix matrix;

  public ContentGroup(List<Content> contents, Matrix matrix) {
    this.contents = contents;
    this.matrix = matrix;
    // Iterates a copy because absorbers remove from contents through the iterator, and walking the
    // live list would throw ConcurrentModificationException.
    for (Content content : new ArrayList<>(contents)) {
      if (content instanceof ContentAbsorber) {
        ((ContentAbsorber) content).absorbContent(contents.listIterator(contents.size()));
      }
    }
  }

  public List<PathContent> getPathList() {
    List<PathContent> paths = new ArrayList<>();
    for (Content content : contents) {
      if (content instanceof PathContent) {
        paths.add((PathContent) content);
      }
    }
    return paths;
  }

  public Matrix getTransformationMatrix() {
    return matrix;
  }

  @Override
  public Path getPath() {
    // The same Path is reset and refilled on every call, so a caller holding an earlier result
    // sees it change.
    path.reset();
    for (PathContent content : getPathList()) {
      path.addPath(content.getPath(), matrix);
    }
    return path;
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (Content content : contents) {
      content.setContents(contentsBefore, contentsAfter);
    }
  }
}
