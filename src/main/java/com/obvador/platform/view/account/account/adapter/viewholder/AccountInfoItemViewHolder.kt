package com.obvador.platform.view.account.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountHeaderViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * [AccountInfoViewHolder] implementation for a title section.
 * It is responsible for associate viewModel to view and set bindings.
 *
 **/
class AccountInfoItemViewHolder(private val view: View) :
    AccountInfoViewHolder(view), KoinComponent {

    /**
     * Created lazily by Koin from the view's context. Reading it in init resolves it at
     * construction if a binding is attached.
     */
    private val viewModelLazy: Lazy<AccountHeaderViewModel> = inject { parametersOf(view.context) }
    private val viewModel: AccountHeaderViewModel
        get() = viewModelLazy.value

    /**
     * Stays null when the view was not inflated through data binding, but the viewModel still
     * receives content.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }


    /**
     * Method to set binding lifecycle owner value, to react on binding changes
     * Also refresh viewModel data and runs pending binding
     */
    override fun bind(uiAccountContent: AccountItem.Title) {
        binding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setContent(uiAccountContent)
        // Flushes bindings immediately so recycled rows show current content.
        binding?.executePendingBindings()
    }
}
