/*
 * Measures how much the screen rectangles of two targets overlap. The values are computed once in
 * create and then read by HighlightAnalyzer.resolveOverlaps. Each ratio is the intersection area
 * as a percentage of one rectangle's area.
 */
package com.quatato.highlight;

import android.graphics.Rect;

import androidx.annotation.NonNull;

class OverlapPair {
  private HighlightTarget first;
  private float overlapRatioA;
  private HighlightTarget second;
  private float overlapRatioB;
  private int intersectionArea;
  private boolean overlapping = false;

  private OverlapPair(HighlightTarget a, HighlightTarget b) {
    this.first = a;
    this.second = b;
  }

  @NonNull
  static OverlapPair create(@NonNull HighlightTarget a, @NonNull HighlightTarget b) {
    OverlapPair pair = new OverlapPair(a, b);

    Rect rectA = a.getBoundsRect();
    Rect rectB = b.getBoundsRect();

    // A rectangle with zero width or height never overlaps and leaves both ratios at 0.
    if (rectA.isEmpty() || rectB.isEmpty()) {
      pair.overlapping = false;
      return pair;
    }

    final Rect rectIntersection = new Rect();
    // setIntersect returns false when the two rectangles do not intersect; rectangles whose edges
    // only touch do not count.
    final boolean overlapping = rectIntersection.setIntersect(rectA, rectB);
    if(!overlapping) {
      pair.overlapping = false;
      return pair;
    }

    pair.overlapping = true;

    // compute overlap area
    final int intersectionArea = rectIntersection.height() * rectIntersection.width();
    pair.intersectionArea = intersectionArea;

    // compute overlap ratio A
    float overlapRatioA = ((float)intersectionArea / (float)(rectA.height()*rectA.width())) * 100;
    // Example: A (0,0,100,100) and B (50,50,250,250) intersect in 50x50 = 2500, so ratio A is 25
    // and ratio B is 2500/40000*100 = 6.25. A rectangle lying wholly inside the other gives
    // exactly 100 for its own ratio.
    pair.overlapRatioA = overlapRatioA;

    // compute overlap ratio B
    float overlapRatioB = ((float)intersectionArea / (float)(rectB.height()*rectB.width())) * 100;
    pair.overlapRatioB = overlapRatioB;

    return pair;
  }

  HighlightTarget getFirst() {
    return first;
  }

  float getOverlapRatioA() {
    return overlapRatioA;
  }

  HighlightTarget getSecond() {
    return second;
  }

  float getOverlapRatioB() {
    return overlapRatioB;
  }

  boolean isOverlapping() {
    return overlapping;
  }
}
