// Stand-in for the animation library's merge paths model: name, mode and hidden flag.
package com.airbnb.lottie.model.content;

public class MergePaths {
  public enum MergePathsMode {
    MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS
  }

  private final String name;
  private final MergePathsMode mode;
  private final boolean hidden;

  public MergePaths(String name, MergePathsMode mode, boolean hidden) {
    this.name = name;
    this.mode = mode;
    this.hidden = hidden;
  }

  public MergePathsMode b() {
    return mode;
  }

  public String c() {
    return name;
  }

  public boolean d() {
    return hidden;
  }
}
