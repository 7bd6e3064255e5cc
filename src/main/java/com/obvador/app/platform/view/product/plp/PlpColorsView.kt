/*
 * Shows colour swatches and a more-colours indicator, choosing which ones appear from a settings
 * flag and three boolean properties. Each property setter recomputes visibility at once, so
 * callers can set them in any order.
 */
package com.obvador.app.platform.view.product.plp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.obvador.app.platform.databinding.setVisible
import com.obvador.app.platform.presentation.product.plp.model.ColorSwatchesSelection
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.app.platform.view.product.colorSwatch.ColorSwatchesFixed
import com.obvador.plp.PlpBooleans
import com.obvador.plp.PlpIds
import com.obvador.plp.PlpLayouts

/**
 * A [LinearLayout] displaying colour swatches and an indicator of more colours.
 */

class PlpColorsView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  private val useColorSwatches =
      AppSettingsHolder.default.getBoolean(context, PlpBooleans.USE_COLOR_SWATCHES)

  init {
    orientation = VERTICAL

    LayoutInflater.from(context).inflate(PlpLayouts.PLP_COLORS_VIEW, this, true)
  }

  /**
   * Must stay after init: Kotlin runs initializers in declaration order, so these lookups happen
   * after inflation. Placed above init, they would find nothing and stay null.
   */
  private val moreColorsIndicator = findViewById<View?>(PlpIds.MORE_COLORS_INDICATOR)
  private val colorSwatches = findViewById<ColorSwatchesFixed?>(PlpIds.COLOR_SWATCHES)
  var colorObservable = colorSwatches?.colorObservable

  var hasColorSwatches: Boolean = false
    set(value) {
      field = value
      updateVisibility()
    }

  var hasMoreColors: Boolean = false
    set(value) {
      field = value
      updateVisibility()
    }

  var hasMoreThanMaxNumberOfColors: Boolean = false
    set(value) {
      field = value
      updateVisibility()
    }

  private fun updateVisibility() {
    // With swatches enabled, the indicator follows hasMoreThanMaxNumberOfColors. Without them, the
    // swatches are hidden and the indicator follows hasMoreColors instead, so hasColorSwatches has
    // no effect.
    if (useColorSwatches) {
      colorSwatches?.apply { setVisible(hasColorSwatches) }
      moreColorsIndicator?.apply { setVisible(hasMoreThanMaxNumberOfColors) }
    } else {
      colorSwatches?.apply { visibility = GONE }
      moreColorsIndicator?.apply { setVisible(hasMoreColors) }
    }
  }

  fun setColorSwatchesSelection(selection: ColorSwatchesSelection) {
    colorSwatches?.setColorSwatchesSelection(selection)
  }
}
