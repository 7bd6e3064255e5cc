package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.addressbook.apis.AddressBookApi
import com.obvador.app.platform.data.network.apiservice.AddressBookDataSource
import com.obvador.app.platform.data.network.apiservice.AddressBookRemoteSource
import com.obvador.app.platform.data.network.mapper.NetworkAddressMapper
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.data.memory.HardcodedCountryDataSource
import com.obvador.app.platform.data.repository.AddressBookRepository
import com.obvador.app.platform.data.repository.StoredItemsRepository
import com.obvador.app.platform.domain.repository.AddressRepository
import com.obvador.app.platform.domain.repository.CountriesRepository
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The legacy address book's data: the address book API, its remote source and the
 * [AddressRepository] and the [CountriesRepository] (the countries an address can be in) that the
 * address screens' Dagger modules take from Koin.
 */
object AddressBookDi {

    val module = module {
        single<AddressBookApi> { get<Retrofit>().create(AddressBookApi::class.java) }
        factory<AddressBookDataSource> { AddressBookRemoteSource(get(), get(), get(), NetworkAddressMapper(NullSerializableMapper())) }
        factory<AddressRepository> { AddressBookRepository(get(), get()) }
        factory<CountriesRepository> { StoredItemsRepository(HardcodedCountryDataSource(), get()) }
    }
}
