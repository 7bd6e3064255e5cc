/*
 * Dagger fills the navigator and dependencies in onAttach, and Koin supplies the log-in observer
 * lazily on first use. onCreateView sets up the list view and opens two Rx subscriptions that
 * share one CompositeDisposable. onDestroyView clears that container, so the subscriptions last
 * only as long as the view, and each new view opens its own.
 */
package com.obvador.app.platform.view.wishlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.platform.view.wishlist.dependencyprovider.WishlistDependencies
import com.obvador.platform.view.wishlist.navigator.WishlistNavigator
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import com.obvador.platform.view.wishlist.ui.WishListViewContract
import com.obvador.wishlist.R
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import javax.inject.Inject

/**
 * The legacy wishlist screen: its view is set up with the injected dependencies; a selected item
 * opens its product and "start shopping" goes back to the home tab. The list follows the log-in and
 * the log-out: it loads again, as the signed-in or guest user, when the signed-in state changes.
 */
open class PoqWishlistFragment : WishListFragment(), KoinComponent {

    @Inject
    lateinit var navigator: WishlistNavigator

    @Inject
    lateinit var dependencies: WishlistDependencies

    private val observeUserLoggedIn: ObserveUserLoggedIn by inject()

    private val compositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Runs before anything reads the Dagger fields; onCreateView uses both, and reading an
        // unset lateinit would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_wish_list, container, false)
        val wishListView = view.findViewById<View>(R.id.wishListView) as WishListViewContract
        viewLifecycleOwner.lifecycle.addObserver(wishListView)
        wishListView.setup(dependencies)
        wishListView.getNavigateToStartShopping().observe(viewLifecycleOwner) { navigator.navigateBack() }
        // Each selection is a pair: the product's fields go to the navigator, and the second value
        // is passed through unchanged; a null colour group id is sent as an empty string.
        dependencies.getItemSelectedObservable().subscribe { selection ->
            val product = selection.first
            navigator.openProductDetails(
                product.id,
                product.compatibilityId,
                product.colorGroupId.orEmpty(),
                product.externalID,
                product.thumbnailUrl,
                selection.second
            )
        }.addTo(compositeDisposable)
        // distinctUntilChanged drops repeats and skip(1) drops the first value, so guest, guest,
        // signed-in gives one reload, on the switch to signed-in.
        observeUserLoggedIn().distinctUntilChanged().skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { wishListView.showItems() }
            .addTo(compositeDisposable)
        return view
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same container can still take the next view's subscriptions.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onReselected() = Unit
}
