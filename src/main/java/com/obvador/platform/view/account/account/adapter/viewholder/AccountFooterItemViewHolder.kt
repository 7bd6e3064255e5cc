package com.obvador.platform.view.account.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountFooterViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * [AccountFooterViewHolder] implementation for a welcome section.
 * It is responsible for associate viewModel to view and set bindings.
 *
 **/
class AccountFooterItemViewHolder(private val view: View) :
    AccountFooterViewHolder(view), KoinComponent {

    /**
     * Koin builds this from the view's context on first access, which init performs when a binding
     * exists.
     */
    private val viewModelLazy: Lazy<AccountFooterViewModel> = inject { parametersOf(view.context) }
    private val viewModel: AccountFooterViewModel
        get() = viewModelLazy.value

    /**
     * Null for a view without data binding. Binding calls are then skipped, but setContent still
     * runs.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }


    /**
     * Method to set binding lifecycle owner value, to react on binding changes
     * Also refresh viewModel data and runs pending binding
     */
    override fun bind(uiAccountContent: AccountItem.Welcome) {
        binding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setContent(uiAccountContent)
        // Runs bindings immediately so the row never shows the previous item's values.
        binding?.executePendingBindings()
    }
}
