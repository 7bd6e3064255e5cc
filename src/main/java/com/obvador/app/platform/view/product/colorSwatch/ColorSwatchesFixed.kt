/*
 * Rebuilds the swatch row each time a selection is set and turns taps into a stream of colours.
 * Each swatch is a plain square filled from its colour's hex code. The swatch whose product id
 * matches the selected id is drawn opaque, and the others are drawn at half alpha.
 */
package com.obvador.app.platform.view.product.colorSwatch

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.obvador.app.platform.domain.product.models.ProductColor
import com.obvador.app.platform.presentation.product.plp.model.ColorSwatchesSelection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A row of colour swatches, one a colour of the product; the selected one is raised. A tap on a
 * swatch emits its colour.
 */
class ColorSwatchesFixed(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val colorSubject: PublishSubject<ProductColor> = PublishSubject.create()

    val colorObservable: Observable<ProductColor> = colorSubject.hide()

    fun setColorSwatchesSelection(selection: ColorSwatchesSelection) {
        removeAllViews()
        // Converts dp to pixels: at density 2.0, a 16dp swatch is 32px wide with a 16px end
        // margin.
        val size = (SWATCH_SIZE_DP * resources.displayMetrics.density).toInt()
        selection.productColors.forEach { productColor ->
            addView(View(context).apply {
                // If Color.parseColor rejects the hex code, the swatch falls back to light grey
                // instead of throwing.
                setBackgroundColor(runCatching { Color.parseColor(productColor.hexCode) }.getOrDefault(Color.LTGRAY))
                isSelected = productColor.productID == selection.selectedColorId
                alpha = if (isSelected) 1f else UNSELECTED_ALPHA
                contentDescription = productColor.title
                setOnClickListener { colorSubject.onNext(productColor) }
            }, LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
    }

    private companion object {
        const val SWATCH_SIZE_DP = 16
        const val UNSELECTED_ALPHA = 0.5f
    }
}
