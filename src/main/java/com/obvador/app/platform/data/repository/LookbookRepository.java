/*
 * Fetches the images of one lookbook from LookbookDataSource and delivers them as an Observable of
 * Result<List<LookbookImage>>. Unlike the product lookups, it converts the Single to an Observable
 * first and then applies the Observable scheduler transformer. After that it wraps the list in a
 * success Result.
 */
package com.obvador.app.platform.data.repository;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.apiservice.LookbookDataSource;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage;
import com.obvador.app.platform.domain.repository.LookbookGateway;
import com.obvador.app.platform.networkv2.NetworkErrorMapper;
import com.obvador.app.platform.util.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class LookbookRepository implements LookbookGateway {

    private LookbookDataSource apiService;

    @NonNull
    private final NetworkErrorMapper errorHandler;
    @Inject
    public LookbookRepository(LookbookDataSource apiService, @NonNull NetworkErrorMapper errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    @Override
    public Observable<Result<List<LookbookImage>>> getLookbook(int lookbookId) {
        // Errors from the fetch and from the map step are both replaced by whatever
        // errorHandler.toObservable returns for the throwable, so subscribers get that stream
        // instead of the original error.
        return apiService.fetchImages(lookbookId)
                .toObservable()
                .compose(RxSchedulers.observableTransformer())
                .map(result -> new Result<>(result,Result.SUCCESS))
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));

    }
}
