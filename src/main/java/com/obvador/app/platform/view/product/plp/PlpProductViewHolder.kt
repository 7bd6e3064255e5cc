/*
 * Binds one product grid cell to its PlpViewModel and turns view and view-model events into
 * navigation and state changes. The constructor finds the child views by id. Then init wires
 * colour picks to selectColor, the PLP and PDP streams to the navigator, and the promotion bar's
 * state to expandedChanges, keeping all subscriptions in one CompositeDisposable that onDetached
 * clears. bind records the adapter position so that expansion events carry it.
 */
package com.obvador.app.platform.view.product.plp

import android.view.View
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.product.plp.viewmodel.PlpViewModel
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.common.ProgressImageView
import com.obvador.app.platform.view.product.thumbnail.ExpandableStateSource
import com.obvador.app.platform.view.product.thumbnail.PoqExpandablePromotionBar
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.favouriteview.view.FavouriteView
import com.obvador.plp.PlpIds
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class PlpProductViewHolder(
    itemView: View,
    private val source: String,
    private val navigator: AppNavigator,
    bindingVarId: Int,
    private val itemViewModel: PlpViewModel,
    customSnackBar: SnackBarDisplay
) : BindingViewHolder<Product>(itemView, bindingVarId, itemViewModel), ExpandableStateSource {

    /**
     * clear() in onDetached disposes these subscriptions but leaves the container reusable.
     */
    private val disposables = CompositeDisposable()
    /**
     * Null until the first bind, and emitExpanded drops events while it is null.
     */
    private var position: Int? = null

    private val expandedSubject: PublishSubject<Pair<Int, Boolean>> = PublishSubject.create()

    /**
     * hide() exposes the subject as a plain Observable, so outside code cannot push values into
     * it.
     */
    override val expandedChanges: Observable<Pair<Int, Boolean>> = expandedSubject.hide()

    /**
     * Uses the same id as imageView and serves as the shared-element anchor for the detail-screen
     * transition.
     */
    private val anchorView: View? = binding?.root?.findViewById(PlpIds.productImage)

    private val colorsView: PlpColorsView? = binding?.root?.findViewById(PlpIds.colorsView)
    private val imageView: ProgressImageView? = binding?.root?.findViewById(PlpIds.productImage)
    private val promotionBar: PoqExpandablePromotionBar? = binding?.root?.findViewById(PlpIds.promotionBar)

    /**
     * The as? cast leaves favouriteView null, rather than throwing, when the view under this id is
     * another type.
     */
    private val favouriteView: FavouriteView? = binding?.root?.findViewById<View>(PlpIds.favouriteView) as? FavouriteView

    /**
     * Runs once per holder, and bind does not repeat these subscriptions.
     */
    init {
        bindColorSelection()
        bindNavigation()
        bindProductClick()
        bindPromotionBar()
        favouriteView?.initialize(itemViewModel.favouriteViewModel, customSnackBar)
    }

    private fun emitExpanded(expanded: Boolean) {
        val currentPosition = position
        if (currentPosition != null) {
            expandedSubject.onNext(Pair(currentPosition, expanded))
        }
    }

    private fun bindColorSelection() {
        colorsView?.colorObservable?.let { colorObservable ->
            disposables.add(colorObservable.subscribe {
                itemViewModel.selectColor(it)
            })
        }
    }

    private fun bindPromotionBar() {
        promotionBar?.let {
            disposables.add(it.expandedState.subscribe { state ->
                emitExpanded(state)
            })
        }
    }

    private fun bindProductClick() {
        disposables.add(itemViewModel.openPdpStream.subscribe {
            // No navigation happens when the product image view is missing.
            anchorView?.let { anchor ->
                navigator.goToProductDetail(it.id, it.externalID, it.colorGroupId, source, it.thumbnailUrl,
                    *buildSharedElements(anchor.context, it.thumbnailUrl, null, anchor).toTypedArray())
            }
        })
    }

    private fun bindNavigation() {
        disposables.add(itemViewModel.openPlpStream.subscribe {
            navigator.openProductListForProduct(it)
        })
    }

    override fun onDetached() {
        disposables.clear()
        // Disposes the favourite view model as well as the holder's own subscriptions.
        itemViewModel.favouriteViewModel.dispose()
        super.onDetached()
    }

    override fun setExpanded(expanded: Boolean) {
        promotionBar?.expanded = expanded
    }

    override fun bind(model: Product, pos: Int) {
        // Set before super.bind so that any expansion event raised while binding already carries
        // the new position.
        this.position = pos
        super.bind(model, pos)
    }

    override fun onRecycled() {
        imageView?.imageView
        super.onRecycled()
    }
}
