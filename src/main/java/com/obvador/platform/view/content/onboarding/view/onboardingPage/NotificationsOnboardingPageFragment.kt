/*
 * Shows the notifications onboarding page and drives the notification permission request. A
 * primary event from the page's view model asks PermissionRequester for the permission. The
 * permission result flow is subscribed in onCreate and moves to the next page on each non-null
 * result. Every resume also re-syncs notification settings through the interactor. The view model
 * is resolved lazily through a chain of fallbacks, so its first use must come after the fragment
 * is attached.
 */
package com.obvador.platform.view.content.onboarding.view.onboardingPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.notifications.PermissionRequester
import com.obvador.platform.notifications.domain.interactor.NotificationsSettingsInteractor
import com.obvador.platform.view.content.onboarding.OnboardingResources
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.NavigablePageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.OnboardingPageBinder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * Notifications onboarding page fragment.
 */
public open class NotificationsOnboardingPageFragment :
    BaseOnboardingPageFragment<OnboardingPage.NotificationsPage>() {

    /**
     * Resolved from the current navigation child fragment, then from the host activity,
     * and finally from the root Koin scope.
     */
    protected val viewModel: NavigablePageViewModel by lazy {
        // requireContext throws when the fragment is detached, so the lazy block must first run
        // while it is attached.
        val context = requireContext()
        try {
            // The !! turns a missing navigation child into an exception, which sends resolution to
            // the activity branch. Pages that resolve through the same store get the same
            // instance.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(
                NavigablePageViewModel::class,
                fragment.getKoinScope(),
                null,
                parameters
            )
            ViewModelProvider(viewModelStore, factory, creationExtras)[NavigablePageViewModel::class.java]
        } catch (e: Exception) {
            // Any failure in the fragment-scoped lookup lands here, and the activity's store and
            // Koin scope are tried next.
            try {
                val activity = context.requireFragmentActivity()
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(
                    NavigablePageViewModel::class,
                    activity.getKoinScope(),
                    null,
                    parameters
                )
                ViewModelProvider(viewModelStore, factory, creationExtras)[NavigablePageViewModel::class.java]
            } catch (e: Exception) {
                // This is the last resort. It resolves straight from the global Koin container
                // with the same context parameters, without a ViewModelProvider or store.
                KoinJavaComponent.getKoin()
                    .get<NavigablePageViewModel>(null, contextParameters(context, null))
            }
        }
    }

    private val notificationsManager: PermissionRequester by inject()

    private val notificationsInteractor: NotificationsSettingsInteractor by inject()

    /**
     * The base class binds the same instance that this fragment observes and advances.
     */
    override val pageViewModel: OnboardingPageBinder<OnboardingPage.NotificationsPage> by lazy { viewModel }

    override val layoutId: Int get() = OnboardingResources.notificationsPageLayout

    override val alternateLayoutId: Int get() = OnboardingResources.notificationsPageAlternateLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This runs after super so the view already exists. Because it runs on each onCreateView,
        // each view lifecycle gets its own observer.
        observeAction()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Settings are synced every time the page returns to the foreground. The coroutine belongs
        // to lifecycleScope, which cancels it when the fragment is destroyed.
        lifecycleScope.launch {
            notificationsInteractor.syncSettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The signal is obtained once per fragment instance rather than per view, so results are
        // still handled across view recreation.
        val permissionSignal = notificationsManager.observeFragmentPermission(this)
        lifecycleScope.launch {
            permissionSignal.collect(SignalCollector(this@NotificationsOnboardingPageFragment))
        }
    }

    /**
     * Observe events from notifications page view model.
     */
    private fun observeAction() {
        viewModel.primaryEvent.observe(viewLifecycleOwner) {
            // The permission is requested on every primary event. The result comes back only
            // through the signal collected in onCreate.
            notificationsManager.requestPermission(this)
        }
    }

    private class SignalCollector(
        private val fragment: NotificationsOnboardingPageFragment
    ) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Null carries no outcome. True and false both advance, so a denial does not hold the
            // user on this page. For example, emitting null and then false gives one nextPage
            // call.
            if (value != null) {
                fragment.viewModel.nextPage()
            }
        }
    }

    public companion object {

        /**
         * Create a new instance of [NotificationsOnboardingPageFragment].
         *
         * @param index page index
         */
        public fun newInstance(index: Int): NotificationsOnboardingPageFragment {
            val fragment = NotificationsOnboardingPageFragment()
            // The page index goes into the arguments bundle, which the framework restores when it
            // recreates the fragment.
            fragment.arguments = createArguments(index)
            return fragment
        }
    }
}
