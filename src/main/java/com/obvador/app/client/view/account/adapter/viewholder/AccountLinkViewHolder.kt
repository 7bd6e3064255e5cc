package com.obvador.app.client.view.account.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.client.view.account.viewmodel.AccountContentViewModel
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.account.account.adapter.viewholder.AccountSummaryViewHolder
import com.obvador.platform.view.account.account.model.AccountItem
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Binds one account link row. Each bind hands the link to the view model, and the link container
 * is clickable only while the view model reports it as enabled. The isEnabled observer is added
 * once per holder and reads the currentLink field, so after the holder is recycled a click still
 * acts on the most recently bound link. Clicks go to the view model's deep-link handler.
 */
open class AccountLinkViewHolder(private val view: View) : AccountSummaryViewHolder(view), KoinComponent {

    private val viewModel: AccountContentViewModel by inject { parametersOf(view.context) }

    private val binding: ViewDataBinding? = DataBindingUtil.bind(view)

    /**
     * Updated on every bind, and the click listener reads it at click time instead of capturing
     * the first link.
     */
    private var currentLink: AccountItem.Link? = null

    /**
     * Keeps a new isEnabled observer from being added each time the holder is rebound.
     */
    private var isEnabledObserved = false

    init {
        binding?.setVariable(11, viewModel)
    }

    override fun bind(uiAccountContent: AccountItem.Link) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.setContent(uiAccountContent)
        currentLink = uiAccountContent
        binding?.executePendingBindings()

        val root = binding?.root
        val linkContainer = root?.findViewById<View>(R.id.account_content_link_container)

        // Runs only on the first bind that has a non-null root, and later binds rely on the
        // observer already attached.
        root?.context?.takeIf { !isEnabledObserved }?.let { context ->
            isEnabledObserved = true
            viewModel.isEnabled.observe(context) { isEnabled ->
                val onClick = if (isEnabled) View.OnClickListener {
                    currentLink?.let { viewModel.handleDeepLink(it.deepLink) }
                } else null

                // Enabled rows get the theme's selectable background. Disabled rows lose their
                // background, and their listener is set to null so taps do nothing.
                if (isEnabled) {
                    linkContainer?.applyClickBackground()
                } else {
                    linkContainer?.clearBackground()
                }

                linkContainer?.setOnClickListener(onClick)
            }
        }
    }

    /**
     * Resolves selectableItemBackground from the view's theme and uses the resolved resource id as
     * the background.
     */
    private fun View.applyClickBackground() {
        TypedValue().apply {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
            setBackgroundResource(resourceId)
        }
    }

    /**
     * Resource id 0 removes the background.
     */
    private fun View.clearBackground() = setBackgroundResource(0)
}
