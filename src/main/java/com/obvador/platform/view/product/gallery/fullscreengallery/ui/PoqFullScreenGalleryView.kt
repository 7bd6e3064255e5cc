/*
 * Full screen gallery screen. initView binds the shared GalleryViewModel into the inflated layout,
 * attaches the pager adapter and the page indicator, hooks up the close button and tracks the
 * page. The selected page flows from the pager's onPageSelected into currentPage. The shared
 * element callback reads it back to give the current page's PhotoView to the fragment transition.
 * Child views and models are lazy, so none is looked up or resolved until initView first reads it.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.app.SharedElementCallback
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.obvador.core.ui.view.pageindicator.PoqPageIndicator
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.product.detail.DetailBindingVariables
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel
import com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel.PageTracker
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

/**
 * Default implementation of the full screen gallery View.
 */
open class PoqFullScreenGalleryView(context: Context, attrs: AttributeSet?) :
    FullScreenGalleryView(context, attrs) {

    /**
     * Inflated while the view is being constructed, before any lazy member below is read.
     */
    val binding: ViewDataBinding =
        inflateBinding(DetailLayouts.VIEW_PRODUCT_DETAIL_FULL_SCREEN)

    private val pageIndicator: PoqPageIndicator by lazy {
        findViewById<PoqPageIndicator>(ProductDetailIds.PRODUCT_DETAIL_FULL_SCREEN_PAGE_INDICATOR)
    }
    private val galleryViewPager: FullScreenGalleryViewPager by lazy {
        findViewById<FullScreenGalleryViewPager>(ProductDetailIds.FULL_SCREEN_GALLERY_VIEWPAGER)
    }
    /**
     * Taken from the activity's ViewModelStore when possible, so it is the same instance other
     * gallery views in that activity receive.
     */
    protected val galleryViewModel: GalleryViewModel by lazy(GalleryViewModelProvider(this.context))
    /**
     * Resolved through FullScreenViewModelProvider, with this view passed to Koin as the only
     * definition parameter.
     */
    protected val fullScreenGalleryViewModel: PageTracker by lazy(
        KoinPlatformTools.defaultLazyMode(),
        FullScreenViewModelProvider(this) { parametersOf(this) }
    )

    private fun setupSharedElementCallback() {
        context.getCurrentNavChildFragment()?.apply {
            setEnterSharedElementCallback(object : SharedElementCallback() {
                override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
                    // The lookup expects the page view tagged with currentPage's value, e.g. 2 for
                    // the third page, and then searches that view's parent for the PhotoView.
                    val view = galleryViewPager.findViewWithTag<View>(galleryViewModel.currentPage.value)
                    val parent = view?.parent
                    val viewGroup = if (parent is ViewGroup) parent else null
                    // If no tagged view, parent or PhotoView is found, the map is left as the
                    // framework built it.
                    viewGroup?.findViewById<PhotoView>(ProductDetailIds.FULL_SCREEN_IMAGE_VIEW)?.let {
                        sharedElements.put(names[0], it)
                    }
                }
            })
        }
    }

    private fun bindViewModel() {
        binding.setBindingVariable(DetailBindingVariables.GALLERY_VIEW_MODEL, galleryViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
    }

    private fun registerPageListener() {
        galleryViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Only positions passed to onPageSelected are stored in currentPage. The shared element callback
            // reads that value to find the page.
            override fun onPageSelected(position: Int) {
                galleryViewModel.currentPage.setValue(position)
            }
        })
    }

    /**
     * The clicked view is ignored; navigation goes up through the nav controller found from this
     * view.
     */
    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        Navigation.findNavController(this).navigateUp()
    }

    override fun initView() {
        bindViewModel()
        galleryViewPager.setupAdapter()
        pageIndicator.setViewPager(galleryViewPager)
        binding.root.findViewById<View>(ProductDetailIds.CLOSE_BUTTON)
            .setOnClickListener(::onBackClicked)
        // The callback goes only to the current nav child fragment; if there is none, nothing is
        // registered.
        setupSharedElementCallback()
        registerPageListener()
        // Runs last, once per initView call, after all wiring is done.
        fullScreenGalleryViewModel.trackPage()
    }
}
