/*
 * Loads the app's settings from MightyBotApi for the app id held in AppConfig. ConfigItemMapper
 * turns the response into ConfigItem objects, which are emitted inside a success Result. The two
 * methods differ only in whether the request also carries the headers from RequestHeaders. Both
 * end in onErrorReturn, so a failure becomes one Result produced by NetworkErrorMapper.toResult
 * and the stream then completes rather than signalling an error.
 */
package com.obvador.app.platform.data.repository;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.RequestHeaders;
import com.obvador.app.platform.data.network.api.mightybot.apis.MightyBotApi;
import com.obvador.app.platform.data.network.mapper.ConfigItemMapper;
import com.obvador.app.platform.domain.mightybot.models.ConfigItem;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.repository.MightyBotRepository;
import com.obvador.app.platform.model.AppConfig;
import com.obvador.app.platform.networkv2.NetworkErrorMapper;
import com.obvador.app.platform.util.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class MightyBotSettingsRepository implements MightyBotRepository {

    @NonNull
    private final MightyBotApi mightyBotApi;

    @NonNull
    private final AppConfig appConfig;

    @NonNull
    private final ConfigItemMapper settingsMapper;

    @NonNull
    private final RequestHeaders deviceInfo;

    @NonNull
    private final NetworkErrorMapper errorHandler;

    @Inject
    public MightyBotSettingsRepository(@NonNull MightyBotApi mightyBotApi,
                                       @NonNull AppConfig appConfig,
                                       @NonNull ConfigItemMapper settingsMapper,
                                       @NonNull RequestHeaders deviceInfo,
                                       @NonNull NetworkErrorMapper errorHandler) {
        this.mightyBotApi = mightyBotApi;
        this.appConfig = appConfig;
        this.settingsMapper = settingsMapper;
        this.deviceInfo = deviceInfo;
        this.errorHandler = errorHandler;
    }

    @NonNull
    @Override
    public io.reactivex.Observable<Result<List<ConfigItem>>> getSettingsWithDevice() {
        // The app id and getHeaders() are read when this method is called, not on subscription.
        // Headers that change later are therefore not seen by the returned Observable.
        return mightyBotApi
                .getSettings(appConfig.getAppId(), deviceInfo.getHeaders())
                .compose(RxSchedulers.observableTransformer())
                .map(response -> settingsMapper.toConfigItems(response))
                .map(response -> new Result<>(response, Result.SUCCESS))
                .onErrorReturn(errorHandler::toResult);
    }

    @NonNull
    @Override
    public io.reactivex.Observable<Result<List<ConfigItem>>> getSettings() {
        // This has the same chain as getSettingsWithDevice, but no device headers are sent with
        // the request.
        return mightyBotApi
                .getSettings(appConfig.getAppId())
                .compose(RxSchedulers.observableTransformer())
                .map(response -> settingsMapper.toConfigItems(response))
                .map(response -> new Result<>(response, Result.SUCCESS))
                .onErrorReturn(errorHandler::toResult);
    }
}
