/*
 * Lets the user edit a ProductFilter, received as the "filters" intent extra, across five list
 * sections (category, brand, colour, size, style) and a price range bar. onCreate hides sections
 * that have no options or are turned off by a boolean resource, then opens the first remaining
 * section. showList records the current ListMode, highlights one section header and creates or
 * retargets a single StaticFilterListAdapter that is given the same filter instance. The clear
 * callbacks from the dialog empty the selection lists in place and refresh that adapter. See
 * results sends analytics and returns the filter to the caller with RESULT_OK.
 */
package com.obvador.app.platform.view.product.filtersStatic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.analytics.v1.filter.FilterTracker
import com.obvador.app.platform.domain.analytics.v2.catalogue.ProductFilterTracker
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.presentation.product.price.viewmodel.PriceFilterBindings
import com.obvador.app.platform.view.common.PriceRangeBar
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity.ListMode.BRAND
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity.ListMode.CATEGORY
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity.ListMode.COLOR
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity.ListMode.SIZE
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity.ListMode.STYLE
import com.obvador.filter.R
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.core.ui.popScreenTransition
import com.obvador.platform.core.ui.pushScreenTransition
import com.obvador.platform.core.ui.setupToolbarWithCloseIcon
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.getKoin

/**
 * Implements the dialog's listener, so ClearStaticFiltersDialogFragment reports the user's choice
 * back through onClearStaticFilters or onClearAllFilters.
 */
open class StaticFilterActivity : CoreActivity(), ClearStaticFiltersDialogFragment.ClearFiltersDialogListener {

    /**
     * Set by AndroidInjection.inject in onCreate, which runs before the price bar is bound to it.
     */
    @Inject
    lateinit var priceRangeViewModel: PriceFilterBindings

    private lateinit var priceRangeBar: PriceRangeBar

    private lateinit var selectBrandTitle: TextView

    /**
     * The "sale" title and indicator belong to the category section: showList(CATEGORY) highlights
     * them, and the sale container opens CATEGORY.
     */
    private lateinit var selectSaleTitle: TextView

    private lateinit var selectSizeTitle: TextView

    private lateinit var selectColorTitle: TextView

    private lateinit var selectStyleTitle: TextView

    private lateinit var selectSaleIndicator: View

    private lateinit var selectSizeIndicator: View

    private lateinit var selectBrandIndicator: View

    private lateinit var selectColorIndicator: View

    private lateinit var selectStyleIndicator: View

    private lateinit var seeResults: Button

    private lateinit var listView: RecyclerView

    /**
     * The one filter instance shared by the price bar, the list adapter and the clear callbacks,
     * and returned as the result extra.
     */
    private lateinit var filter: ProductFilter

    /**
     * Stays uninitialized when no section qualifies in onCreate, because showList is then never
     * called; onClearAllFilters checks for this.
     */
    private lateinit var listMode: ListMode

    private var filtersChanged = false

    /**
     * Both trackers are resolved from Koin on first use, which only happens on See results, while
     * the price bindings come from Dagger.
     */
    private val catalogueTracker by lazy(SYNCHRONIZED) { this@StaticFilterActivity.getKoin().get<ProductFilterTracker>() }

    private val filterTracker by lazy(SYNCHRONIZED) { this@StaticFilterActivity.getKoin().get<FilterTracker>() }

