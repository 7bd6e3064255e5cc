/*
 * Dagger module for the address book list that binds the presenter interface to
 * AddressBookPresenterImpl and takes the repository from Koin.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.repository.AddressRepository
import com.obvador.app.platform.presentation.addressBook.presenter.AddressBookPresenter
import com.obvador.app.platform.presentation.addressBook.presenter.AddressBookPresenterImpl
import com.obvador.app.platform.presentation.addressBook.view.PoqAddressBookActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The address book list: its presenter, on the addresses of the Koin repository.
 */
@Module
class AddressBookModule : BaseActivityModule<PoqAddressBookActivity>(), KoinComponent {

    @Provides
    fun providePresenter(presenter: AddressBookPresenterImpl): AddressBookPresenter = presenter

    /**
     * get() here is Koin's KoinComponent lookup, so Koin must be started before Dagger asks for
     * the repository.
     */
    @Provides
    fun provideRepository(): AddressRepository = get()
}
