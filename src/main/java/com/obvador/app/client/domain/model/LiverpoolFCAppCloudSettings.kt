package com.obvador.app.client.domain.model

/**
 * The app cloud settings the app keeps: each public field names a setting key, its type is the
 * stored type and its value the default written before the fetched values.
 */
class LiverpoolFCAppCloudSettings {

    @Suppress("ObjectPropertyNaming", "VariableNaming")
    companion object {
        @JvmField val forceUpdate_Android = false
        @JvmField val ForceUpdateMessage = "A newer version of the app is available."
        @JvmField val ForceUpdateButton = "Update"
        @JvmField val ForceUpdateUrl = ""
        @JvmField val forceUpdateUrl_Android = ""
        @JvmField val fragmentSuffix = ""
        @JvmField val productListFilterType = 1f
        @JvmField val signUpPageId = 0f
        @JvmField val storiesCarouselOnHomeEnabled = false
        @JvmField val storiesCarouselImageRatio = 1f
        @JvmField val shopHeaderImageURL_iPhone = ""
        @JvmField val plpFeaturedSortingOptionPosition = 0f
        @JvmField val plpNewestSortingOptionPosition = 1f
        @JvmField val plpPriceSortingOptionPosition = 2f
        @JvmField val plpRatingSortingOptionPosition = 3f
        @JvmField val plpSellerSortingOptionPosition = 4f
        @JvmField val login_page_id = 0f
        @JvmField val config_variants_default_lang = "en"
        @JvmField val mobileCSS = ""
        @JvmField val dy_user_id = ""
        @JvmField val dy_session_id = ""
    }
}
