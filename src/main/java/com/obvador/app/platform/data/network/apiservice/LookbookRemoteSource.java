package com.obvador.app.platform.data.network.apiservice;

import com.obvador.app.platform.data.network.api.product.lookbook.apis.LookbookApi;
import com.obvador.app.platform.data.network.mapper.LookbookImageMapper;
import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage;
import com.obvador.app.platform.model.AppConfig;
import com.obvador.app.platform.util.PreferencesHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * LookbookRemoteSource implements api to interact with
 *
 * {@link com.obvador.app.platform.data.network.api.product.lookbook.apis.LookbookApi}.
 */
public class LookbookRemoteSource implements LookbookDataSource {

    private LookbookApi lookbookApi;

    private final AppConfig appConfig;

    private PreferencesHelper headersProvider;

    private LookbookImageMapper lookbookMapper;

    /**
     * Public constructor.
     *
     * @param lookbookApi Lookbook API interface.
     * @param appConfig AppConfig instance to get app ID
     * @param headersProvider Provider of the request header values.
     * @param lookbookMapper LookbookImageMapper instance to performs mapping.
     */
    @Inject
    public LookbookRemoteSource(
        final LookbookApi lookbookApi,
        final AppConfig appConfig,
        final PreferencesHelper headersProvider,
        final LookbookImageMapper lookbookMapper) {

        this.lookbookApi = lookbookApi;
        this.appConfig = appConfig;
        this.headersProvider = headersProvider;
        this.lookbookMapper = lookbookMapper;
    }

    @Override
    public io.reactivex.Single<List<LookbookImage>> fetchImages(final int id) {

        // Sends the app id, the lookbook id and the poq user id from PreferencesHelper. The id is
        // read each time fetchImages is called, not in the constructor, so a user set after
        // construction is still sent.
        return lookbookApi.getLookbookImages(appConfig.getAppId(), id, headersProvider.getNewPoqUserId())
                .map(lookbookMapper::mapLookbookImages);
    }
}
