/*
 * Supplies the countries held by CountryDataSource as an Observable of a success Result. No
 * network request and no error mapping are involved.
 */
package com.obvador.app.platform.data.repository;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.storage.CountryDataSource;
import com.obvador.app.platform.domain.models.Country;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.CountriesRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class StoredItemsRepository implements CountriesRepository {

    @NonNull
    private final CountryDataSource localStorage;

    @NonNull
    private final Resources resources;


    @Inject
    public StoredItemsRepository(@NonNull CountryDataSource localStorage, @NonNull Resources resources) {
        this.localStorage = localStorage;
        this.resources = resources;
    }

    @Override
    public Observable<Result<List<Country>>> getStoredItems() {
        // The list is read when getStoredItems is called rather than on subscription, because
        // Observable.just takes a value that has already been computed. Every subscriber receives
        // that same list.
        List<Country> countryList = localStorage.getCountries();
        return Observable.just(Result.success(countryList));
    }
}
