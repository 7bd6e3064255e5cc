package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.domain.models.FeatureConfig;

/**
 * Gives the feature configuration stored from the cloud settings.
 */
public interface FeatureConfigSource {

    FeatureConfig getFeatureConfig();
}
