/*
 * Static setters that assign each dependency straight into a package-visible field of a
 * SearchActivity, one field per method, with no checks, so a null argument is stored as null.
 */
package com.obvador.app.platform.view.search;

import com.obvador.app.platform.model.AppCloudSettings;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.system.MessageBinding;
import com.obvador.app.platform.util.ResourceProvider;

public final class SearchActivityInjector {

    public static void injectCloudSettings(final SearchActivity searchActivity, final AppCloudSettings object) {
        searchActivity.appCloudSettings = object;
    }

    public static void injectNavigator(final SearchActivity searchActivity, final AppNavigator object) {
        searchActivity.navigator = object;
    }

    /**
     * The ResourceProvider goes into the resourceProvider field.
     */
    public static void injectUtils(final SearchActivity searchActivity, final ResourceProvider object) {
        searchActivity.resourceProvider = object;
    }

    /**
     * The SearchView argument is stored in the field named searchViewModel.
     */
    public static void injectSearchDelegate(final SearchActivity searchActivity, final SearchView object) {
        searchActivity.searchViewModel = object;
    }

    /**
     * The MessageBinding goes into systemMessageHandler.
     */
    public static void injectSystemDialogs(final SearchActivity searchActivity, final MessageBinding object) {
        searchActivity.systemMessageHandler = object;
    }
}
