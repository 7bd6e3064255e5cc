/*
 * Loads onboarding content from a JSON resource named after the country configuration's app
 * identifier, using the injected ResourceReader. getOnboarding calls readOnboarding, which builds
 * the file name and asks the reader to parse it into LocalOnboarding. A read that fails with
 * IOException becomes a Failure holding PoqError.Unavailable instead of an exception. The read
 * happens immediately when getOnboarding is called, and the finished result is wrapped in a
 * Single.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.localstorage

import com.obvador.app.platform.data.storage.ResourceReader
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.onboarding.data.datasource.local.model.LocalOnboarding
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import java.io.IOException

/**
 * A JSON based implementation of OnboardingStorage which retrieves [LocalOnboarding] from
 * a json file using a [ResourceReader].
 */
public class JsonLocalOnboardingStorage(
    private val jsonResourceReader: ResourceReader
) : LocalOnboardingStorage {
    override fun getOnboarding(countryConfig: CountryConfig): Single<PoqResult<LocalOnboarding, PoqError>> {
        // Only IOException is caught here; any other exception from the read leaves this method.
        val result: PoqResult<LocalOnboarding, PoqError> = try {
            PoqResult.Success(readOnboarding(countryConfig.appIdentifier))
        } catch (exception: IOException) {
            PoqResult.Failure(PoqError.Unavailable)
        }
        // Single.just takes a value that is already computed, so subscribing does not repeat the
        // file read.
        return Single.just(result)
    }

    /**
     * Read the [LocalOnboarding] JSON file using [jsonResourceReader]
     */
    @Throws(IOException::class)
    private fun readOnboarding(appIdentifier: String): LocalOnboarding {
        // The format and extension are joined before formatting, so appIdentifier "shop" gives
        // "onboarding-shop.json".
        val fileName = "$FILE_NAME_FORMAT$FILE_EXTENSION".format(appIdentifier)
        // The !! requires the reader to return a value; a null becomes a NullPointerException, not
        // a Failure.
        return jsonResourceReader.read(fileName, LocalOnboarding::class.java)!!
    }

    private companion object {
        const val FILE_NAME_FORMAT = "onboarding-%s"
        const val FILE_EXTENSION = ".json"
    }
}
