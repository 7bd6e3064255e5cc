/*
 * Builds every object the wishlist screen needs and connects them through three PublishSubjects.
 * The item holder factories push selection, removal and add-to-bag events into those subjects.
 * Selection and removal reach the screen through read-only observables, and add-to-bag events go
 * straight into the view model. Koin lookups use this object's own scope when a subclass
 * implements KoinScopeComponent, and otherwise the root scope.
 */
package com.obvador.platform.view.wishlist.dependencyprovider

import com.obvador.platform.core.ui.activityLabel
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.presentation.wishlist.factory.ClearAllViewModelFactory
import com.obvador.app.platform.presentation.wishlist.factory.WishListItemFactory
import com.obvador.app.platform.presentation.wishlist.factory.WishListItemViewHolderFactory
import com.obvador.app.platform.presentation.wishlist.factory.WishListProductViewModelFactory
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListViewModel
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.wishlist.adapter.WishlistAdapter
import com.obvador.platform.view.wishlist.adapter.WishlistDiffAdapter
import com.obvador.platform.view.wishlist.legacymapper.WishlistItemToProductMapper
import com.obvador.platform.view.wishlist.legacymapper.WishlistProductToProductDetailMapper
import com.obvador.platform.view.wishlist.model.WishlistState
import com.obvador.platform.view.wishlist.viewmodel.WishListViewModelImpl as PlatformWishListViewModel
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named

/**
 * Helps to instantiate all needed dependencies to display the wishlist.
 */
internal open class WishlistDependencyProvider(
    private val sizeSelector: SizeSelectorView,
    private val addToBagViewModelFactory: AddToBagViewModelFactory,
    private val activity: AppCompatActivity,
) : WishlistDependencies, KoinComponent {

    /**
     * A PublishSubject only delivers events to subscribers that are already attached, so the
     * screen must subscribe before items can be selected.
     */
    private val itemSelectedSubject = io.reactivex.subjects.PublishSubject.create<Pair<Product, List<Pair<View, String>>>>()
    /**
     * Fed by WishListProductViewModelFactory and exposed through getRemoveItemObservable.
     */
    private val removeWishListItemSubject = io.reactivex.subjects.PublishSubject.create<Product>()
    /**
     * Not exposed through WishlistDependencies; it reaches only the view model, in
     * createViewModel.
     */
    private val addToBagSubject = io.reactivex.subjects.PublishSubject.create<Product>()

    /**
     * @see WishlistDependencies.createAdapter
     */
    override fun createAdapter(
        clearAllAction: () -> Unit,
    ): WishlistDiffAdapter<WishlistState, RecyclerView.ViewHolder> {
        // Each call builds a new adapter, but all adapters share the same subjects, so events from
        // any of them land on one stream.
        return WishlistAdapter(
            headerViewHolderFactory = createHeaderFactory(clearAllAction),
            itemViewHolderFactory = createItemFactory(),
        )
    }

    /**
     * @see WishlistDependencies.getItemSelectedObservable
     */
    override fun getItemSelectedObservable(): Observable<Pair<Product, List<Pair<View, String>>>> {
        // hide() exposes only the Observable side, so callers cannot push events into the subject.
        return itemSelectedSubject.hide()
    }

    /**
     * @see WishlistDependencies.getSizeSelector
     */
    override fun getSizeSelector(): SizeSelectorView {
        return this.sizeSelector
    }

    /**
     * @see WishlistDependencies.createMessageMapper
     */
    override fun createMessageMapper(): Mapper<String, PoqError> {
        // This class implements only KoinComponent, so the scoped branch is taken only by a
        // subclass that also implements KoinScopeComponent.
        val scope = if (this is KoinScopeComponent) {
            this.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }

        // The mapper must be registered under this named qualifier in the chosen scope, or Koin
        // throws on lookup.
        return scope.get(qualifier = named(PlatformKoinModule.mapperClassName))
    }

    /**
     * @see WishlistDependencies.createViewModel
     */
    override fun createViewModel(): WishListViewModel {
        val scope = if (this is KoinScopeComponent) {
            this.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }
        // Each scope.get() resolves its type from the constructor parameter at that position.
        // createMessageMapper re-resolves the scope by the same rule, so both lookups use the same
        // scope.
        return PlatformWishListViewModel(
            addToBagViewModelFactory.createViewModel(),
            addToBagSubject.hide(),
            scope.get(),
            scope.get(),
            scope.get(),
            createMessageMapper(),
            createWishlistMapper(),
            activity.activityLabel,
            scope.get(),
        )
    }

    /**
     * @see WishlistDependencies.createSystemProvider
     */
    override fun createSystemProvider(): SnackBarDisplay {
        val scope = if (this is KoinScopeComponent) {
            this.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }
        // Resolved by type alone; a new instance or a shared one depends on how the binding is
        // declared.
        return scope.get()
    }

    /**
     * @see WishlistDependencies.getRemoveItemObservable
     */
    override fun getRemoveItemObservable(): Observable<Product> {
        return removeWishListItemSubject.hide()
    }

    /**
     * @see WishlistDependencies.getScreenName
     */
    override fun getScreenName(): String {
        // This is the same label that createViewModel passes to the view model.
        return activity.activityLabel
    }

    /**
     * Wraps the clear-all header view model factory, so the header row invokes clearAllAction.
     */
    protected fun createHeaderFactory(clearAllAction: () -> Unit): ItemViewHolderFactory<WishlistState.ItemCountState> {
        return WishListItemFactory(createHeaderDelegate(clearAllAction))
    }

    protected fun createHeaderDelegate(clearAllAction: () -> Unit): ItemViewModelFactory<WishlistState.ItemCountState> {
        return ClearAllViewModelFactory(clearAllAction)
    }

    protected fun createItemFactory(): ItemViewHolderFactory<Product> {
        // The selection subject goes to the holder factory rather than the view model factory.
        return WishListItemViewHolderFactory(createItemDelegate(), itemSelectedSubject)
    }

    protected fun createItemDelegate(): ItemViewModelFactory<Product> {
        // Both subjects are written from the product rows, which is why they are shared with the
        // getters and the view model.
        return WishListProductViewModelFactory(removeWishListItemSubject, addToBagSubject)
    }

    /**
     * Builds the mapper between product sizes and wishlist item sizes.
     */
    private fun createProductMapper(): Mapper<List<ProductSize>, List<WishlistItemSize>> {
        // Applies WishlistItemToProductMapper to each element of the size list.
        return ListMapper(WishlistItemToProductMapper())
    }

    /**
     * Creates a mapper between Product and WishlistItem lists.
     */
    open fun createWishlistMapper(): Mapper<List<Product>, List<WishlistItem>> {
        // Open so that subclasses can replace the mapping. Each item is mapped with the size list
        // mapper built just above.
        return ListMapper(
            WishlistProductToProductDetailMapper(createProductMapper()),
        )
    }
}
