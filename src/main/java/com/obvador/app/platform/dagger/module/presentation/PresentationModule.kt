/*
 * Dagger module whose bindings mostly delegate to a Koin container, so screens injected by Dagger
 * can receive objects that Koin builds. Types tied to a screen are resolved with get {
 * parametersOf(activity) }, which hands the current AppCompatActivity to the matching Koin
 * definition. Types such as analytics, formatters and preferences are fetched with a plain get()
 * and no parameters. Context and Activity are bound directly to the supplied activity, and
 * AppCloudSettings is built from that Context binding. The size selector is created through a
 * SizeSelectorViewFactory obtained from Koin, and the String named screenName is read from the
 * package manager rather than from Koin.
 */
package com.obvador.app.platform.dagger.module.presentation

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.login.UserIdProvider
import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.base.formatter.DateFormatter
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.presentation.system.MessageBinding
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.util.ActivityDialogHelper
import com.obvador.app.platform.util.ActivityHelper
import com.obvador.app.platform.util.ActivityPermissionHelper
import com.obvador.app.platform.util.PreferencesHelper
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.app.platform.view.base.BaseView
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.app.platform.view.product.size.SizeSelectorViewFactory
import com.obvador.navigation.menu.NavigationMenu
import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory
import com.obvador.platform.cartbadge.view.CartBadgeView
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Defines the presentation module.
 */
@Module
class PresentationModule : KoinComponent {
    /**
     * Provides an [AddToBagViewModelFactory].
     */
    @Provides
    fun provideAddToBagFactory(activity: AppCompatActivity): AddToBagViewModelFactory =
            get { parametersOf(activity) }

    /**
     * Provides an [ActivityDialogHelper].
     */
    @Provides
    fun provideActivityDialogHelper(activity: AppCompatActivity): ActivityDialogHelper =
            get { parametersOf(activity) }

    /**
     * Provides an [ActivityPermissionHelper].
     */
    @Provides
    fun provideActivityPermissionHelper(activity: AppCompatActivity): ActivityPermissionHelper =
            get { parametersOf(activity) }

    /**
     * Provides an [AppNavigator].
     */
    @Provides
    fun provideNavigator(activity: AppCompatActivity): AppNavigator =
            get { parametersOf(activity) }

    /**
     * Provides an [NavigationMenu].
     */
    @Provides
    fun provideNavigationMenu(activity: AppCompatActivity): NavigationMenu =
            get { parametersOf(activity) }

    /**
     * Provides a [BaseView].
     */
    @Provides
    fun provideBaseView(activity: AppCompatActivity): BaseView = get { parametersOf(activity) }

    /**
     * Provides a [Context].
     */
    @Provides
    fun provideContext(activity: AppCompatActivity): Context = activity

    /**
     * Provides an [GetCountryConfig].
     */
    @Provides
    fun provideCountryConfigInteractor(): GetCountryConfig =
            get()

    /**
     * Provides a [DialogMessageFactory].
     */
    @Provides
    fun provideDialogMessageFactory(): DialogMessageFactory = get()

    /**
     * Provides a [DateFormatter].
     */
    @Provides
    fun provideDateFormatter(): DateFormatter = get()

    /**
     * Provides an [UserTracker].
     */
    @Provides
    fun provideUserAnalytics(): UserTracker = get()

    /**
     * Provides an [ContentAnalytics].
     */
    @Provides
    fun provideContentAnalytics(): ContentAnalytics = get()

    /**
     * Provides an [Activity].
     */
    @Provides
    fun provideActivity(activity: AppCompatActivity): Activity = activity

    /**
     * Provides a [DialogDisplay].
     */
    @Provides
    fun provideDialogDisplay(activity: AppCompatActivity): DialogDisplay =
            get { parametersOf(activity) }

    /**
     * Provides a [AppCloudSettings].
     */
    @Provides
    fun provideAppCloudSettings(context: Context): AppCloudSettings =
            get { parametersOf(context) }

    /**
     * Provides a [ResourceProvider].
     */
    @Provides
    fun provideResourceProvider(): ResourceProvider = get()


    /**
     * Provides a [UserIdProvider].
     */
    @Provides
    fun provideUserIdProvider(): UserIdProvider = get()

    /**
     * Provides a [SnackBarDisplay].
     */
    @Provides
    fun provideSnackBarDisplay(): SnackBarDisplay = get()

    /**
     * Provides a [ActivityHelper].
     */
    @Provides
    fun provideActivityHelper(activity: AppCompatActivity): ActivityHelper = get { parametersOf(activity) }

    /**
     * Provides a [PreferencesHelper].
     */
    @Provides
    fun providePreferencesHelper(): PreferencesHelper = get()

    /**
     * Provides a [MessageBinding].
     */
    @Provides
    fun provideMessageBinding(activity: AppCompatActivity): MessageBinding = get { parametersOf(activity) }

    /**
     * Provides a [SizeSelectorView].
     */
    @Provides
    fun provideSizeSelector(activity: AppCompatActivity?): SizeSelectorView = get<SizeSelectorViewFactory>().create(activity!!)

    /**
     * Provides a [CartBadgeView].
     */
    @Provides
    fun provideCartBadgeView(activity: AppCompatActivity): CartBadgeView = get { parametersOf(activity) }

    /**
     * Provides the screen name, read from the activity's label; empty if the activity is not found.
     */
    @Named("screenName")
    @Provides
    fun getScreenName(activity: AppCompatActivity): String = try {
        // Looks up the manifest entry for this activity's own component and turns its label into
        // the screen name. ActivityInfo.loadLabel returns the label declared on the activity, or
        // the application's label when the activity declares none. GET_META_DATA also asks for the
        // component's meta-data bundle along with the info. If the package manager cannot find the
        // component, the NameNotFoundException is caught and the empty string is returned, so a
        // class injecting the screenName binding still receives a value instead of failing during
        // injection.
        activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).loadLabel(activity.packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

}
