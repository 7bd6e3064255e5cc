/*
 * Hosts a data-bound range bar for price filtering and keeps it in step with a PriceFilterBindings
 * view model. setViewModel must run first, because the thumb listener registered in init and
 * updateFilter both read the lateinit viewModel. updateFilter passes a ProductFilter to the view
 * model, then copies its tick count and thumb indices onto the bar. Accessibility actions open a
 * dialog where a price is typed. That price is clamped and snapped to a tick index before the
 * thumbs move, and label changes are announced aloud.
 */
package com.obvador.app.platform.view.common

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.presentation.product.price.viewmodel.PriceFilterBindings
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.rangebar.RangeBar
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.pricerange.PriceRangeIds
import com.obvador.pricerange.PriceRangeLayouts
import com.obvador.pricerange.PriceRangeVariables

class PriceRangeBar constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding: ViewDataBinding = inflateBinding(PriceRangeLayouts.priceRangeBar)

    private lateinit var viewModel: PriceFilterBindings

    init {
        // Thumb moves report tick indices, not prices, and the view model receives those indices.
        // If a move arrives before setViewModel, reading the lateinit property throws.
        binding.root.findViewById<RangeBar>(PriceRangeIds.rangeBar)
            ?.setOnRangeBarChangeListener(
                { rangeBar: RangeBar?, leftThumbIndex: Int, rightThumbIndex: Int ->
                    this.viewModel.setPriceRange(
                        leftThumbIndex,
                        rightThumbIndex
                    )
                }
            )
    }

    fun updateFilter(filter: ProductFilter) {
        viewModel.applyFilter(filter)

        if (viewModel.filterEnabled.get()) {
            binding.root.findViewById<RangeBar>(PriceRangeIds.rangeBar)?.let {
                addAccessibilityActions(it, filter)
                // The bar's tick count comes from minPrice. setRangeIndices then takes maxPrice
                // and selectedRange as the left and right thumb indices, which is how the log
                // message below labels them.
                it.tickCount = viewModel.minPrice.get()
                // If the bar rejects these indices, the values are logged and the bar is hidden
                // instead of letting the exception escape.
                try {
                    it.setRangeIndices(viewModel.maxPrice.get(), viewModel.selectedRange.get())
                } catch (exception: Exception) {
                    Log.e(
                        "PriceRangeBar",
                        "tick count: " +
                            viewModel.minPrice.get() + ", " +
                            "thumb left index: " +
                            viewModel.maxPrice.get() + ", " +
                            "thumb right index: " +
                            viewModel.selectedRange.get()
                    )
                    exception.printStackTrace()
                    it.visibility = View.GONE
                }
            }
        }
    }

    fun setViewModel(viewModel: PriceFilterBindings) {
        this.viewModel = viewModel

        binding.setBindingVariable(PriceRangeVariables.viewModel, viewModel)

        // The sender is the label field itself, so its current text is read back for the spoken
        // announcement.
        viewModel.maxPriceLabel.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.root.announceForAccessibility(
                    "maximum value updated to ${(sender as ObservableField<String>).get()}"
                )
            }
        })
        viewModel.minPriceLabel.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                binding.root.announceForAccessibility(
                    "minimum value updated to ${(sender as ObservableField<String>).get()}"
                )
            }
        })
    }
    private fun addAccessibilityActions(rangeBar: RangeBar, filter: ProductFilter) {
        // The typed price is mapped to a tick index. If it lands past the other thumb, the two
        // indices are passed in swapped order so the left index never exceeds the right. For
        // example, with the right thumb at 5, a new minimum snapping to 7 gives indices 5 and 7.
        ViewCompat.addAccessibilityAction(rangeBar, "Edit minimum value") { _, _ ->
            showAccessibilityDialog(rangeBar, filter) { value ->
                val snappedValue = snapToTickIndex(value, viewModel.minPrice.get(), filter)
                if (snappedValue > rangeBar.rightIndex) {
                    rangeBar.setRangeIndices(rangeBar.rightIndex, snappedValue)
                } else {
                    rangeBar.setRangeIndices(snappedValue, rangeBar.rightIndex)
                }
            }
            true
        }

        ViewCompat.addAccessibilityAction(rangeBar, "Edit maximum value") { _, _ ->
            showAccessibilityDialog(rangeBar, filter) { value ->
                val snappedValue = snapToTickIndex(value, viewModel.minPrice.get(), filter)
                if (snappedValue < rangeBar.leftIndex) {
                    rangeBar.setRangeIndices(snappedValue, rangeBar.leftIndex)
                } else {
                    rangeBar.setRangeIndices(rangeBar.leftIndex, snappedValue)
                }
            }
            true
        }
    }

    private fun showAccessibilityDialog(
        rangeBar: RangeBar,
        filter: ProductFilter,
        onSubmit: (Int) -> Unit
    ) {
        // The dialog's bounds use the same floor of the first price and ceiling of the second
        // price as snapToTickIndex, so the range it accepts matches the clamping.
        AccessibilityDialogFragment
            .Factory
            .newInstance(
                minValue = Math.floor(
                    (filter.prices[0] as Number).toDouble()
                ).toInt(),
                maxValue = Math.ceil(
                    (filter.prices[1] as Number).toDouble()
                ).toInt(),
                callback = onSubmit
            )
            .show(rangeBar.context.requireFragmentActivity().supportFragmentManager, "")
    }

    // Maps a value, clamped to the filter's range, onto a tick index of the range bar
    private fun snapToTickIndex(
        selectedValue: Int,
        tickCount: Int,
        filter: ProductFilter
    ): Int {
        val min = Math.floor(
            (filter.prices[0] as Number).toDouble()
        ).toInt()
        val max = Math.ceil(
            (filter.prices[1] as Number).toDouble()
        ).toInt()

        // Input outside the range is pinned to the nearest bound, so the result stays between 0
        // and tickCount - 1.
        val clampedValue = when {
            selectedValue < min -> min
            selectedValue > max -> max
            else -> selectedValue
        }

        // Example: prices 0.0 and 100.0 with tickCount 11 give min 0 and max 100. An input of 57
        // scales to 57 * 10 / 100 = 5.7 and truncates to index 5. An input of 150 clamps to 100
        // and yields index 10.
        val scaledValue = ((clampedValue - min) * (tickCount - 1)).toDouble() / (max - min)
        return scaledValue.toInt()
    }
}
