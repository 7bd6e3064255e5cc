/*
 * Shows one section of a product filter as a checkable list and toggles the filter's selections as
 * rows are tapped. The list mode chooses both the values shown and the selection list they are
 * checked against. So updateListMode redraws the same filter as a different section.
 */
package com.obvador.app.platform.view.product.filtersStatic

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.product.models.FilterCategory
import com.obvador.app.platform.domain.product.models.FilterColour
import com.obvador.app.platform.domain.product.models.FilterSize
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity.ListMode

/**
 * The values of one section of the static filters screen, each checked when the filter has it
 * selected; a tap selects or unselects it in the filter.
 */
class StaticFilterListAdapter(
    private val filter: ProductFilter,
    private var listMode: ListMode
) : RecyclerView.Adapter<StaticFilterListAdapter.ViewHolder>() {

    class ViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    /** The section's values with the selection list each one goes into, by mode. */
    private fun values(): List<Any> = when (listMode) {
        ListMode.COLOR -> filter.colourFilters
        ListMode.SIZE -> filter.sizeFilters
        ListMode.CATEGORY -> filter.categories
        ListMode.BRAND -> filter.brands
        ListMode.STYLE -> filter.styles
    }

    /**
     * The cast lets one toggle path serve every mode by treating each mode's selection list as a
     * list of arbitrary values.
     */
    @Suppress("UNCHECKED_CAST")
    private fun selection(): MutableList<Any> = when (listMode) {
        ListMode.COLOR -> filter.selectedColors
        ListMode.SIZE -> filter.selectedSizes
        ListMode.CATEGORY -> filter.selectedCategories
        ListMode.BRAND -> filter.selectedBrands
        ListMode.STYLE -> filter.selectedStyles
    } as MutableList<Any>

    /** Categories are selected by id; the other sections by the value itself. */
    private fun key(value: Any): Any = if (value is FilterCategory) value.id else value

    /**
     * Colours, sizes and categories show their title; brands and styles fall back to toString.
     */
    private fun title(value: Any): String = when (value) {
        is FilterColour -> value.title
        is FilterSize -> value.title
        is FilterCategory -> value.title
        else -> value.toString()
    }

    fun updateListMode(listMode: ListMode) {
        this.listMode = listMode
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = values()[position]
        holder.textView.text = title(value)
        // The checked state is read from the filter on every bind, so a recycled row never keeps
        // an old tick.
        holder.textView.isChecked = selection().contains(key(value))
        holder.textView.setOnClickListener {
            val selected = selection()
            // remove returns false when the key was absent, so a tap unselects a selected value
            // and otherwise adds it; for example, tapping an unselected category adds its id.
            if (!selected.remove(key(value))) selected.add(key(value))
            // The position is read at click time rather than captured at bind, since rows can move
            // after binding.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
