/*
 * Common view holder type for category rows; CategoryAdapter calls bind with the item at each
 * bound position.
 */
package com.obvador.platform.view.catalogue.categoriesv2.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

abstract class BaseCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(uiCategory: UiCategory)
}
