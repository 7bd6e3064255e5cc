package com.obvador.app.platform.data.storage;

import java.io.IOException;

/**
 * Reads JSON shipped with the app (assets and raw resources) into models.
 */
public interface ResourceReader {

    <T> T readAsset(String assetName, Class<T> clazz) throws IOException;

    <T> T readRawResource(int rawResId, Class<T> clazz);

    default <T> T read(String assetName, Class<T> clazz) throws IOException {
        return readAsset(assetName, clazz);
    }
}
