package com.obvador.app.platform.data.network.apiservice;

import com.obvador.app.platform.domain.product.lookbook.models.LookbookImage;

import java.util.List;

/**
 * LookbookDataSource defines an api for lookbook data source.
 */
public interface LookbookDataSource {

    /**
     * Retrieves the lookbook images.
     *
     * @param id The ID of the lookbook
     * @return a stream containing the list of {@link LookbookImage}
     */
    io.reactivex.Single<List<LookbookImage>> fetchImages(final int id);
}
