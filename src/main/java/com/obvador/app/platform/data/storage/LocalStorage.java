package com.obvador.app.platform.data.storage;

import com.obvador.app.platform.domain.models.UiConfig;

/**
 * Gives the UI configuration stored from the cloud settings.
 */
public interface LocalStorage {

    UiConfig getUiConfig();
}
