/*
 * Implemented by content that takes over siblings, given an iterator over its group's list.
 */
package unnamed;

import java.util.ListIterator;

public interface ContentAbsorber {
  void absorbContent(ListIterator<Content> contentsIterator);
}
