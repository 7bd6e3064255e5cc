package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.data.storage.model.CloudConfigModel;
import com.obvador.app.platform.data.storage.model.HeaderImageModel;

/**
 * The cloud settings the app stored on the device at start.
 */
public interface CloudConfigStorage {

    int getSignUpPageId();

    float getProductListFilterType();

    String getFragmentSuffix();

    float getStoriesCarouselImageRatio();

    HeaderImageModel getHeaderImageUrl();

    CloudConfigModel getCloudConfig();

    int getPhoneMaxLength();
}
