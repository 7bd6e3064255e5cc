/*
 * Binds AccountItem.Banner rows through data binding: each holder owns one Koin-resolved
 * AccountContentViewModel, set once as the layout's viewModel variable at construction, and bind
 * only feeds it new content.
 */
package com.obvador.platform.view.account.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountContentViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

open class AccountBindingViewHolder(
    private val view: View
) : AccountViewHolder(view), KoinComponent {

    // Resolved from Koin on first use, with the view's context as parameter
    private val viewModelLazy: Lazy<AccountContentViewModel> = lazy(KoinPlatformTools.defaultLazyMode()) {
        get {
            parametersOf(view.context)
        }
    }

    private val viewModel: AccountContentViewModel
        get() = viewModelLazy.value

    /**
     * The binding is nullable, so every use below is a safe call that is skipped when the view
     * yields no binding.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun bind(uiAccountContent: AccountItem.Banner) {
        // Set on each bind so observers in the layout follow the lifecycle owner taken from the
        // view's context.
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.setContent(uiAccountContent)
        // Applies the new content right away rather than on the next frame, so a recycled row
        // never shows the previous item.
        binding?.executePendingBindings()
    }
}
