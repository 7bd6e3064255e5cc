package com.obvador.platform.view.account.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.account.account.R
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountActionsViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * [AccountDetailViewHolder] implementation for a dual action section.
 * It is responsible for associate viewModel to view, set bindings
 * and add click listeners.
 *
 **/
class AccountDualActionViewHolder(private val view: View) :
    AccountDetailViewHolder(view), KoinComponent {

    /**
     * Koin builds this from the view's context on first read of viewModel. When a binding exists,
     * the init block forces that read.
     */
    private val viewModelLazy: Lazy<AccountActionsViewModel> =
        inject { parametersOf(view.context) }
    private val viewModel: AccountActionsViewModel
        get() = viewModelLazy.value

    /**
     * This is null if the view was inflated without data binding, and every binding call below
     * then does nothing.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Method to set binding lifecycle owner value, to react on binding changes
     * Also refresh viewModel data and runs pending binding
     */
    override fun bind(uiAccountContent: AccountItem.LoginRegister) {
        binding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setContent(uiAccountContent)
        // Applies the new content now, so a recycled row does not briefly show stale values.
        binding?.executePendingBindings()

        // setOnClickListener replaces any earlier listener, so rebinding never stacks handlers.
        binding?.root?.findViewById<View>(R.id.accountActionTextFirst)?.setOnClickListener {
            onFirstActionClick(it)
        }
        binding?.root?.findViewById<View>(R.id.accountActionTextSecond)?.setOnClickListener {
            onSecondActionClick(it)
        }
    }

    private fun onFirstActionClick(view: View) {
        viewModel.openRegister()
    }

    private fun onSecondActionClick(view: View) {
        viewModel.openLogin()
    }
}
