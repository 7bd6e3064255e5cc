/*
 * Shows a product detail screen whose data-binding layout is tied to two view models taken from
 * the hosting activity. Both are shared through the activity's ViewModelStore, with a fallback to
 * the global Koin container. The first call to bindProductDetail inflates the layout, registers
 * all LiveData observers and starts the product load; later calls do nothing. The observers turn
 * view-model events into snack bars, variant selection, web-view binding, the error screen and
 * activity navigation. setScrollState and restoreScrollPosition work as a pair, reapplying a saved
 * scroll offset on each layout pass until the content is tall enough.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.requireFragmentActivity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.client.product.detail.domain.model.ProductDetailCustomData
import com.obvador.app.client.view.product.detail.viewmodel.backEvent
import com.obvador.app.client.view.product.detail.viewmodel.errorEvent
import com.obvador.app.client.view.product.detail.viewmodel.navigationEvent
import com.obvador.app.client.view.product.detail.viewmodel.reloadAction
import com.obvador.app.client.view.product.detail.viewmodel.webViewData
import com.obvador.app.client.view.product.detail.webview.PdpWebViewBinder
import com.obvador.app.platform.di.PlatformKoinModule.getMapperClassName
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.product.detail.navigator.NestedFormSelectionNavigator
import com.obvador.platform.view.product.detail.ui.ProductDetailView
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailCoordinatorViewModel
import com.obvador.platform.view.product.info.poqdefault.ui.ProductInfoView
import com.obvador.platform.view.product.navigator.ProductNavigator
import com.obvador.platform.view.product.usergeneratedcontent.ProductDetailUserGeneratedContentCarouselView
import com.obvador.platform.view.reviews.review.ReviewDetailNavigator
import com.obvador.platform.view.reviews.review.ui.ReviewView
import com.obvador.platform.view.webview.layout.ui.WebViewLayout
import com.store.liverpoolfc.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Product detail view for this store: it replaces the parent view's content with its own bound
 * layout and observers.
 */
