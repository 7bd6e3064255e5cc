/*
 * Shows the account screen as a three-column grid driven by AccountViewModel, whose first item
 * spans the whole row. initialize wires the parts in a fixed order: binding, error screen, loading
 * shimmer, list, deep links and navigation, then asks the view model to load if it has not yet.
 * setupBinding runs first, so the lazy binding is inflated before later steps look up child views.
 * Each observer reacts to a view-model stream: errors reveal the error screen, loading toggles the
 * shimmer, items go to the adapter, and links and register or login events go to navigators.
 */
package com.obvador.app.client.view.account.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.account.account.adapter.ListAdapterBase
import com.obvador.platform.view.account.account.ui.AccountView
import com.obvador.platform.view.account.account.ui.ShimmerAccountView
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel
import com.obvador.platform.view.account.navigator.AccountNavigator
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.store.liverpoolfc.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

open class LiverpoolFCAccountView(
    context: Context,
    attrs: AttributeSet?,
) : AccountView(context, attrs) {

    /**
     * With a three-span grid, position 0 takes all three spans as a full-width header and every
     * other item takes one, so positions 1 to 3 share row two and 4 to 6 share row three.
     */
    private class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            when (position) {
                0 -> 3
                else -> 1
            }
    }

    protected val binding: ViewDataBinding by lazy(BindingProvider(this))

    private val errorScreen: ErrorScreen? by lazy(ErrorScreenProvider(this))

    private val shimmerAccountView: ShimmerAccountView? by lazy(LoadingScreenProvider(this))

    private val recyclerView: RecyclerView? by lazy(RecyclerViewProvider(this))

    /**
     * One injected instance serves both as the recycler view's adapter and as the target of
     * AdapterSubmitFunction.
     */
    private val adapter: ListAdapterBase<Any, *> by inject()

    /**
     * Prefers an activity-scoped instance held in the activity's ViewModelStore, so views in the
     * same activity share it; any exception on that path drops to the fallback below.
     */
    protected val accountViewModel: AccountViewModel by lazy {
        try {
            val activity = context.requireFragmentActivity()
            val viewModelClass = AccountViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                activity.getKoinScope(),
                null,
                contextParameters(activity, null),
            )
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as AccountViewModel
        } catch (e: Exception) {
            // no activity scope available: resolve the view model from the global Koin instance
            KoinJavaComponent.getKoin().get<AccountViewModel>(null, contextParameters(context, null))
        }
    }

    private val linksNavigator: DeepLinkNavigator by inject(parameters = ViewParametersProvider(this))

    private val customSnackBar: SnackBarDisplay by inject()

    private val navigator: AccountNavigator by inject(parameters = ViewParametersFactory(this))

    override fun scrollToTop() {
        recyclerView?.smoothScrollToPosition(0)
    }

    override fun initialize() {
        setupBinding()
        setupErrorScreen()
        observeShimmerVisibility()
        setupRecyclerView()
        observeLinks()
        observeNavigation()
        // A view model that is already initialized keeps its state instead of being asked to load
        // again through onRetry.
        if (!accountViewModel.isInitialized) {
            accountViewModel.onRetry()
        }
    }

    /**
     * The event payloads are ignored; each emission opens the matching screen through the
     * navigator.
     */
    private fun observeNavigation() {
        accountViewModel.getRegisterEvent()
            .observe(context) {
                navigator.openRegister(context)
            }
        accountViewModel.getLoginEvent()
            .observe(context) {
                navigator.openLogin(context)
            }
    }

    /**
     * executePendingBindings applies the view model at once, and the lifecycle owner lets LiveData
     * expressions in the layout update.
     */
    private fun setupBinding() {
        // 11 is the binding variable id of the view model
        binding.setBindingVariable(11, accountViewModel).also {
            binding.executePendingBindings()
            binding.setLifecycleOwner(context.lifecycleOwner)
        }
    }

    /**
     * Retry hides the error screen and asks for a reload; each later error shows it again.
     */
    private fun setupErrorScreen() {
        errorScreen?.setButtonAction {
            accountViewModel.onRetry()
            errorScreen?.visibility = GONE
        }
        accountViewModel.getError().observe(context) {
            errorScreen?.visibility = VISIBLE
        }
    }

    /**
     * True shows the shimmer immediately; false hides it only after 300 ms.
     */
    private fun observeShimmerVisibility() {
        accountViewModel.isLoading().observe(context) {
            if (it) shimmerAccountView?.visibility = VISIBLE
            else {
                shimmerAccountView?.postDelayed(
                    { shimmerAccountView?.visibility = GONE },
                    300L
                )
            }
        }
    }

    private fun setupRecyclerView() {
        // Three spans per row match the header's span size of 3.
        GridLayoutManager(context, 3).apply {
            recyclerView?.layoutManager = this
            spanSizeLookup = HeaderSpanSizeLookup()
        }
        recyclerView?.adapter = adapter
        observeAdapterItems()
    }

    /**
     * Subclasses may override this; by default each emitted list goes to submitList.
     */
    protected open fun observeAdapterItems() {
        accountViewModel.getItems().observe(context, AdapterSubmitFunction(adapter))
    }

    /**
     * Error events show the deep-link error message in a snackbar on the binding root, and each
     * emitted link is passed to the deep-link navigator with this view's context.
     */
    private fun observeLinks() {
        accountViewModel.getErrorEvent().observe(context) {
            customSnackBar.showSnackBar(binding.root, resources.getString(R.string.message_error_deeplink), 0)
        }
        accountViewModel.getLink().observe(context) {
            linksNavigator.navigate(context, it)
        }
    }

    /**
     * Function object used as the items observer; submitItems also accepts null and passes it to
     * submitList unchanged.
     */
    private class AdapterSubmitFunction constructor(
        private val adapter: ListAdapterBase<Any, *>,
    ) : (List<Any>) -> Unit {

        override fun invoke(items: List<Any>) {
            submitItems(items)
        }

        fun submitItems(itemsToSubmit: List<Any>?) {
            adapter.submitList(itemsToSubmit)
        }
    }

    private companion object
}
