/*
 * Creates a profile through AccountRepository, then runs the created profile through
 * UpdateProfileUseCase before reporting success. fetchAccount flatMaps the repository result into
 * mapAccountResult, which calls the use case only when creation succeeded. A failure from either
 * step becomes an error Result carrying that step's error and message.
 */
package com.obvador.app.platform.domain.interactor.account;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.account.models.CreateProfileRequest;
import com.obvador.app.platform.domain.account.models.Profile;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.AccountRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import javax.inject.Inject;

/**
 * The account interactor
 */
public class AccountInteractor {

    private final AccountRepository repository;
    private final UpdateProfileUseCase mapper;

    @Inject
    public AccountInteractor(final AccountRepository repository, final UpdateProfileUseCase mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    @NonNull
    private Observable<Result<Profile>> mapAccountResult(@NonNull final Result<Profile> result) {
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

    private ObservableSource<Result<Profile>> resolveAccountResult(Result<Profile> result) throws Exception {
        return mapAccountResult(result);
    }

    @NonNull
    public Observable<Result<Profile>> fetchAccount(@NonNull final CreateProfileRequest request) {
        return repository.createProfile(request)
                .flatMap(this::resolveAccountResult);
    }

}
