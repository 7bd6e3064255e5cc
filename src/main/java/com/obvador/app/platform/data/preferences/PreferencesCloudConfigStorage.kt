/*
 * Reads remote-configuration values from SharedPreferences, taking each key name from a string
 * resource rather than a constant. Each getter resolves its key through Resources on every call
 * and reads it with the private reified helper, which picks the getter that matches the default's
 * type. Missing keys return the given default. getCloudConfig combines three of these reads into
 * one model, while the phone length comes from an integer resource instead of preferences.
 */
package com.obvador.app.platform.data.preferences

import android.content.SharedPreferences
import android.content.res.Resources
import com.obvador.app.platform.data.storage.CloudConfigStorage
import com.obvador.app.platform.data.storage.model.CloudConfigModel
import com.obvador.app.platform.data.storage.model.HeaderImageModel
import com.obvador.platform.core.R

internal class PreferencesCloudConfigStorage(
    private val sharedPreferences: SharedPreferences,
    private val resources: Resources
) : CloudConfigStorage {

    override fun getSignUpPageId(): Int {
        // The value is stored as a Float, so it is read as a Float and truncated toward zero; for
        // example, 3.9F gives 3, and a missing key gives 0.
        return sharedPreferences.getPreferenceValue(resources.getString(R.string.signUpPageId), 0F).toInt()
    }

    override fun getProductListFilterType(): Float = sharedPreferences.getPreferenceValue(resources.getString(R.string.productListFilterType), 0F)

    override fun getFragmentSuffix(): String = sharedPreferences.getPreferenceValue(resources.getString(R.string.fragmentSuffix), "")

    override fun getStoriesCarouselImageRatio() = sharedPreferences.getPreferenceValue(resources.getString(R.string.storiesCarouselImageRatio), 0F)

    override fun getHeaderImageUrl() = sharedPreferences.getPreferenceValue(resources.getString(R.string.shopHeaderImageURL_iPhone), "").let {
        HeaderImageModel(it)
    }

    override fun getCloudConfig(): CloudConfigModel {
        // Arguments are positional: the force-update flag, then the filter type from the same key
        // as getProductListFilterType, then the carousel flag. Missing keys give false, 0F and
        // false.
        return CloudConfigModel(
            sharedPreferences.getPreferenceValue(resources.getString(R.string.forceUpdate_Android), false),
            sharedPreferences.getPreferenceValue(resources.getString(R.string.productListFilterType), 0F),
            sharedPreferences.getPreferenceValue(resources.getString(R.string.storiesCarouselOnHomeEnabled), false)
        )
    }

    override fun getPhoneMaxLength(): Int = resources.getInteger(R.integer.phone_number_length)

    // Reads a value by its type; types without a SharedPreferences getter fall back to the default.
    private inline fun <reified T : Any> SharedPreferences.getPreferenceValue(key: String, defaultValue: T? = null): T =
        when (T::class) {
            String::class -> getString(key, defaultValue as? String) as T
            Int::class -> getInt(key, (defaultValue as? Int) ?: -1) as T
            Boolean::class -> getBoolean(key, (defaultValue as? Boolean) ?: false) as T
            Float::class -> getFloat(key, (defaultValue as? Float) ?: -1F) as T
            Long::class -> getLong(key, (defaultValue as? Long) ?: -1L) as T
            else -> defaultValue as T
        }

}
