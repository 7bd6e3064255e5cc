/*
 * Updates a profile through AccountRepository, then passes the returned profile to
 * UpdateProfileUseCase before reporting success. fetchProfile flatMaps the repository result into
 * mapProfileResult, which calls the use case only when the update succeeded. If either step fails,
 * the caller gets an error Result holding that step's error and message and no profile data.
 */
package com.obvador.app.platform.domain.interactor.account;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.account.models.Profile;
import com.obvador.app.platform.domain.account.models.UpdateProfileRequest;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.AccountRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

/**
 * The account profile interactor
 */
public class AccountProfileInteractor {

    private final AccountRepository repository;
    private final UpdateProfileUseCase mapper;

    @Inject
    public AccountProfileInteractor(final AccountRepository repository, final UpdateProfileUseCase mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    @NonNull
    private Observable<Result<Profile>> mapProfileResult(@NonNull final Result<Profile> result) {
        if (result.isSuccess()) {
            return mapper.updateProfile(result.getData()).flatMap(mapResult -> {
                if (mapResult.isSuccess()) {
                    return Observable.just(result);
                } else {
                    return Observable.just(new Result<>(mapResult.getError(), mapResult.getErrorMessage()));
                }
            });
        } else {
            return Observable.just(new Result<>(result.getError(), result.getErrorMessage()));
        }
    }

    private ObservableSource<Result<Profile>> resolveProfileResult(Result<Profile> result) throws Exception {
        return mapProfileResult(result);
    }

    @NonNull
    public Observable<Result<Profile>> fetchProfile(@NonNull final UpdateProfileRequest request) {
        return repository.updateProfile(request)
                .flatMap(this::resolveProfileResult);
    }

}