    companion object {

        /**
         * The filter travels under the key "filters", which getFilter reads back and
         * onSeeResultsClicked reuses for the result.
         */
        fun newIntent(context: Context, filters: ProductFilter) =
                Intent(context, StaticFilterActivity::class.java).apply {
                    putExtra("filters", filters)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so priceRangeViewModel is set before any view is
        // bound.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_static_filter)

        setupToolbarWithCloseIcon()
        popScreenTransition()

        // The filter has to be read before the visibility checks below, since each one tests one
        // of its option lists.
        filter = getFilter()

        priceRangeBar = findViewById(R.id.activity_static_filters_price_range_bar)
        seeResults = findViewById(R.id.activity_filter_set)
        // The bar needs its bindings before updatePriceRange pushes the filter to it.
        priceRangeBar.setViewModel(priceRangeViewModel)

        val saleContainer = findViewById<View>(R.id.activity_filter_sale_container)

        selectSaleIndicator = findViewById(R.id.activity_filter_sale_selector)

        selectSaleTitle = findViewById(R.id.activity_filter_sale_title)

        // For example, an empty categories list or filter_category_enabled set to false hides the
        // category (sale) section.
        if (filter.categories.isEmpty() || !resources.getBoolean(R.bool.filter_category_enabled)) {
            saleContainer.visibility = View.GONE
        }

        val sizeContainer = findViewById<View>(R.id.activity_filter_size_container)
        selectSizeIndicator = findViewById(R.id.activity_filter_size_selector)

        selectSizeTitle = findViewById(R.id.activity_filter_size_title)

        if (filter.sizeFilters.isEmpty() || !resources.getBoolean(R.bool.filter_size_enabled)) {
            sizeContainer.visibility = View.GONE
        }

        val colorContainer = findViewById<View>(R.id.activity_filter_color_container)
        selectColorIndicator = findViewById(R.id.activity_filter_color_selector)
        selectColorTitle = findViewById(R.id.activity_filter_color_title)

        if (filter.colourFilters.isEmpty() || !resources.getBoolean(R.bool.filter_color_enabled)) {
            colorContainer.visibility = View.GONE
        }

        val styleContainer = findViewById<View>(R.id.activity_filter_style_container)
        selectStyleIndicator = findViewById(R.id.activity_filter_style_selector)

        selectStyleTitle = findViewById(R.id.activity_filter_style_title)

        if (filter.styles.isEmpty() || !resources.getBoolean(R.bool.filter_style_enabled)) {
            styleContainer.visibility = View.GONE
        }

        val brandContainer = findViewById<View>(R.id.activity_filter_brand_container)

        selectBrandIndicator = findViewById(R.id.activity_filter_brand_selector)

        selectBrandTitle = findViewById(R.id.activity_filter_brand_title)

        if (filter.brands.isEmpty() || !resources.getBoolean(R.bool.filter_brand_enabled)) {
            brandContainer.visibility = View.GONE
        }

        listView = findViewById(R.id.activity_filter_list_view)

        // Runs only after priceRangeBar has been bound to priceRangeViewModel above.
        updatePriceRange()

        // The default section follows the order category, brand, colour, size, style, not the enum
        // order. For example, empty categories with non-empty brands opens BRAND. If nothing
        // qualifies, the list has no adapter.
        if (filter.categories.isNotEmpty() && resources.getBoolean(R.bool.filter_category_enabled)) {
            showList(CATEGORY)
        } else if (filter.brands.isNotEmpty() && resources.getBoolean(R.bool.filter_brand_enabled)) {
            showList(BRAND)
        } else if (filter.colourFilters.isNotEmpty() && resources.getBoolean(R.bool.filter_color_enabled)) {
            showList(COLOR)
        } else if (filter.sizeFilters.isNotEmpty() && resources.getBoolean(R.bool.filter_size_enabled)) {
            showList(SIZE)
        } else if (filter.styles.isNotEmpty() && resources.getBoolean(R.bool.filter_style_enabled)) {
            showList(STYLE)
        }

        colorContainer.setOnClickListener { onColorClicked(it) }
        sizeContainer.setOnClickListener { onSizeClicked(it) }
        saleContainer.setOnClickListener { onCategoryClicked(it) }
        brandContainer.setOnClickListener { onBrandClicked(it) }
        styleContainer.setOnClickListener { onStyleClicked(it) }
        seeResults.setOnClickListener { onSeeResultsClicked(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_static_filter, menu)

        // The menu icon is replaced with a copy tinted in filter_menu_icon.
        menu.findItem(R.id.action_clear_filters).icon = loadTintedDrawable(R.drawable.ic_clear, R.color.filter_menu_icon)

        return true
    }

    /**
     * Pairs with popScreenTransition, which onCreate calls.
     */
    override fun onDestroy() {
        pushScreenTransition()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Both helpers return true, which marks the item as handled.
            R.id.action_clear_filters -> showClearFiltersDialog()
            android.R.id.home -> navigateBack()
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The casts require each selection list to be mutable at runtime; clear() on a read-only
     * implementation would throw.
     */
    override fun onClearStaticFilters() {
        filtersChanged = true

        resetPriceFilter()

        // clear all static filters
        (filter.selectedColors as MutableList<*>).clear()
        (filter.selectedSizes as MutableList<*>).clear()
        (filter.selectedCategories as MutableList<*>).clear()
        (filter.selectedBrands as MutableList<*>).clear()
        (filter.selectedStyles as MutableList<*>).clear()

        // The lists were emptied in place, so the adapter only needs to redraw from the same
        // filter.
        refreshAdapter()
    }

    /**
     * Puts all five headers back to the unselected look, so that showList can then highlight
     * exactly one.
     */
    private fun resetSelectionIndicators() {
        val indicatorSelectedBackgroundId = R.color.filter_selector_unselected
        val textSelectedColorId = R.color.filter_title_unselected
        selectColorIndicator.visibility = View.INVISIBLE
        selectColorIndicator.setBackgroundColor(getColorCompat(indicatorSelectedBackgroundId))
        selectColorTitle.setTextColor(getColorCompat(textSelectedColorId))
        selectSizeIndicator.visibility = View.INVISIBLE
        selectSizeIndicator.setBackgroundColor(getColorCompat(indicatorSelectedBackgroundId))
        selectSizeTitle.setTextColor(getColorCompat(textSelectedColorId))
        selectSaleIndicator.visibility = View.INVISIBLE
        selectSaleIndicator.setBackgroundColor(getColorCompat(indicatorSelectedBackgroundId))
        selectSaleTitle.setTextColor(getColorCompat(textSelectedColorId))
        selectBrandIndicator.visibility = View.INVISIBLE
        selectBrandIndicator.setBackgroundColor(getColorCompat(indicatorSelectedBackgroundId))
        selectBrandTitle.setTextColor(getColorCompat(textSelectedColorId))
        selectStyleIndicator.visibility = View.INVISIBLE
        selectStyleIndicator.setBackgroundColor(getColorCompat(indicatorSelectedBackgroundId))
        selectStyleTitle.setTextColor(getColorCompat(textSelectedColorId))
    }

    /**
     * Does nothing until showList has created the adapter.
     */
    private fun refreshAdapter() {
        (listView.adapter as? StaticFilterListAdapter)?.refresh()
    }

    private fun resetPriceFilter() {
        // Both bounds are set to 0, and then the new values are pushed to the bar.
        filter.selectedMinPrice = 0
        filter.selectedMaxPrice = 0
        updatePriceRange()
    }

    private fun onColorClicked(view: View) {
        showList(COLOR)
    }

    private fun onSizeClicked(view: View) {
        showList(SIZE)
    }

    private fun onCategoryClicked(view: View) {
        showList(CATEGORY)
    }

    private fun onBrandClicked(view: View) {
        showList(BRAND)
    }

    private fun onStyleClicked(view: View) {
        showList(STYLE)
    }

    /**
     * Analytics run first. setResult must come before onBackPressed so that the caller receives
     * RESULT_OK with the edited filter.
     */
    private fun onSeeResultsClicked(view: View) {
        trackSelectedFilters()
        catalogueTracker.trackFilter(filter, "static")
        val intent = Intent()
        intent.putExtra("filters", filter)
        setResult(RESULT_OK, intent)
        onBackPressed()
    }

    /**
     * Each section is tracked only when it has a selection. The price check takes prices[0] as the
     * lower bound and prices[1] as the upper bound, so prices needs at least two entries. For
     * example, with prices [10, 200], a selected max of 150 is tracked, while a selected min of 10
     * is not.
     */
    private fun trackSelectedFilters() {
        if (filter.selectedBrands.isNotEmpty()) {
            filterTracker.trackBrands(filter.selectedBrands)
        }

        if (filter.selectedCategories.isNotEmpty()) {
            filterTracker.trackCategories(filter.selectedCategories)
        }

        if (filter.selectedColors.isNotEmpty()) {
            filterTracker.trackColours(filter.selectedColors)
        }

        if (filter.selectedMaxPrice < filter.prices[1]) {
            filterTracker.trackMaxPrice(filter.selectedMaxPrice)
        }

        if (filter.selectedMinPrice > filter.prices[0]) {
            filterTracker.trackMinPrice(filter.selectedMinPrice)
        }

        if (filter.selectedSizes.isNotEmpty()) {
            filterTracker.trackSizes(filter.selectedSizes)
        }

        if (filter.selectedStyles.isNotEmpty()) {
            filterTracker.trackStyles(filter.selectedStyles)
        }
    }

    private fun updatePriceRange() {
        priceRangeBar.updateFilter(filter)
    }

    private fun getFilter(): ProductFilter {
        // The cast throws when the extra is missing or holds another type, so newIntent is the
        // expected way to start this screen.
        return intent.getSerializableExtra("filters") as ProductFilter
    }

    private fun getColorCompat(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    private fun showClearFiltersDialog(): Boolean {
        // The dialog's tag is its class name.
        ClearStaticFiltersDialogFragment().show(supportFragmentManager, "ClearStaticFiltersDialogFragment")

        return true
    }

    private fun navigateBack(): Boolean {
        // Goes back without calling setResult, so the caller gets the default RESULT_CANCELED and
        // the edits are discarded.
        super.onBackPressed()

        return true
    }

    /**
     * The class is open and this method is protected, so subclasses can switch sections too.
     */
    protected fun showList(listMode: ListMode) {
        this.listMode = listMode

        when (listMode) {
            COLOR -> {
                resetSelectionIndicators()
                selectColorIndicator.visibility = View.VISIBLE
                selectColorIndicator.setBackgroundColor(getColorCompat(R.color.filter_selector_selected))
                selectColorTitle.setTextColor(getColorCompat(R.color.filter_title_selected))
            }
            SIZE -> {
                resetSelectionIndicators()
                selectSizeIndicator.visibility = View.VISIBLE
                selectSizeIndicator.setBackgroundColor(getColorCompat(R.color.filter_selector_selected))
                selectSizeTitle.setTextColor(getColorCompat(R.color.filter_title_selected))
            }
            CATEGORY -> {
                resetSelectionIndicators()
                selectSaleIndicator.visibility = View.VISIBLE
                selectSaleIndicator.setBackgroundColor(getColorCompat(R.color.filter_selector_selected))
                selectSaleTitle.setTextColor(getColorCompat(R.color.filter_title_selected))
            }
            BRAND -> {
                resetSelectionIndicators()
                selectBrandIndicator.visibility = View.VISIBLE
                selectBrandIndicator.setBackgroundColor(getColorCompat(R.color.filter_selector_selected))
                selectBrandTitle.setTextColor(getColorCompat(R.color.filter_title_selected))
            }
            STYLE -> {
                resetSelectionIndicators()
                selectStyleIndicator.visibility = View.VISIBLE
                selectStyleIndicator.setBackgroundColor(getColorCompat(R.color.filter_selector_selected))
                selectStyleTitle.setTextColor(getColorCompat(R.color.filter_title_selected))
            }
        }

        // The first call creates the adapter and its layout manager; later calls only change the
        // mode of the same adapter. The cast in the else branch expects no other adapter type to
        // have been set.
        if (listView.adapter == null) {
            listView.adapter = StaticFilterListAdapter(filter, this.listMode)
            listView.layoutManager = LinearLayoutManager(listView.context)
        } else {
            (listView.adapter as StaticFilterListAdapter).updateListMode(this.listMode)
        }
    }

    /**
     * Unlike onClearStaticFilters, this resets the price and clears only the selections of the
     * section currently shown. Only the price is reset when showList has not set listMode.
     */
    override fun onClearAllFilters() {
        filtersChanged = true

        resetPriceFilter()

        // Without this check, reading listMode before showList has run would throw
        // UninitializedPropertyAccessException.
        if (this::listMode.isInitialized) when (listMode) {
            COLOR -> (filter.selectedColors as MutableList<*>).clear()
            SIZE -> (filter.selectedSizes as MutableList<*>).clear()
            CATEGORY -> (filter.selectedCategories as MutableList<*>).clear()
            BRAND -> (filter.selectedBrands as MutableList<*>).clear()
            STYLE -> (filter.selectedStyles as MutableList<*>).clear()
        }

        refreshAdapter()
    }

    /**
     * The values only select a section; onCreate picks the default section in its own order.
     */
    enum class ListMode {
        COLOR,
        SIZE,
        CATEGORY,
        BRAND,
        STYLE
    }
}
