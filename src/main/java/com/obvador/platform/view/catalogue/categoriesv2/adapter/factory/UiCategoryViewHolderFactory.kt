/*
 * Lets CategoryAdapter delegate view holder creation for an already inflated category row.
 */
package com.obvador.platform.view.catalogue.categoriesv2.adapter.factory

import android.view.View
import com.obvador.platform.view.catalogue.categoriesv2.adapter.viewholder.BaseCategoryViewHolder

interface UiCategoryViewHolderFactory {
    fun createViewHolder(view: View): BaseCategoryViewHolder
}
