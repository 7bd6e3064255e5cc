/*
 * Inflates one of two product info layouts, chosen by a styled attribute, and wires it to the
 * product detail screen the first time a toolbar is bound. The first bindToolbar call binds the
 * coordinator view model, looks up child views, and sets up the shared element transition, toolbar
 * elevation, the video click and add-to-wishlist handling. View models are resolved lazily through
 * a Koin-backed factory on a ViewModelStore. If that lookup throws, they come from the global Koin
 * container instead. The title view read by setParentHeight's listener is assigned by findViews
 * during that first bindToolbar call.
 */
package com.obvador.platform.view.product.info.poqdefault.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.app.SharedElementCallback
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.core.presentation.livedata.CombinedPairLiveData
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.core.ui.containerTransitionName
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.addtowishlistv3.ui.AddToWishlistView
import com.obvador.platform.view.addtowishlistv3.viewmodel.MainAddToWishlistViewModel
import com.obvador.platform.view.product.detail.BR
import com.obvador.platform.view.product.detail.R
import com.obvador.platform.view.product.detail.navigator.FormSelectionNavigator
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentDirections
import com.obvador.platform.view.product.detail.ui.bindElevationToScroll
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailCoordinatorViewModel
import com.obvador.platform.view.product.detail.viewmodel.toVideoLiveData
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel
import com.obvador.platform.view.product.gallery.productgallery.ui.ProductGalleryView
import com.obvador.platform.view.video.model.ProductVideo
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * View group in charge of dealing with all the Ui events of the product info.
 */
open class PoqProductInfoView(context: Context, attrs: AttributeSet?) : ProductInfoView(context, attrs) {

    /**
     * Binding of the inflated layout.
     */
    protected lateinit var binding: ViewDataBinding

    /**
     * [View] where video thumbnail is shown, only used in case of a video.
     */
    private lateinit var videoView: View

    /**
     * Product gallery view, if the layout has one.
     */
    private var productGallery: ProductGalleryView? = null

    /**
     * [View] with the title of the product.
     */
    private lateinit var title: View

    /**
     * If true this view is already configured.
     */
    private var isSetUp = false

