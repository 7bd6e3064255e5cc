/*
 * Hosts the wishlist screen: after Dagger injection it sets the layout and close-icon toolbar,
 * then puts a fragment from the injected FragmentProvider into the fragment container. As a
 * HasAndroidInjector, it exposes the injected dispatcher so its fragments can be injected too. The
 * toolbar home button is handled as a back press.
 */
package com.obvador.app.platform.presentation.wishlist.view

import android.os.Bundle
import android.view.MenuItem
import com.obvador.app.platform.view.wishlist.WishListFragment
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.setupToolbarWithCloseIcon
import com.obvador.platform.view.wishlist.dependencyprovider.FragmentProvider
import com.obvador.wishlist.WishlistElementIds
import com.obvador.wishlist.WishlistViewIds
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Wishlist screen UI implementation.
 */
open class WishListActivity : CoreActivity(), HasAndroidInjector {

    /**
     * Returned by androidInjector(), so it must be injected before any fragment asks for
     * injection.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var wishlistFragmentFactory: FragmentProvider

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private lateinit var wishlistFragment: WishListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields exist when super.onCreate restores
        // fragments, and those fragments can be injected.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(WishlistViewIds.activityWishList)

        setupToolbarWithCloseIcon()

        wishlistFragment = wishlistFragmentFactory.createFragment()

        // This runs on every onCreate, including recreation, so any fragment restored into the
        // container is replaced by the new one.
        supportFragmentManager
                .beginTransaction()
                .replace(WishlistElementIds.fragmentContainer, wishlistFragment)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // With the close icon set up on the toolbar, its tap arrives as android.R.id.home.
            item.itemId == android.R.id.home -> consumeBackPress()
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun consumeBackPress(): Boolean {
        // Calls the superclass's onBackPressed directly, so an override of onBackPressed in a
        // subclass of this open class is skipped here.
        super.onBackPressed()
        return true
    }

    companion object
}
