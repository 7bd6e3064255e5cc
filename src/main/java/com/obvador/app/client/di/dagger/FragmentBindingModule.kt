/*
 * Collects the Fragment injector map for the graphs that install it, with one binding method per
 * listed subcomponent, keyed by its Fragment class. When a Fragment is injected, the dispatching
 * injector looks up its exact class here. It then uses the bound builder or factory to make a
 * fresh subcomponent for that instance.
 */
package com.obvador.app.client.di.dagger

import com.obvador.app.platform.dagger.module.presentation.LookbookImageFragmentSubcomponent
import com.obvador.app.platform.dagger.module.presentation.category.CategoriesFragmentSubcomponent
import com.obvador.app.platform.dagger.module.presentation.myaccount.MyAccountFragmentSubcomponent
import com.obvador.app.platform.dagger.module.presentation.page.PagesFragmentSubcomponent
import com.obvador.app.platform.dagger.module.presentation.wishlist.PoqWishlistFragmentSubcomponent
import com.obvador.app.platform.presentation.main.view.HomeFragment
import com.obvador.app.platform.presentation.myaccount.view.MyAccountFragment
import com.obvador.app.platform.view.category.CategoriesFragment
import com.obvador.app.platform.view.lookbook.LookbookImageFragment
import com.obvador.app.platform.view.page.fragment.PagesFragment
import com.obvador.app.platform.view.wishlist.PoqWishlistFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binds the injector of each Fragment that calls AndroidSupportInjection; installed in the Activities that host them.
 * A Fragment is added here.
 */
@Module(
    subcomponents = [
        HomeFragmentSubcomponent::class,
        PagesFragmentSubcomponent::class,
        CategoriesFragmentSubcomponent::class,
        MyAccountFragmentSubcomponent::class,
        LookbookImageFragmentSubcomponent::class,
        PoqWishlistFragmentSubcomponent::class,
    ]
)
/**
 * Its keys overlap with those of CategoriesFragmentBindingModule, MyAccountActivityModule and
 * PagesFragmentBindingModule. No component may install this module together with any of those
 * without a duplicate map key error.
 */
abstract class FragmentBindingModule {

    /**
     * HomeFragment's subcomponent is the only one here that offers a Factory; the others offer
     * builders, which fill the map the same way.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment::class)
    abstract fun bindHomeFragment(factory: HomeFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PagesFragment::class)
    abstract fun bindPagesFragment(factory: PagesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CategoriesFragment::class)
    abstract fun bindCategoriesFragment(factory: CategoriesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MyAccountFragment::class)
    abstract fun bindMyAccountFragment(factory: MyAccountFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LookbookImageFragment::class)
    abstract fun bindLookbookImageFragment(
        factory: LookbookImageFragmentSubcomponent.LookbookImageFragmentSubcomponentBuilder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PoqWishlistFragment::class)
    abstract fun bindPoqWishlistFragment(factory: PoqWishlistFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