    /**
     * [ProductDetailCoordinatorViewModel] dependency.
     * Resolved from the activity's view model store, falling back to the root Koin scope.
     */
    protected val productDetailCoordinatorViewModel: ProductDetailCoordinatorViewModel by lazy {
        // Any exception here, such as a context that does not lead to a FragmentActivity, sends
        // resolution to the global Koin container with the plain view context.
        try {
            val activity = context.requireFragmentActivity()
            val viewModelClass = ProductDetailCoordinatorViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                activity.getKoinScope(),
                null,
                contextParameters(activity, null)
            )
            // Going through the activity's ViewModelStore gives this view the same instance as
            // every other consumer of that store, so state is shared with the rest of the screen.
            ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as ProductDetailCoordinatorViewModel
        } catch (e: Exception) {
            KoinJavaComponent.getKoin().get<ProductDetailCoordinatorViewModel>(null, contextParameters(context, null))
        }
    }

    /**
     * [GalleryViewModel] dependency used to handle current visible image of gallery.
     * Resolved from the activity's view model store, falling back to the root Koin scope.
     */
    private val galleryViewModel: GalleryViewModel by lazy {
        // Same resolution scheme as the coordinator view model, so the gallery page seen here is
        // the one the gallery itself updates.
        try {
            val activity = context.requireFragmentActivity()
            val viewModelClass = GalleryViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                activity.getKoinScope(),
                null,
                contextParameters(activity, null)
            )
            ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as GalleryViewModel
        } catch (e: Exception) {
            KoinJavaComponent.getKoin().get<GalleryViewModel>(null, contextParameters(context, null))
        }
    }

    /**
     * [ProductIdsProvider] dependency to handle which views should be excluded from shared element transition.
     */
    private val nonSharedElementTransitionViews: ProductIdsProvider by inject()

    /**
     * [FormSelectionNavigator] dependency to navigate to form selection.
     */
    private val addToWishlistNavigator: FormSelectionNavigator by inject()

    /**
     * [MainAddToWishlistViewModel] dependency. Handles add to wishlist events.
     * Resolved from the current navigation child fragment, then the activity, then the root Koin scope.
     */
    private val mainAddToWishlistViewModel: MainAddToWishlistViewModel by lazy {
        try {
            // The non-null assertion throws when no navigation child fragment exists; the catch
            // then tries the activity's store.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = MainAddToWishlistViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                fragment.getKoinScope(),
                null,
                contextParameters(context, null)
            )
            ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as MainAddToWishlistViewModel
        } catch (e: Exception) {
            // Second fallback level: activity-scoped instance, and only if that throws too, the
            // global Koin container.
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = MainAddToWishlistViewModel::class
                val factory = KoinViewModelFactory(
                    viewModelClass,
                    activity.getKoinScope(),
                    null,
                    contextParameters(activity, null)
                )
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                    .get(viewModelClass.java as Class<ViewModel>) as MainAddToWishlistViewModel
            } catch (e2: Exception) {
                KoinJavaComponent.getKoin().get<MainAddToWishlistViewModel>(null, contextParameters(context, null))
            }
        }
    }

    /**
     * [SnackBarDisplay] dependency to show error messages.
     */
    private val customSnackBar: SnackBarDisplay by inject()

    /**
     * [Mapper] dependency to transform [PoqError] to [String].
     */
    private val errorToErrorStringMapperFactory: Mapper<String, PoqError> by inject(named(PlatformKoinModule.mapperClassName))

    /**
     * Inflation happens during construction, so binding is initialised before any override can
     * touch it.
     */
    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // A missing layoutType attribute reads as 0 and selects the default layout.
        val tintArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProductInfoView, 0, 0)
        val detailLayoutId = tintArray.getInteger(R.styleable.ProductInfoView_layoutType, 0)
        // The TypedArray is recycled right after the single integer is read, since nothing else is
        // taken from it.
        tintArray.recycle()
        // Only 0 picks product_info_view; any other value, e.g. layoutType = 1 or 2, inflates
        // product_info_view_alternative.
        binding = if (detailLayoutId == 0) {
            inflateBinding(R.layout.product_info_view)
        } else {
            inflateBinding(R.layout.product_info_view_alternative)
        }
    }

    private fun setupSharedElementTransition(imageToAnimate: String) {
        // Hidden whenever a transition image is supplied.
        findViewById<View>(R.id.transition_hidden_view).visibility = View.GONE

        // The image first takes the name built from the launching image so the entering transition
        // can match it.
        findViewById<View>(R.id.product_image)?.let { productImage ->
            productImage.transitionName = containerTransitionName(imageToAnimate)
            // The observer then renames it after the visible gallery image, so a return transition
            // targets what the user is looking at. With urls [a, b, c] and page 1, the name is
            // built from b.
            CombinedPairLiveData(galleryViewModel.imageUrls, galleryViewModel.currentPage).observe(productImage.context) {
                // getOrNull leaves the name unchanged when the page index is outside the url list,
                // e.g. page 3 with three urls.
                it.first.getOrNull(it.second)?.let { image ->
                    productImage.transitionName = containerTransitionName(image)
                }
            }
        }

        // Views listed by the provider start INVISIBLE; ids missing from this layout are skipped.
        nonSharedElementTransitionViews.getIds().forEach { id ->
            (findViewById<View>(id) ?: return@forEach).visibility = View.INVISIBLE
        }

        context.requireFragmentActivity().setEnterSharedElementCallback(object: SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                // A null page counts as not 0, so the mapping is cleared then as well.
                val currentPage = galleryViewModel.currentPage.value
                // Off the first page, no element is mapped and nothing animates as shared. For
                // example, on page 2 the sharedElements map is emptied.
                if (currentPage != 0) {
                    sharedElements?.clear()
                }
                super.onMapSharedElements(names, sharedElements)
            }

            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)
                // Each call flips every listed view. A visible one is hidden at once; a hidden one
                // is shown and faded in from alpha 0 to 1 over 500 ms.
                nonSharedElementTransitionViews.getIds().forEach { id ->
                    val view: View = findViewById(id) ?: return@forEach
                    view.visibility = if (view.visibility == View.VISIBLE) {
                        View.INVISIBLE
                    } else {
                        view.alpha = 0f
                        view.animate().alpha(1f).setDuration(500)
                        View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setupBinding() {
        // The view model is set before executePendingBindings, so the layout shows its values
        // before the views are looked up and wired.
        binding.setBindingVariable(BR.viewModel, productDetailCoordinatorViewModel)
        binding.executePendingBindings()
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh after
        // the first bind.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    private fun observeVideo() {
        // Holds the latest emitted video for the click listener below; clicks before any emission,
        // or while it is null, do nothing.
        var video: ProductVideo? = null
        productDetailCoordinatorViewModel.productDetailViewModel
            .toVideoLiveData()
            .observe(context) {
                video = it
            }

        videoView.setOnClickListener {
            video?.let {
                // The navigation starts from productDetailDestination, using the generated
                // direction that carries the video.
                navigate(R.id.productDetailDestination, ProductDetailFragmentDirections.toVideo(it))
            }
        }
    }

    private fun setupAddToWishlist() {
        findViewById<AddToWishlistView>(R.id.add_to_wishlist).setOnClickListenerWhenIsNotSetUp { view ->
            val selection = productDetailCoordinatorViewModel.selection.value
            // Only a selection that still needs forms shows the navigator's snackbar, naming the
            // first form left to select. Other selection states add nothing here.
            if (selection is FormSelection.SelectionRequired) {
                addToWishlistNavigator.showSnackBar(
                    context
                        .requireFragmentActivity()
                        .supportFragmentManager,
                    this,
                    selection.formListLeftToSelect[0]
                )
            }
        }

        // Every error the wishlist view model emits is mapped to text and shown as a long snackbar
        // anchored on this view.
        mainAddToWishlistViewModel.error.observe(context) { error ->
            customSnackBar.showSnackBar(
                view = this,
                message = errorToErrorStringMapperFactory.map(error),
                length = Snackbar.LENGTH_LONG
            )
        }
    }

    private fun findViews() {
        videoView = findViewById(R.id.video_view)
        // Stays null for layouts without a product_gallery, which is why later uses go through ?.
        productGallery = findViewById(R.id.product_gallery)
        title = findViewById(R.id.title)
    }

    // region OVERRIDES

    override fun bindToolbar(detailToolbar: Toolbar, productScrollView: NestedScrollView, imageToAnimate: String?) {
        // The flag is set before any setup, so later calls, even with a different toolbar or
        // scroll view, change nothing.
        if (!isSetUp) {
            isSetUp = true
            setupBinding()
            findViews()
            // The transition is only prepared when an image name is given; setLoading below still
            // receives the name, null or not.
            imageToAnimate?.let {
                setupSharedElementTransition(imageToAnimate)
            }
            // Toolbar elevation follows the scroll position of the product scroll view.
            detailToolbar.bindElevationToScroll(productScrollView)
            observeVideo()
            setupAddToWishlist()
            productGallery?.setLoading(imageToAnimate)
        }
    }

    override fun setParentHeight(parent: View) {
        // The listener is never removed, so the check runs on every layout pass of the parent.
        parent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A height of 0 means the root has not been laid out yet, so there is nothing to
                // compare.
                if (binding.root.height == 0) {
                    return
                }

                // When the content is taller than the parent, the gallery is capped to leave room
                // for the title. For example, parent 1800 and title 200 with root 2400 gives a
                // gallery max height of 1600.
                if (binding.root.height > parent.height) {
                    productGallery?.setMaxHeight(
                        parent.height - title.height
                    )
                }
            }
        })
    }

    // endregion

}