class LiverpoolFCProductDetailView
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : ProductDetailView(context, attrs) {
        // Each child view is looked up once, on first access, and the result is cached by lazy, so
        // first access must come after setUpBinding has inflated the layout; otherwise a null
        // stays cached. Views missing from the layout stay null, and every use is null-safe.
        private val errorScreen: ErrorScreen? by lazy { findViewById(R.id.error_screen) }
        private val scrollView: NestedScrollView? by lazy { findViewById(R.id.scroll_view) }
        private val productInfoView: ProductInfoView? by lazy { findViewById(R.id.product_info_view) }
        private val reviewView: ReviewView? by lazy { findViewById(R.id.review_view) }
        private val productDetailUserGeneratedContentCarouselView: ProductDetailUserGeneratedContentCarouselView? by lazy { findViewById(R.id.user_generated_content_carousel_view) }
        // Unlike the lookups above, this one is declared non-null, so the layout is expected to
        // contain a web view layout by the time web view data arrives.
        private val webViewLayout: WebViewLayout by lazy { findViewById(R.id.web_view_layout) }

        // Assigned only in setUpBinding; reading it before the first bindProductDetail throws.
        protected lateinit var binding: ViewDataBinding
        // Makes bindProductDetail run its setup only once, so observers are not registered twice;
        // a later bind with different ids is ignored.
        private var initialized: Boolean = false
        // Kept so restoreScrollPosition can remove the same listener instance that setScrollState
        // registered.
        private var scrollRestoreListener: ViewTreeObserver.OnGlobalLayoutListener? = null
        // scrollY recorded after the previous restore pass; null means no pass has run since
        // setScrollState.
        private var appliedScrollY: Int? = null

        // Taken from the activity's ViewModelStore through a Koin factory with the activity scope,
        // so every view in the same activity shares one instance and it outlives this view. If any
        // step throws, the catch block asks the global Koin container for an instance, which is
        // not stored in the activity.
        protected val productDetailCoordinatorViewModel: ProductDetailCoordinatorViewModel by lazy {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = ProductDetailCoordinatorViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                ViewModelProvider(
                    viewModelStore,
                    KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters),
                    creationExtras
                ).get(viewModelClass.java as Class<ViewModel>) as ProductDetailCoordinatorViewModel
            } catch (exception: Exception) {
                KoinJavaComponent.getKoin().get<ProductDetailCoordinatorViewModel>(
                    null,
                    contextParameters(context, null)
                )
            }
        }

        // Built the same way as the coordinator view model: shared through the activity store,
        // with the global Koin instance as the fallback.
        protected val mainAddToCartViewModel: MainAddToCartViewModel by lazy {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = MainAddToCartViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                ViewModelProvider(
                    viewModelStore,
                    KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters),
                    creationExtras
                ).get(viewModelClass.java as Class<ViewModel>) as MainAddToCartViewModel
            } catch (exception: Exception) {
                KoinJavaComponent.getKoin().get<MainAddToCartViewModel>(
                    null,
                    contextParameters(context, null)
                )
            }
        }

        private val customSnackBar: SnackBarDisplay by inject()
        // The mapper is chosen by the qualifier from getMapperClassName and turns a PoqError into
        // the message shown in the snack bar.
        private val poqErrorToErrorStringMapper: Mapper<String, PoqError> by inject(
            named(getMapperClassName())
        )
        private val addToCartNavigator: NestedFormSelectionNavigator by inject()
        private val pdpWebViewController: PdpWebViewBinder by inject()
        // Both navigators are created with this view's context as a Koin parameter.
        private val navigator: AppNavigator by inject { parametersOf(context) }
        private val productDetailNavigator: ProductNavigator by inject { parametersOf(context) }

        /**
         * bind product detail view
         * @param productDetailIds - product detail ids
         * @param toolbar - toolbar
         * @param source - product detail source
         */
        override fun bindProductDetail(
            productDetailIds: Reference,
            toolbar: Toolbar,
            source: String,
            url: String?
        ) {
            // setUpBinding must come first, because the lazy child-view lookups used by the
            // following calls cache whatever they find on first access.
            if (!initialized) {
                initialized = true
                setUpBinding()
                showErrorAndHideContent(productDetailIds, source)
                observeReviews()
                setUpUserGeneratedContentCarouselView(productDetailIds)
                observeAddToCartOptions()
                observeMainAddToCartResults()
                observeDetailCoordinatorEvents()
                observeNavigationEvents()
                // The toolbar is bound only when the layout has a scroll view, since the scroll
                // view is passed along with it.
                scrollView?.let { nsv ->
                    productInfoView?.bindToolbar(toolbar, nsv, url)
                }
                // Because the coordinator is activity-scoped, it may already hold a loaded product
                // when this view is recreated; in that case no second load is started.
                if (productDetailCoordinatorViewModel.isInitialized.not()) {
                    productDetailCoordinatorViewModel.loadProduct(productDetailIds, source)
                }
            }
        }

        private fun setUpUserGeneratedContentCarouselView(productDetailIds: Reference) {
            productDetailUserGeneratedContentCarouselView?.setUp(productDetailIds)
        }

        /**
         * binds product related views to lifecycleOwner
         */
        private fun setUpBinding() {
            // The layout resource id comes from Koin under this qualifier rather than from a fixed
            // R.layout reference.
            val layoutId = get<Int>(named("ProductDetailViewAliasName"))
            binding = inflateBinding(this, layoutId)
            // 11 is the data binding variable id of the coordinator view model
            binding.setBindingVariable(11, productDetailCoordinatorViewModel)
            // Pending bindings are applied at once; setting the lifecycle owner afterwards lets
            // LiveData expressions in the layout keep updating.
            binding.executePendingBindings()
            binding.lifecycleOwner = context.lifecycleOwner
        }

        /***
         * Shows a snack bar when items were added to the cart or adding them failed
         */
        private fun observeMainAddToCartResults() {
            // The snack bar is anchored to the scroll view, or to this view when the layout has
            // none.
            mainAddToCartViewModel.cartSuccess.observe(context) {
                customSnackBar.showShortSnackBar(
                    scrollView ?: this,
                    resources.getString(R.string.message_added_to_cart)
                )
            }
            mainAddToCartViewModel.error.observe(context) { poqError ->
                customSnackBar.showShortSnackBar(
                    scrollView ?: this,
                    poqErrorToErrorStringMapper.map(poqError)
                )
            }
        }

        private fun observeAddToCartOptions() {
            // Each emission of variants that still need choosing opens the selection UI through
            // the activity's support fragment manager, with this view passed along.
            mainAddToCartViewModel.requiredVariants.observe(context) { requiredVariants ->
                addToCartNavigator.navigateToSelection(
                    context.requireFragmentActivity().supportFragmentManager,
                    this,
                    requiredVariants
                )
            }
        }

        private fun observeDetailCoordinatorEvents() {
            // When the errorEvent extension returns null, no observer is registered; otherwise
            // every error event sends the bridge settings to the web view again.
            productDetailCoordinatorViewModel.errorEvent?.run {
                observe(context) {
                    pdpWebViewController.sendBridgeSettings()
                }
            }
            productDetailCoordinatorViewModel.webViewData?.run {
                observe(context) { webViewData ->
                    if (webViewData?.cookieList != null && webViewData.url != null) {
                        pdpWebViewController.bind(webViewLayout, webViewData)
                        productDetailCoordinatorViewModel.reloadAction()
                        context.getCurrentNavChildFragment()?.setHasOptionsMenu(false)
                    }
                }
            }
        }

        // The error screen becomes visible on each error; only the retry action in showErrorScreen
        // hides it again.
        private fun observeErrorState() {
            productDetailCoordinatorViewModel.error.observe(context) {
                errorScreen?.visibility = View.VISIBLE
            }
        }

        private fun observeNavigationEvents() {
            productDetailCoordinatorViewModel.navigationEvent?.run {
                observe(context) {
                    // The product activity finishes before the cart opens, so going back from the
                    // cart does not return to this screen.
                    context.requireFragmentActivity().finish()
                    navigator.goToCart(context)
                }
            }
            productDetailCoordinatorViewModel.backEvent?.run {
                observe(context) {
                    context.requireFragmentActivity().finish()
                }
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Unbinds the web view before the parent's teardown runs.
            pdpWebViewController.unbind()
            super.onDestroy(owner)
        }

        // Runs on every global layout pass. scrollY is clamped to the current content height, so
        // restoring 1200 while the content is 800 tall leaves scrollY at 800 and keeps the
        // listener. It is removed once a later pass reaches 1200, or once scrollY has moved away
        // from the value applied on the previous pass.
        private fun restoreScrollPosition(position: Int) {
            if (appliedScrollY != null && scrollView?.scrollY != appliedScrollY) {
                scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(scrollRestoreListener)
                return
            }
            // A position of 0 is never written. Example: saving 0 while scrollY is 0 records 0,
            // matches the position and removes the listener on the first pass.
            if (position != 0) {
                scrollView?.scrollY = position
            }
            appliedScrollY = scrollView?.scrollY
            if (scrollView?.scrollY == position) {
                scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(scrollRestoreListener)
            }
        }

        /**
         * Sets the retry action of the error screen: reloads the product and hides the error screen
         *
         * @param productDetailIds - product id
         * @param feature - feature
         */
        private fun showErrorScreen(productDetailIds: Reference, feature: String) {
            // Retry reloads with the same ids and source and hides the screen right away; if the
            // reload fails again, the error observer shows it again.
            errorScreen?.setButtonAction {
                productDetailCoordinatorViewModel.loadProduct(productDetailIds, feature)
                errorScreen?.visibility = View.GONE
            }
        }

        // Sets up the retry action and the error observer; content visibility is not changed here.
        private fun showErrorAndHideContent(productDetailIds: Reference, feature: String) {
            showErrorScreen(productDetailIds, feature)
            observeErrorState()
        }

        private fun observeReviews() {
            productDetailCoordinatorViewModel
                .productDetailViewModel
                .review.observe(context) { reviewsView ->

                    reviewView?.bind(
                        reviewsView,
                        object : ReviewDetailNavigator {
                            override fun navigate() {
                                // Opening review details needs both the Magento product id and the
                                // coordinator's product id; if either is missing, a tap does
                                // nothing. The variant id may be null.
                                getMagentoProductId()?.let {
                                    val id = productDetailCoordinatorViewModel.productDetailViewModel.id.value
                                    if (id != null) {
                                        productDetailNavigator.navigateToWithDetail(
                                            context,
                                            id,
                                            it,
                                            getVariantId()
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
        }

        // Null until product detail has loaded, or when its custom data is not
        // ProductDetailCustomData.
        private fun getMagentoProductId() = (
            productDetailCoordinatorViewModel
                .productDetailViewModel
                .productDetail.value
                ?.customData as? ProductDetailCustomData
            )
            ?.magentoProductId

        private fun getVariantId(): String? {
            val selection = productDetailCoordinatorViewModel.selection.value
            // Only a complete selection gives a variant id; a partial or empty selection returns
            // null.
            return (selection as? FormSelection.AllSelected<ProductDetailVariant>)
                ?.variant
                ?.id
        }

        override fun setScrollState(position: Int) {
            // Clearing the recorded value makes the first layout pass apply the position instead
            // of treating the scroll as user-moved.
            appliedScrollY = null
            scrollRestoreListener = ViewTreeObserver.OnGlobalLayoutListener { restoreScrollPosition(position) }
            scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(scrollRestoreListener)
        }

        override fun getScrollState(): Int {
            // Returns 0 when the layout has no scroll view.
            return scrollView?.scrollY ?: 0
        }
    }
