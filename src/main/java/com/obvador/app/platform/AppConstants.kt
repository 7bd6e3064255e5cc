/*
 * Holds boolean resource ids, not flag values. Each field is an R.bool id, and it must still be
 * read through a Context's resources to give true or false.
 */
package com.obvador.app.platform

/**
 * Ids of the boolean settings that AppSettingsHolder reads.
 */
object AppConstants {
    val FLAG_PRIMARY = R.bool.flag_primary
    val FLAG_SECONDARY = R.bool.flag_secondary
    val A11Y_IS_LEFT_RTL = R.bool.a11y_is_left_rtl
    val MORE_TAB_ACCOUNT_FEATURE_FLAG = R.bool.more_tab_account_feature_flag
    val USE_NEW_MORE_TAB_AND_ACCOUNT = R.bool.use_new_more_tab_and_account
    val USE_NEW_PRODUCT_LIST_AND_NEW_CATEGORIES = R.bool.use_new_product_list_and_new_categories
    val experimentFlagKey = R.bool.experiment_flag
    val recentlyViewedFlagKey = R.bool.recently_viewed_flag
    val sharedPreferencesBoolSetting = R.bool.shared_preferences_bool_setting
}
