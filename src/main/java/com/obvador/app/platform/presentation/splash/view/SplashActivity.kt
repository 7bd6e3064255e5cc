/*
 * Runs the splash screen: it injects its dependencies, binds the splash layout to the view model,
 * installs shortcuts and reads the optional message and notification id from the launching intent.
 * All navigation is event driven: each view model event observer opens one destination through the
 * navigator and then finishes the activity. The shared DeepLinkHolder.result is filled from the
 * intent only when empty and is reset when a link result or link error arrives. Observers are
 * registered before the coroutine hands the launch data to the view model, so events triggered by
 * that data reach them.
 */
package com.obvador.app.platform.presentation.splash.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.R
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.splash.view.shortcut.ShortcutInstaller
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModelContract
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.ContentView
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.livedata.observeWithLifecycle
import com.obvador.platform.view.content.links.DeepLinkHolder
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.obvador.platform.view.content.links.provider.UriExtractor
import dagger.android.AndroidInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Application splash screen.
 */
open class SplashActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Reads job on every access, so coroutines may only start after onCreate assigns it; the
     * launch below runs after that assignment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private lateinit var job: Job

    @Inject
    lateinit var viewModel: SplashViewModelContract

    @Inject
    lateinit var viewBinder: ContentView<SplashViewModel>

    @Inject
    lateinit var customSnackBar: SnackBarDisplay

    private val linksProvider: UriExtractor by inject()

    @Inject
    lateinit var shortcutFactory: ShortcutInstaller
    @Inject
    lateinit var navigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit fields are set before anything below reads them;
        // reading one earlier throws.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // One job per activity instance; cancelling it in onDestroy also cancels the launch block
        // if it is still running.
        job = Job()

        // Inflates the content view, so viewBinder.root is only usable after this call.
        viewBinder.setViewModel(viewModel.splashViewModel)
        shortcutFactory.installShortcuts()

        val message = intent.getStringExtra(KEY_MESSAGE)
        // An intent without this extra gives 0.
        val notificationId = intent.getIntExtra(KEY_NOTIFICATION_ID, 0)

        observeNoNetworkError()
        observeNavigation(message)

        launch {
            // A result already held is reused instead of being re-read from this intent; only the
            // link result and link error observers clear it.
            if (DeepLinkHolder.result == null) {
                DeepLinkHolder.result = linksProvider.extractUri(intent)
            }

            viewModel.setLaunchData(DeepLinkHolder.result, message, notificationId)
        }
    }

    private fun observeNoNetworkError() {
        viewModel.offlineEvent.observeWithLifecycle(lifecycleOwner) {
            viewBinder.root?.let {
                val message = getString(R.string.no_network_error_message)
                customSnackBar.showIndefinite(it, message)
            }
        }
    }

    private fun observeNavigation(message: String?) {
        // The splash states reach these events in order: Initial (country selection), Loading
        // (update required), Failure (first launch with onboarding) and Success (home or link).
        viewModel.maintenanceEvent.observeWithLifecycle(lifecycleOwner) {
            navigator.openCountrySelect()
            finish()
        }

        viewModel.updateRequiredEvent.observeWithLifecycle(lifecycleOwner) {
            navigator.openForceUpdate()
            finish()
        }

        viewModel.connectionErrorEvent.observeWithLifecycle(lifecycleOwner) {
            navigator.openOnboarding()
            finish()
        }

        viewModel.fallbackEvent.observeWithLifecycle(lifecycleOwner) {
            navigator.openSearchResults(this, null, message)
            finish()
        }

        // The holder is cleared so a later launch reads its link from its own intent. Any link
        // other than a content preview first opens search results, so the link's screen opens
        // after it; a preview link navigates alone.
        viewModel.linksViewModel.getDeepLinkResult().observeWithLifecycle(lifecycleOwner) {
            DeepLinkHolder.result = null
            if (it !is DeepLink.ContentPreviewDeepLink) {
                navigator.openSearchResults(this, null, null)
            }
            // The link navigator is resolved from Koin with this activity as its parameter.
            get<DeepLinkNavigator> { parametersOf(this) }.navigate(this, it)
            finish()
        }

        viewModel.linksViewModel.error.observeWithLifecycle(lifecycleOwner) {
            DeepLinkHolder.result = null
            // On a link error, search results open with the generic error text plus any message
            // from the intent.
            navigator.openSearchResults(this, resources.getString(R.string.generic_error_message), message)
            finish()
        }
    }

    override fun onDestroy() {
        // The view model is cleared before the coroutine job is cancelled and before the
        // superclass teardown.
        viewModel.onCleared()
        job.cancel()
        super.onDestroy()
    }

    companion object {

        /**
         * createIntent sets neither extra, so callers that need them add these keys to the intent
         * themselves.
         */
        private const val KEY_MESSAGE = "message"
        private const val KEY_NOTIFICATION_ID = "notificationId"

        /**
         * @return the splash screen intent.
         */
        fun createIntent(context: Context) =
            Intent(context, SplashActivity::class.java)

    }

}
