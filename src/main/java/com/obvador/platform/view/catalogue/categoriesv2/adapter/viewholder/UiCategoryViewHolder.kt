/*
 * Binds a category row through data binding to its own CategoryItemViewModel, which Koin injects
 * with the row's context. The binding and view model are attached once per holder, and each bind
 * call sets the lifecycle owner, pushes the category into the view model and flushes the bindings.
 */
package com.obvador.platform.view.catalogue.categoriesv2.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

open class UiCategoryViewHolder(
    private val view: View
) : BaseCategoryViewHolder(view), KoinComponent {

    private val viewModel by inject<CategoryItemViewModel> { parametersOf(view.context) }
    private var binding: ViewDataBinding? = null

    init {
        binding = DataBindingUtil.bind(view)
        binding?.setVariable(BR.viewModel, viewModel)
        view.setButtonRole()
    }

    override fun bind(uiCategory: UiCategory) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.bind(uiCategory)
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show its previous category.
        binding?.executePendingBindings()
    }
}
