/*
 * Lets a piece of content receive the contents placed before and after it.
 */
package unnamed;

import java.util.List;

public interface Content {
  void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
