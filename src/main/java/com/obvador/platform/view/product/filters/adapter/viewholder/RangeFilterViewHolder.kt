package com.obvador.platform.view.product.filters.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.google.android.material.slider.RangeSlider
import com.obvador.core.presentation.livedata.CombinedTripleLiveData
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.product.filters.model.FilterItem
import com.obvador.platform.view.product.filters.viewmodel.PriceFilterViewModel
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ProductListStrings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import kotlin.math.roundToInt

/**
 * View holder for the range filter
 *
 * @property view the view of this view holder
 */
internal open class RangeFilterViewHolder constructor(
    private val view: View
) : ColorViewHolder(view), KoinComponent {

    /**
     * View Model to control all the range values
     */
    private val viewModel: PriceFilterViewModel by inject(
        parameters = { parametersOf(view.context) }
    )

    /**
     * Binding variable
     */
    private var dataBinding: ViewDataBinding? = DataBindingUtil.bind(view)

    /**
     * Getter for this data binding instance
     */
    protected val binding: ViewDataBinding?
        get() = dataBinding

    /**
     * Label with the minimum selected price, looked up lazily from the binding root
     */
    private val minLabel: TextView? by lazy {
        // The lookups give null when the view has no binding, so every use of the labels and
        // slider is null-safe.
        binding?.root?.findViewById(ProductListIds.minPriceLabel)
    }

    /**
     * Label with the maximum selected price, looked up lazily from the binding root
     */
    private val maxLabel: TextView? by lazy {
        binding?.root?.findViewById(ProductListIds.maxPriceLabel)
    }

    /**
     * Price range slider, looked up lazily from the binding root
     */
    private val slider: RangeSlider? by lazy {
        binding?.root?.findViewById(ProductListIds.priceRangeSlider)
    }

    /**
     * Add listener to update price labels after each slider change
     */
    init {
        // This keeps the labels in step while a thumb moves; nothing reaches the view model until
        // the touch ends. The labels stay unchanged until a currency sign is known.
        slider?.addOnChangeListener { slider: RangeSlider, _: Float, _: Boolean ->
            // Update labels according to the slider current values
            viewModel.currencySign.value?.let { currencySign ->
                minLabel?.text = formatPriceText(slider.values.firstOrNull()?.roundToInt(), currencySign)
                maxLabel?.text = formatPriceText(slider.values.lastOrNull()?.roundToInt(), currencySign)
            }
        }
        slider?.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
            }

            // Submit the selected range once the user releases the slider
            override fun onStopTrackingTouch(slider: RangeSlider) {
                // Slider values are floats and are rounded to whole prices, so 12.4..99.6 is
                // submitted as 12..100. A missing end falls back to 0, giving 0..0 when the slider
                // has no values.
                viewModel.setSelectedRange(
                    (slider.values.firstOrNull()?.roundToInt() ?: 0)..(slider.values.lastOrNull()?.roundToInt()
                        ?: 0)
                )
            }
        })
        // Slider bounds, slider values and both labels are applied again whenever any of the three
        // sources changes.
        CombinedTripleLiveData(
            viewModel.selectedRange,
            viewModel.range,
            viewModel.currencySign
        ).observe(view.context) { (range, selected, currencySign) ->
            slider?.let { rangeSlider ->
                rangeSlider.valueTo = range.last.toFloat()
                rangeSlider.valueFrom = range.first.toFloat()
                rangeSlider.setValues(selected.first.toFloat(), selected.last.toFloat())
            }
            minLabel?.text = formatPriceText(selected.first, currencySign)
            maxLabel?.text = formatPriceText(selected.last, currencySign)
        }
        dataBinding?.setVariable(
            BR.viewModel,
            viewModel
        )
    }

    /**
     * Return the formatted price text
     *
     * @param price [Int] price value to show
     * @param currencySign [String] currency sign to be displayed
     * @return [String] formatted price according to the provided values
     */
    private fun formatPriceText(price: Int?, currencySign: String): String {
        // The argument order must match the placeholders of priceFormat: currency sign first, then
        // the price.
        return view.context.getString(
            ProductListStrings.priceFormat,
            currencySign,
            price.toString()
        )
    }

    override fun bind(uiFilter: FilterItem.PriceFilterItem) {
        // The lifecycle owner is set on every bind so LiveData-backed bindings update.
        // executePendingBindings applies the new filter at once, so a recycled row does not
        // briefly show the previous filter.
        dataBinding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setFilter(uiFilter)
        dataBinding?.executePendingBindings()
    }
}
