package com.obvador.platform.view.account.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountSectionViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * [AccountActionViewHolder] implementation for a plain section.
 * It is responsible for associate viewModel to view and set bindings.
 *
 **/
class AccountPlainViewHolder(private val view: View) :
    AccountActionViewHolder(view), KoinComponent {

    /**
     * Koin resolves this with the view's context on first read. The init block forces that when a
     * binding exists.
     */
    private val viewModelLazy: Lazy<AccountSectionViewModel> = inject { parametersOf(view.context) }
    private val viewModel: AccountSectionViewModel
        get() = viewModelLazy.value

    /**
     * Null when the view has no data binding, which makes every binding call a no-op.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.getBinding(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Method to set binding lifecycle owner value, to react on binding changes
     * Also refresh viewModel data and runs pending binding
     */
    override fun bind(uiAccountContent: AccountItem.Space) {
        binding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setContent(uiAccountContent)
        // Applies the new content now rather than on the next frame.
        binding?.executePendingBindings()
    }
}
