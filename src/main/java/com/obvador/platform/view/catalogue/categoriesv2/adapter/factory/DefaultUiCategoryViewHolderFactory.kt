/*
 * Default factory that wraps each inflated category row in a UiCategoryViewHolder; supply another
 * factory to CategoryAdapter to use a different holder type.
 */
package com.obvador.platform.view.catalogue.categoriesv2.adapter.factory

import android.view.View
import com.obvador.platform.view.catalogue.categoriesv2.adapter.viewholder.BaseCategoryViewHolder
import com.obvador.platform.view.catalogue.categoriesv2.adapter.viewholder.UiCategoryViewHolder

class DefaultUiCategoryViewHolderFactory : UiCategoryViewHolderFactory {
    override fun createViewHolder(view: View): BaseCategoryViewHolder = UiCategoryViewHolder(view)
}
