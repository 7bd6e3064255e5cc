/*
 * Shows a product share section: it inflates a data-bound layout, binds it to a share view model
 * scoped to the activity, and turns that model's events into a share chooser or a snackbar.
 * showShareContent has to run first, because it creates the binding and registers the observers
 * before it gives the content to the view model. Share requests arrive as one-shot events and are
 * sent as plain-text ACTION_SEND intents. Errors show one fixed short message, anchored on this
 * view.
 */
package com.obvador.platform.view.product.share.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.product.detail.BR
import com.obvador.platform.view.product.detail.DetailStrings
import com.obvador.platform.view.product.share.model.ShareContent
import com.obvador.platform.view.product.share.viewmodel.ShareViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

open class PoqShareSectionView(
    context: Context,
    attrs: AttributeSet?
) : ShareSectionView(context, attrs) {

    // Activity-scoped view model; falls back to the root Koin scope when no activity can be resolved
    @Suppress("UNCHECKED_CAST")
    private val shareViewModel: ShareViewModel by lazy {
        try {
            val activity = context.requireFragmentActivity()
            val viewModelClass = ShareViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                activity.getKoinScope(),
                null,
                contextParameters(activity, null)
            )
            // The model is keyed by class in the activity's store, so every share section in that
            // activity gets the same instance, and it survives configuration changes.
            ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as ShareViewModel
        } catch (e: Exception) {
            // This is reached on any exception thrown above, and the instance then comes straight
            // from Koin instead of a view model store.
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<ShareViewModel>(ShareViewModel::class, null, contextParameters(context, null))
        }
    }

    private val customSnackBar: SnackBarDisplay by inject()

    /**
     * Reading this before showShareContent has run throws, because lateinit leaves it unset until
     * setBinding.
     */
    protected lateinit var binding: ViewDataBinding

    override fun showShareContent(
        shareContent: ShareContent,
        @LayoutRes layoutId: Int
    ) {
        // Setting the content only stores it in the view model; nothing is shared until share() is
        // called on the bound model.
        setBinding(layoutId)
        observeShareContent()
        observeErrors()
        shareViewModel.setShareContent(shareContent)
    }

    private fun setBinding(@LayoutRes layoutId: Int) {
        // Each call inflates a new binding and replaces the one held before.
        binding = inflateBinding(layoutId).also {
            it.setBindingVariable(BR.viewModel, shareViewModel)
            it.executePendingBindings()
            // With a lifecycle owner set, LiveData used in the layout expressions keeps updating
            // the views.
            it.lifecycleOwner = context.lifecycleOwner
        }
    }

    private fun observeShareContent() {
        shareViewModel.shareRequest.observe(context) {
            context.startActivity(
                Intent.createChooser(it.buildShareIntent(), context.getString(DetailStrings.share_chooser_title))
            )
        }
    }

    /**
     * The text comes from the share_text format string filled with title then link, and it is
     * offered through a chooser with share_chooser_title.
     */
    private fun ShareContent.buildShareIntent() = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(
            Intent.EXTRA_TEXT,
            context.getString(DetailStrings.share_text, title, link)
        )
        type = "text/plain"
    }

    private fun observeErrors() {
        // The PoqError value is not used, so every failure shows the same error_share message.
        shareViewModel.error.observe(context) {
            customSnackBar.showShortSnackBar(this, context.getString(DetailStrings.error_share))
        }
    }
}
