/*
 * Wraps a candidate view with a mutable visible flag and screen bounds captured on first use. It
 * also reports how opaque the view's background is, as a percentage.
 */
package com.quatato.highlight;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class HighlightTarget {

  /**
   * Holds left, top, right and bottom on screen. The array is filled on the first updateBounds
   * call and never refreshed, so later moves of the view are not reflected.
   */
  private int[] bounds;
  private boolean visible = true;
  private View view;

  HighlightTarget(View view) {
    this.view = view;
  }

  @NonNull
  static List<HighlightTarget> fromViews(List<View> views) {
    List<HighlightTarget> list = new ArrayList<>();
    for (int i = 0; i < views.size(); ++i) {
      list.add(new HighlightTarget(views.get(i)));
    }
    return list;
  }

  /**
   * @return percentage of background view opacity
   */
  int getBackgroundAlpha() {
    int opacity = 0;
    final Drawable drawable = view.getBackground();
    if (drawable == null) {
      return opacity;
    }

    // Check if it is a ColorDrawable
    if (drawable instanceof ColorDrawable) {
      final int colorDrawableColor = ((ColorDrawable) drawable).getColor();
      if (colorDrawableColor == 0) {
        return opacity;
      }
      final int alpha = Color.alpha(colorDrawableColor);
      // Integer division truncates: alpha 232 gives 90, which is not above HighlightAnalyzer's
      // threshold, while alpha 233 gives 91 and counts as opaque.
      opacity = alpha * 100 / 255;
    } else {
      opacity = 100; // other backgrounds are treated as fully opaque
    }

    return opacity;
  }

  protected Rect getBoundsRect() {
    updateBounds();
    // Rect takes left, top, right and bottom, matching the array order.
    return new Rect(bounds[0], bounds[1], bounds[2], bounds[3]);
  }

  int[] updateBounds() {
    int[] location = new int[2];
    view.getLocationOnScreen(location);

    if (bounds == null) {
      bounds = new int[4];
      bounds[0] = location[0];
      bounds[1] = location[1];
      bounds[2] = location[0] + view.getWidth();
      bounds[3] = location[1] + view.getHeight();
    }

    return bounds;
  }

  public View getView() {
    return view;
  }

  boolean isVisible() {
    return visible;
  }

  void setVisible(boolean isVisible) {
    visible = isVisible;
  }
}
