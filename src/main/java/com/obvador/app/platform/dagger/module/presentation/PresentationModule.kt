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
import javax.inject.Named
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Defines the presentation module.
 */
class PresentationModule : KoinComponent {
    /**
     * Provides an [AddToBagViewModelFactory].
     */
    fun provideAddToBagFactory(activity: AppCompatActivity): AddToBagViewModelFactory =
            get { parametersOf(activity) }

    /**
     * Provides an [ActivityDialogHelper].
     */
    fun provideActivityDialogHelper(activity: AppCompatActivity): ActivityDialogHelper =
            get { parametersOf(activity) }

    /**
     * Provides an [ActivityPermissionHelper].
     */
    fun provideScreenHelper(activity: AppCompatActivity): ActivityPermissionHelper =
            get { parametersOf(activity) }

    /**
     * Provides an [AppNavigator].
     */
    fun provideNavigator(activity: AppCompatActivity): AppNavigator =
            get { parametersOf(activity) }

    /**
     * Provides an [NavigationMenu].
     */
    fun provideMenuNavigator(activity: AppCompatActivity): NavigationMenu =
            get { parametersOf(activity) }

    /**
     * Provides a [BaseView].
     */
    fun provideBaseView(activity: AppCompatActivity): BaseView = get { parametersOf(activity) }

    /**
     * Provides a [Context].
     */
    fun provideContext(activity: AppCompatActivity): Context = activity

    /**
     * Provides an [GetCountryConfig].
     */
    fun provideCountryConfigInteractor(): GetCountryConfig =
            get()

    /**
     * Provides a [DialogMessageFactory].
     */
    fun provideSystemDelegate(): DialogMessageFactory = get()

    /**
     * Provides a [DateFormatter].
     */
    fun provideValueFormatter(): DateFormatter = get()

    /**
     * Provides an [UserTracker].
     */
    fun provideUserAnalytics(): UserTracker = get()

    /**
     * Provides an [ContentAnalytics].
     */
    fun provideContentAnalytics(): ContentAnalytics = get()

    /**
     * Provides an [Activity].
     */
    fun provideActivity(activity: AppCompatActivity): Activity = activity

    /**
     * Provides a [DialogDisplay].
     */
    fun provideSystemPresenter(activity: AppCompatActivity): DialogDisplay =
            get { parametersOf(activity) }

    /**
     * Provides a [AppCloudSettings].
     */
    fun provideAppCloudSettings(context: Context): AppCloudSettings =
            get { parametersOf(context) }

    /**
     * Provides a [ResourceProvider].
     */
    fun provideClockProvider(): ResourceProvider = get()


    /**
     * Provides a [UserIdProvider].
     */
    fun provideLoginInteractor(): UserIdProvider = get()

    /**
     * Provides a [SnackBarDisplay].
     */
    fun provideSystemCommands(): SnackBarDisplay = get()

    /**
     * Provides a [ActivityHelper].
     */
    fun provideActivityHelper(activity: AppCompatActivity): ActivityHelper = get { parametersOf(activity) }

    /**
     * Provides a [PreferencesHelper].
     */
    fun provideStringProvider(): PreferencesHelper = get()

    /**
     * Provides a [MessageBinding].
     */
    fun provideSystemController(activity: AppCompatActivity): MessageBinding = get { parametersOf(activity) }

    /**
     * Provides a [SizeSelectorView].
     */
    fun provideSizeSelector(activity: AppCompatActivity?): SizeSelectorView = get<SizeSelectorViewFactory>().create(activity!!)

    /**
     * Provides a [CartBadgeView].
     */
    fun provideCartBadgeView(activity: AppCompatActivity): CartBadgeView = get { parametersOf(activity) }

    /**
     * Provides the screen name, read from the activity's label; empty if the activity is not found.
     */
    @Named("screenName")
    fun getScreenName(activity: AppCompatActivity): String = try {
        // The label comes from this activity's own manifest entry, looked up through its component
        // name, so screens that share a class but are declared separately can still report
        // different names. loadLabel returns a CharSequence, so toString keeps only the plain text
        // of a styled label. When the activity declares no label of its own, the platform falls
        // back to the application label, so several screens can end up with the same name. If the
        // component is not registered in the manifest, getActivityInfo throws
        // NameNotFoundException, and the catch below turns that into an empty string rather than
        // failing the injection. Callers should treat an empty value as an unnamed screen.
        activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA).loadLabel(activity.packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

}
