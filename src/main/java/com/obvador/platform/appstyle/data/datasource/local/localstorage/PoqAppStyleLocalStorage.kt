package com.obvador.platform.appstyle.data.datasource.local.localstorage

import com.obvador.app.platform.data.storage.ResourceReader
import com.obvador.platform.appstyle.data.datasource.local.model.LocalAppStyle
import com.obvador.platform.core.CoreResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *
 * This class will be responsable to fetch the app style from a local resource file
 *
 * @param jsonResourceReader used to fetch the json and map to the model
 */
class PoqAppStyleLocalStorage(
    private val jsonResourceReader: ResourceReader
) : AppStyleLocalStorage {

    /**
     * This method is used to fetch the application style from a local json resource
     *
     * @return LocalAppStyle mapped model
     */
    override suspend fun getAppStyle(): LocalAppStyle = withContext(Dispatchers.IO) {
        // The resource is read on the IO dispatcher so that a suspending caller on the main thread
        // is not blocked while the JSON file is read and mapped.
        jsonResourceReader.readRawResource(CoreResources.APP_STYLE_JSON, LocalAppStyle::class.java)
    }
}
