/*
 * A cart screen view that inflates its own layout, resolves a CartContentViewModel and feeds that
 * model's LiveData into the item list, snackbars, dialogs, navigation and the visibility of the
 * error and content panels. Callers must call initView first; it binds the model to the layout,
 * attaches the adapter, wires the empty-screen button and only then registers every observer. On
 * the lifecycle callback s the cart reloads unless edit mode is on. Four private flags mirror
 * model state for the base class's getters, and onDestroy detaches the adapter.
 */
package com.obvador.platform.view.checkout.cart.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.app.platform.presentation.system.SnackBarAction
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.cart.BR
import com.obvador.cart.R
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.component.checkout.domain.model.CheckoutError
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.checkout.cart.adapter.BaseCartItemAdapter
import com.obvador.platform.view.checkout.cart.navigator.CartNavigator
import com.obvador.platform.view.checkout.cart.viewmodel.CartContentViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * The suppression covers the casts of the view-model class to Class<ViewModel> in the lazy lookup
 * below, which the provider's get call needs.
 */
@Suppress("UNCHECKED_CAST")
public open class PoqCartView(
    context: Context,
    attrs: AttributeSet?
) : CartView(context, attrs) {

    /**
     * Receives isCheckoutEnabled in bindLoadingStates and is exposed through getGetCartLoading.
     */
    private val cartLoading = MutableLiveData<Boolean>()
    /**
     * Receives isLoading and is exposed through getUpdateCartLoading.
     */
    private val updateCartLoading = MutableLiveData<Boolean>()
    /**
     * Receives isVoucherEnabled and is exposed through getDisplayCartData.
     */
    private val displayCartData = MutableLiveData<Boolean>()
    /**
     * Set to true when observePartialUpdate shows the error screen, and to false when the retry
     * button hides it.
     */
    private val errorScreenLiveData = MutableLiveData<Boolean>()

    /**
     * Inflated during construction, before the init block, so the child lookups there can read
     * binding.root.
     */
    private val binding = inflateBinding<ViewDataBinding>(

        this,
        R.layout.poq_cart_view,
    )

    // Taken from the hosting fragment, else from the activity, else from the global Koin scope.
    protected val cartViewModel: CartContentViewModel by lazy {
        try {
            // The !! throws when no navigation child fragment is current, and that lands in the
            // catch below, which falls back to the activity.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = CartContentViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            // A model created through the fragment's ViewModelStore is kept by that store and is
            // shared with anything else that reads the same store.
            ViewModelProvider(
                viewModelStore,
                KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters),
                creationExtras,
            ).get(viewModelClass.java as Class<ViewModel>) as CartContentViewModel
        } catch (e: Exception) {
            // Any exception from this activity-scoped lookup falls through to the global Koin
            // lookup.
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = CartContentViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                ViewModelProvider(
                    viewModelStore,
                    KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters),
                    creationExtras,
                ).get(viewModelClass.java as Class<ViewModel>) as CartContentViewModel
            } catch (e: Exception) {
                // This last fallback is resolved straight from Koin, so no ViewModelStore in this
                // view retains it.
                KoinJavaComponent.getKoin().get<CartContentViewModel>(null, contextParameters(context, null))
            }
        }
    }

    /**
     * Renaming the getter avoids a JVM signature clash with the explicit protected getAdapter()
     * further down.
     */
    @get:JvmName("cartItemAdapter")
    private val adapter: BaseCartItemAdapter<Any, *> by inject(parameters = PoqCartViewContextParams(this))

    private val customSnackBar: SnackBarDisplay by inject()
    private val customDialog: DialogDisplay by inject(parameters = CartViewParametersProvider(this))

    private val cartNavigator: CartNavigator by inject(parameters = PoqCartViewParamsProvider(this))

    /**
     * These are nullable because findViewById returns null when the layout lacks the id, and every
     * later use is null-safe.
     */
    private val errorScreen: ErrorScreen?
    private val contentView: View?

    private val swipeRefresh: SwipeRefreshLayout?
    private var recyclerView: RecyclerView? = null

    init {
        errorScreen = binding.root.findViewById(R.id.error_screen)
        contentView = binding.root.findViewById(R.id.content_view)
        swipeRefresh = binding.root.findViewById(R.id.swipe_refresh)
    }

    /**
     * Each checkoutTotal value opens the web checkout with that value, and each loginRequired
     * emission opens login.
     */
    private fun bindViewModelSettings() {
        cartViewModel.checkoutPanelViewModel.checkoutTotal.observe(context) {
            cartNavigator.openWebCheckout(context, it)
        }

        cartViewModel.checkoutPanelViewModel.loginRequired.observe(context) {
            cartNavigator.openLogin(context)
        }
    }

    /**
     * postValue hands each value to the main thread, so the mirrored flags can trail the model by
     * a frame.
     */
    private fun bindLoadingStates() {
        cartViewModel.cartState.isCheckoutEnabled.observe(context, getGetCartLoading()::postValue)

        cartViewModel.cartState.isLoading.observe(context, getUpdateCartLoading()::postValue)

        cartViewModel.cartState.isVoucherEnabled.observe(context, getDisplayCartData()::postValue)
    }

    /**
     * Loading flags and the retry action are set up before the observers, and the navigation
     * observers are registered last.
     */
    private fun bindViewModel() {
        bindLoadingStates()
        setupRetryButton()
        observePartialUpdate()
        observeCartCleared()
        observeCartLoading()
        observeMovedToWishlist()
        observeVoucherApplied()
        observeErrors()
        observeVoucherDeleted()
        observeVoucherRemoved()

        bindViewModelSettings()
    }

    private fun setupRecyclerView() {
        // A missing recycler_view leaves recyclerView null, but observeCartItems is still
        // registered because it feeds the adapter directly.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter

            it
        }

        observeCartItems()
    }

    private fun observeVoucherApplied() {
        // Any updateResult emission shows the failed-to-move-to-wishlist message, and the emitted
        // value itself is ignored.
        cartViewModel.cartState.updateResult.observe(context) {
            customSnackBar.showSnackBar(
                view = binding.root,
                resources.getString(R.string.cart_message_error_failed_to_moved_to_wishlist),
                0
            )
        }
    }

    private fun observeErrors() {
        cartViewModel.cartState.cartTotal.observe(context){
            // A CheckoutError.InvalidError opens a dialog with its own message and an OK button.
            // Every other cartTotal value shows the failed-to-add-voucher snackbar.
            if(it is CheckoutError.InvalidError) {
                customDialog.show(
                    resources.getString(R.string.cart_message_error_code_invalid),
                    it.message,
                    resources.getString(R.string.action_ok),
                    callback = null
                )
            } else {
                customSnackBar.showSnackBar(
                    view = binding.root,
                    resources.getString(R.string.cart_message_error_failed_to_add_voucher_to_cart),
                    0
                )
            }
        }
    }

    private fun observeVoucherRemoved() {
        // Any removeResult emission shows the failed-to-delete-voucher snackbar.
        cartViewModel.cartState.removeResult.observe(context){
            customSnackBar.showSnackBar(
                view = binding.root,
                resources.getString(R.string.cart_message_error_failed_to_delete_voucher_from_cart),
                0
            )
        }
    }

    private fun observeVoucherDeleted() {
        // The emitted errorMessage value is used as the voucher code, and Undo reapplies it
        // through applyVoucher(code, null).
        cartViewModel.cartState.errorMessage.observe(context) { deletedVoucherCode ->
            customSnackBar.showSnackBar(
                view = binding.root,
                resources.getString(R.string.cart_message_delete_voucher_from_cart),
                0,
                SnackBarAction(
                    text = resources.getString(R.string.action_undo),
                    action = {
                        cartViewModel.cartState.applyVoucher(deletedVoucherCode, null)
                    },
                )
            )
        }
    }

    private fun observeCartLoading() {
        // Only false shows the content and stops the refresh spinner; true changes nothing here.
        cartViewModel.cartState.isCheckoutEnabled.observe(context) {
            if (!it) {
                contentView?.visibility = VISIBLE
                swipeRefresh?.isRefreshing = false
            }
        }
    }

    private fun observePartialUpdate() {
        cartViewModel.cartState.voucherResult.observe(context){
            // Only an exact true takes the snackbar branch. If isVoucherEnabled is null or false,
            // the error screen is shown and errorScreenLiveData is set to true.
            if(cartViewModel.cartState.isVoucherEnabled.value == true){
                customSnackBar.showSnackBar(
                    view = binding.root,
                    resources.getString(R.string.cart_message_error_partial_update),
                    0
                )
            } else {
                errorScreen?.visibility = VISIBLE
                getErrorScreenLiveData().postValue(true)
            }
        }
    }

    private fun observeMovedToWishlist() {
        cartViewModel.cartState.checkoutEvent.observe(context){
            customSnackBar.showSnackBar(
                view = binding.root,
                resources.getString(R.string.cart_message_moved_to_wishlist),
                0
            )
        }
    }

    private fun observeCartCleared() {
        // Any cart2 emission hides the error screen, whatever its value.
        cartViewModel.cartState.cart2.observe(context){
            errorScreen?.visibility = GONE
        }
    }

    private fun setupBinding() {
        binding.setBindingVariable(
            BR.viewModel,
            cartViewModel
        )

        // Flushes the binding to the view model at once. The lifecycle owner set after it lets
        // LiveData in the layout expressions keep updating.
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
    }

    private fun setupRetryButton() {
        // Retry hides the error screen, shows the content, clears the error flag and reloads the
        // cart, in that order.
        errorScreen?.setButtonAction {
            errorScreen?.visibility = GONE
            contentView?.visibility = VISIBLE

            getErrorScreenLiveData().postValue(
                false
            )

            cartViewModel.loadCart()
        }
    }

    private fun setupEmptyButton() {
        // The empty-screen button sends the user to the primary tab, and nothing happens if the
        // layout has no empty_screen.
        findViewById<EmptyScreen>(R.id.empty_screen)?.setButtonAction {
            cartNavigator.openPrimaryTab(
                context
            )
        }
    }

    /**
     * Open so subclasses can change how item lists reach the adapter. It is called from
     * setupRecyclerView during initView.
     */
    protected open fun observeCartItems() {
        cartViewModel.cartItems.observe(context) {
            adapter.submitList(it)
        }
    }

    /**
     * The model's items are reset first, and then every row is redrawn.
     */
    override fun refreshCart() {
        cartViewModel.resetCartItems()
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        setupBinding()
        setupRecyclerView()
        setupEmptyButton()
        bindViewModel()
    }

    protected fun getAdapter(): BaseCartItemAdapter<Any, *> = adapter

    protected fun getBinding(): ViewDataBinding = binding

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the adapter before super drops the RecyclerView's hold on the injected adapter.
        recyclerView?.adapter = null
        super.onDestroy(owner)
    }

    override fun s(owner: LifecycleOwner) {
        super.s(owner)

        // While editing, a reload is skipped so the list under edit is not replaced.
        if(cartViewModel.editMode.value == true){
            return
        }

        // A null contentView also counts as not visible here, so the spinner starts as well.
        if(contentView?.visibility != VISIBLE){
            swipeRefresh?.isRefreshing = true
        }

        cartViewModel.loadCart()
    }

    override fun setEditMode(editMode: Boolean) {
        // Every row is redrawn, so the items pick up the new edit mode.
        cartViewModel.setEditMode(editMode)
        adapter.notifyDataSetChanged()
    }

    override fun getDisplayCartData(): MutableLiveData<Boolean> {
        return displayCartData
    }

    override fun getErrorScreenLiveData(): MutableLiveData<Boolean> {
        return errorScreenLiveData
    }

    /**
     * This returns cartLoading, which carries isCheckoutEnabled rather than isLoading.
     */
    override fun getGetCartLoading(): MutableLiveData<Boolean> {
        return cartLoading
    }

    override fun getUpdateCartLoading(): MutableLiveData<Boolean> {
        return updateCartLoading
    }
}
