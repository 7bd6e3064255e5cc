/*
 * Hosts the product detail screen. It inflates a layout holding a ProductDetailView, adds that
 * view as a lifecycle observer, and sets up the toolbar and menu. It then binds the view to domain
 * data mapped from the navigation arguments. The root view is kept in a field, so later view
 * recreations return the same tree without binding it again. The scroll position is copied out of
 * the detail view when the fragment view is destroyed and written back once it is created again.
 */
package com.obvador.platform.view.product.detail.ui

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.obvador.navigation.menu.NavigationMenu
import com.obvador.platform.core.ui.loadTintedDrawable
import com.obvador.platform.core.ui.setupToolbarWithBackIcon
import com.obvador.platform.core.ui.setupToolbarWithCloseIconRes
import com.obvador.platform.view.product.detail.DetailIcons
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.DetailTransitions
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.detail.ToolbarElevationValues
import com.obvador.platform.view.product.detail.mapper.ProductDetailArgsMapper
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * A [PoqProductDetailFragment] is an implementation of a [ProductDetailFragment]
 *
 */
open class PoqProductDetailFragment : ProductDetailFragment() {

    /**
     * Cached root view; once it is non-null, onCreateView skips inflating, observer registration,
     * toolbar setup and binding.
     */
    private var view: View? = null
    private var detailView: ProductDetailView? = null
    /**
     * Resolved lazily with requireContext() as its parameter, so the first read must happen while
     * the fragment is attached.
     */
    private val menuNavigator: NavigationMenu by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) { parametersOf(requireContext()) }
    private val navArgs: ProductDetailFragmentArgs by navArgs()
    private val mapper: ProductDetailArgsMapper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Scroll position carried across destruction and recreation of the fragment view; it starts at
     * 0.
     */
    private var scrollState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(DetailTransitions.sharedElement)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The root view is inflated once and reused when the fragment view is recreated
        if (null == view) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            view = inflater.inflate(DetailLayouts.productDetail, container, false)
            setHasOptionsMenu(true)
            bindDetailView()

            detailView?.let { lifecycle.addObserver(it) }

            val toolbar = view!!.findViewById<Toolbar>(ProductDetailIds.toolbar)
            setupToolbar(toolbar)

            // The url is passed only on a fresh start; when savedInstanceState is present it is
            // null, so a restore does not hand the url to bind again.
            detailView?.bind(
                mapper.toDomain(navArgs.args),
                toolbar,
                sharedElement = navArgs.args.source,
                url = if (savedInstanceState == null) navArgs.args.url else null
            )
        }
        return view!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuNavigator.inflate(menu)
        setupMenuIcons(menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The superclass gets the first chance at the item; the menu navigator handles it only
        // when the superclass returns false.
        return if (!super.onOptionsItemSelected(item)) menuNavigator.onMenuItemSelected(item) else true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Writes back the scroll position saved in onDestroyView; on the first creation this
        // writes the initial 0.
        detailView?.scrollState = scrollState
    }

    override fun onDestroyView() {
        detailView?.let { scrollState = it.scrollState }
        super.onDestroyView()
    }

    private fun bindDetailView() {
        detailView = view?.findViewById(ProductDetailIds.detailView)
    }

    private fun setupToolbar(@NonNull toolbar: Toolbar) {
        val activity = requireActivity() as AppCompatActivity
        activity.apply {
            setSupportActionBar(toolbar)

            // Modal screens get a close icon and others a back icon, both set up with the same
            // ToolbarElevationValues.icon value.
            if (navArgs.args.isModal) {
                setupToolbarWithCloseIconRes(ToolbarElevationValues.icon)
            } else {
                setupToolbarWithBackIcon(ToolbarElevationValues.icon)
            }

            // An empty title keeps the action bar from showing any text next to the navigation
            // icon.
            supportActionBar?.title = ""
        }
    }

    private fun getTintedIcon(@DrawableRes id: Int) = requireActivity()
        .loadTintedDrawable(id, ToolbarElevationValues.icon)

    private fun setupMenuIcons(@NonNull menu: Menu) {
        setupProfileIcon(menu)
        // The findItem results are not null-checked, so the inflated menu must contain both items.
        menu.findItem(ProductDetailIds.firstMenuItem).icon = getTintedIcon(DetailIcons.firstIcon)
        menu.findItem(ProductDetailIds.secondMenuItem).icon = getTintedIcon(DetailIcons.secondIcon)
    }

    private fun setupProfileIcon(@NonNull menu: Menu) {
        val actionView = menu.findItem(ProductDetailIds.profileMenuItem).actionView
        // The profile item uses an action view; if that view or its image is absent, no icon is
        // set.
        actionView?.findViewById<ImageView?>(ProductDetailIds.profileImage)?.setImageDrawable(getTintedIcon(DetailIcons.profileIcon))
    }
}
