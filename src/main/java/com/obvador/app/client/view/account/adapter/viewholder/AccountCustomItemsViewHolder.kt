package com.obvador.app.client.view.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.client.view.account.model.LoyaltyHeader
import com.obvador.app.client.view.account.viewmodel.LoggedInAccountContentViewModel
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.account.account.adapter.ListAdapterBase
import com.obvador.platform.view.account.account.adapter.viewholder.AccountContentViewHolder
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Shows a loyalty header's links as a three-column grid inside the account content row. Koin
 * supplies its adapter, view model and deep-link navigator, the last two built from the view's
 * context or its host activity. Construction sets the view model on the binding, wires the grid
 * and starts observing deep links, and bind then sends the header's links to the grid.
 */
class AccountCustomItemsViewHolder(private val view: View) : AccountContentViewHolder(view), KoinComponent {

    /**
     * Resolved lazily, so Koin first creates it inside setupRecycler during init.
     */
    private val adapter: ListAdapterBase<Any, *> by inject()

    private val viewModel: LoggedInAccountContentViewModel by inject { parametersOf(view.context) }

    private val navigator: DeepLinkNavigator by inject { parametersOf(view.context.requireFragmentActivity()) }

    /**
     * Nullable, so every binding step below goes through a safe call and is skipped when it is
     * null.
     */
    private val binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(11, viewModel)
        setupRecycler()
        observeLinks()
    }

    private fun observeLinks() {
        // Registered once per holder from init, so each deep link the view model emits is passed
        // to the navigator with the view's context.
        viewModel.deepLink.observe(view.context) {
            navigator.navigate(view.context, it)
        }
    }

    private fun setupRecycler() {
        val recycler = binding?.root?.findViewById<RecyclerView>(R.id.account_custom_items)
        // Three columns, and the grid's context comes from the bound root, which is this holder's
        // view.
        val gridLayoutManager = GridLayoutManager(binding?.root?.context, 3)
        recycler?.layoutManager = gridLayoutManager
        recycler?.adapter = adapter
    }

    /**
     * On each bind, the lifecycle owner is set again and pending bindings are flushed. customData
     * must be a LoyaltyHeader, and its links replace the grid's list.
     */
    override fun bind(uiAccountContent: AccountItem.Custom) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        binding?.executePendingBindings()

        val loyaltyHeader = uiAccountContent.customData as LoyaltyHeader
        adapter.submitList(loyaltyHeader.links)
    }

    private companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }
}
