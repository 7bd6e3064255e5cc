/*
 * Shows the product images in a pager with a page indicator, bound to a GalleryViewModel shared
 * through the activity. Whichever of setUp or setLoading runs first does the one-time wiring of
 * exit transition, binding, adapter and indicator. setUp then updates the view model and starts
 * copying page selections into it. navigate opens the full-screen gallery with the tapped image
 * and the indicator as shared elements, and the exit callback maps the transition onto the image
 * of the visible page.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.viewpager.widget.ViewPager
import com.obvador.app.platform.view.findCurrentPageChild
import androidx.lifecycle.ViewModel
import com.obvador.core.ui.di.KoinViewModelFactory as ScopedViewModelFactory
import com.obvador.core.ui.di.contextParameters as parametersWithContext
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.product.detail.BR
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentDirections
import com.obvador.platform.view.product.gallery.base.model.ProductGallery
import com.obvador.platform.view.product.gallery.base.ui.GalleryPagerAdapter
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

open class PoqProductGalleryView(context: Context, attrs: AttributeSet?) :
  ProductGalleryView(context, attrs) {

  /**
   * Set by whichever of setUp or setLoading runs first, so the wiring happens only once.
   */
  private var isInitialized = false
  /**
   * Keeps repeated setUp calls from adding a second page listener.
   */
  private var isPageListenerRegistered = false
  protected val binding: ViewDataBinding = inflateBinding(this, DetailLayouts.VIEW_GALLERY)
  private val pageIndicator by lazy(PageIndicatorFinder(this))
  private val galleryViewPager by lazy(GalleryPagerFinder(this))
  /**
   * Built on first access; see GalleryViewModelProvider for how the activity shares one instance.
   */
  protected val galleryViewModel: GalleryViewModel by lazy(GalleryViewModelProvider(context))
  protected val galleryPageAdapter: GalleryPagerAdapter by lazy(
    KoinPlatformTools.defaultLazyMode(),
    // The adapter receives navigate and the image-ready action as Koin parameters, so item taps
    // can open the full-screen gallery.
    GalleryPageAdapterProvider(this, named("GalleryPageAdapterName"), ProductGalleryParametersProvider(this)))

  override fun setUp(productGallery: ProductGallery) {
    // Runs once per view, and the pager gets its adapter before the indicator is attached to it.
    if (!isInitialized) {
      isInitialized = true
      installExitCallback()
      bindLayout()
      galleryViewPager.setUp(galleryPageAdapter)
      pageIndicator.setViewPager(galleryViewPager)
    }

    // Runs on every call, so a later gallery replaces the earlier one in the shared view model.
    galleryViewModel.updateGallery(productGallery)

    registerPageChangeListener()
  }

  /**
   * Unlike setUp, this registers no page listener, so currentPage stays unchanged until setUp has
   * run. A null URL leaves the pager content as it was.
   */
  override fun setLoading(imageUrl: String?) {
    if (!isInitialized) {
      isInitialized = true
      installExitCallback()
      bindLayout()
      galleryViewPager.setUp(galleryPageAdapter)
      pageIndicator.setViewPager(galleryViewPager)
    }

    if (imageUrl != null) {
      galleryViewPager.setSource(listOf(imageUrl))
    }
  }

  /**
   * Only a changed value triggers a relayout, which makes onMeasure recompute the capped height;
   * repeating the same value does nothing.
   */
  override fun setMaxHeight(maxHeight: Int) {
    if (galleryViewPager.maxHeight != maxHeight) {
      galleryViewPager.maxHeight = maxHeight
      galleryViewPager.requestLayout()
      galleryViewPager.invalidate()
    }
  }

  // Resolves the view model from the hosting activity's store, falling back to the root Koin scope.
  private class GalleryViewModelProvider(
    private val context: Context,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null) : () -> GalleryViewModel {

    /**
     * ViewModelProvider returns the same instance for the same store and class, so every view in
     * one activity shares the model. If any exception occurs while finding the activity or
     * creating the model, the model is resolved from the Koin root scope instead, outside that
     * store.
     */
    override fun invoke(): GalleryViewModel {
      return try {
        val activity = context.requireFragmentActivity()
        val viewModelClass = GalleryViewModel::class
        val viewModelStore = activity.viewModelStore
        val creationExtras = activity.defaultViewModelCreationExtras
        val activityParameters = parametersWithContext(activity, parameters)
        val factory = ScopedViewModelFactory(viewModelClass, activity.getKoinScope(), qualifier,
          activityParameters)
        ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as GalleryViewModel
      } catch (e: Exception) {
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<GalleryViewModel>(
          GalleryViewModel::class, qualifier, parametersWithContext(context, parameters))
      }
    }
  }

  // Resolves the page adapter from the component's Koin scope.
  private class GalleryPageAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null) : () -> GalleryPagerAdapter {

    override operator fun invoke(): GalleryPagerAdapter = component.get(qualifier, parameters)
  }

  /**
   * Registered only when a current navigation child fragment exists. On exit, it points the first
   * shared element name at the product image of the page showing at that moment.
   */
  private fun installExitCallback() {
    context.getCurrentNavChildFragment()?.setExitSharedElementCallback(object : SharedElementCallback() {
      override fun onMapSharedElements(names: MutableList<String>,
        sharedElements: MutableMap<String, View>) {
        val currentPage = galleryViewPager.findCurrentPageChild
        if (currentPage != null) {
          sharedElements[names[0]] = currentPage.findViewById(ProductDetailIds.PRODUCT_IMAGE)
        }
      }
    })
  }

  /**
   * Sets the view model variable and flushes pending bindings right away, then gives the binding
   * the context's lifecycle owner.
   */
  private fun bindLayout() {
    binding.setBindingVariable(BR.viewModel, galleryViewModel)
    binding.executePendingBindings()
    binding.lifecycleOwner = context.lifecycleOwner
  }

  private fun registerPageChangeListener() {
    if (isPageListenerRegistered) return
    isPageListenerRegistered = true
    galleryViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float,
        positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
        // Only the index is stored; scroll state and offsets are ignored.
        galleryViewModel.currentPage.value = position
      }
    })
  }

  /**
   * Uses the tapped image's URL and the literal "pageIndicator" as shared-element names. It then
   * navigates from the product detail destination with the open-gallery direction.
   */
  internal fun navigate(view: ImageView, url: String) {
    val animation = FragmentNavigatorExtras(view to url,
      pageIndicator to "pageIndicator")
    navigate(ProductDetailIds.productDetailDestination, ProductDetailFragmentDirections.openGallery(),
      animation)
  }
}
