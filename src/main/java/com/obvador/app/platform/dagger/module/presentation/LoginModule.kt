package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel
import com.obvador.app.platform.view.ContentView
import com.obvador.app.platform.view.account.login.LoginActivity
import com.obvador.app.platform.view.account.login.LoginViewBinder
import com.obvador.platform.component.wishlist.domain.interactor.SyncWishlist
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Login DI module
 */
@Module
class LoginModule : BaseActivityModule<LoginActivity>(), KoinComponent {

    @Provides
    fun bindViewBinder(viewBinder: LoginViewBinder): ContentView<LoginViewModel> = viewBinder

    /**
     * SyncWishlist comes from Koin rather than Dagger. Koin must define it before LoginActivity
     * is injected, otherwise get() throws at injection time.
     */
    @Provides
    fun provideWishlistInteractor(): SyncWishlist = get()

}
