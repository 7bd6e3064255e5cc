package com.obvador.platform.view.account.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.view.account.account.R
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountActionViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * [AccountLinkViewHolder] implementation for a single action section.
 * It is responsible for associate viewModel to view, set bindings
 * and add click listeners.
 *
 **/
class AccountSingleActionViewHolder(private val view: View) :
    AccountLinkViewHolder(view), KoinComponent {

    /**
     * Resolved with this view's context on first read, which the init block forces when a binding
     * exists.
     */
    private val viewModelLazy: Lazy<AccountActionViewModel> = inject { parametersOf(view.context) }
    private val viewModel: AccountActionViewModel
        get() = viewModelLazy.value

    /**
     * Null if the view has no data binding attached, and the binding calls below are then skipped.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Method to set binding lifecycle owner value, to react on binding changes
     * Also refresh viewModel data and runs pending binding
     */
    override fun bind(uiAccountContent: AccountItem.Logout) {
        // Set before setContent so lifecycle-aware bound values can update this row.
        binding?.setLifecycleOwner(view.context.lifecycleOwner)
        viewModel.setContent(uiAccountContent)
        binding?.executePendingBindings()

        // Replaces any listener left from an earlier bind.
        binding?.root?.findViewById<View>(R.id.accountActionTextLogout)?.setOnClickListener {
            onActionClick(it)
        }
    }

    private fun onActionClick(view: View) {
        viewModel.onAction()
    }
}
