/*
 * A FrameLayout that inflates a layout holding a ComposeView and draws LiverpoolFCRewardsScreen
 * from the view model's state and a cookie-consent flag. The view model is resolved lazily, trying
 * the current navigation child fragment's store first, then the hosting activity's store, then the
 * global Koin container. Calling initialize() binds the layout, sets the Compose content,
 * registers a OneTrust listener and requests the available rewards. The privacyState flag is
 * shared: the composable reads it, while the OneTrust callbacks and onResume write it from
 * privacyRepository.hasConsent().
 */
package com.obvador.app.client.view.rewards.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obvador.app.client.databinding.ComposeViewBinding as LiverpoolfcRewardsViewBinding
import com.obvador.app.client.domain.repository.ClientRepository
import com.obvador.app.client.navigation.ClientNavigator
import com.obvador.app.client.view.rewards.viewmodel.RewardsViewModel
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.store.liverpoolfc.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class LiverpoolFRewardsView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), KoinComponent, DefaultLifecycleObserver {
    /*region Components*/

    /** Binding used to inflate and bind the rewards layout and all its data. */
    private val binding =
        this.inflateBinding(R.layout.liverpoolfc_rewards_view) as LiverpoolfcRewardsViewBinding

    /**
     * Resolved on first access, which at the latest is the getAvailableRewards call in initialize.
     * Any exception at a level, including the NullPointerException below, moves resolution on to
     * the next level.
     */
    private val rewardsViewModel: RewardsViewModel by lazy {
        try {
            // Try the current navigation child fragment first.
            val fragment = context.getCurrentNavChildFragment()!!
            // Scoping to the fragment's ViewModelStore means every lookup of RewardsViewModel in
            // that fragment gets the same instance, and it lives as long as that store.
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(
                    RewardsViewModel::class,
                    fragment.getKoinScope(),
                    null,
                    context.contextParameters(null),
                ),
                fragment.defaultViewModelCreationExtras,
            )[RewardsViewModel::class.java]
        } catch (ex: Exception) {
            // No fragment was found, fall back to the current activity.
            try {
                // Any exception here, for example when the context does not lead to a
                // FragmentActivity, falls through to the direct Koin lookup.
                val activity = context.requireFragmentActivity()
                // With the activity's store, the instance is shared across all fragments of that
                // activity.
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(
                        RewardsViewModel::class,
                        activity.getKoinScope(),
                        null,
                        activity.contextParameters(null),
                    ),
                    activity.defaultViewModelCreationExtras,
                )[RewardsViewModel::class.java]
            } catch (ex: Exception) {
                // Get the viewModel from Koin with the Context Parameters.
                KoinJavaComponent.getKoin().get<RewardsViewModel>(
                    parameters = context.contextParameters(null),
                )
            }
        }
    }

    /** Navigator to navigate through views.*/
    private val navigator: ClientNavigator by inject { parametersOf(this) }

    /** Repository to get the current state of the privacy acceptance.*/
    private val privacyRepository: ClientRepository by inject()

    /** Whether the privacy terms are currently accepted. */
    private val privacyState = mutableStateOf(privacyRepository.hasConsent())

    /** OneTrust SDK used to listen to consent changes.*/
    private val otPublishersSdk: OTPublishersHeadlessSDK by inject()
    /*endregion*/

    /*region Methods*/

    /** Method used to set content to a compose view.
     * @param composeView [ComposeView] to set its content.*/
    private fun setContent(composeView: ComposeView) {
        // The composition is disposed only when the view tree's lifecycle owner is destroyed, not
        // when the view is detached, so detaching and reattaching the view keeps its state.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // collectAsState recomposes the screen on each new view-model state. privacyState is
            // passed as the State object rather than its value, so writes from the listener or
            // onResume trigger recomposition. Click lambdas use the ComposeView's context for
            // strings and navigation.
            LiverpoolFCRewardsScreen(
                rewardsState = rewardsViewModel.state.collectAsState().value,
                hasCookiesConsent = privacyState,
                goToTermsAndConditionsClick = {
                    navigator.goToWeb(
                        context = composeView.context,
                        url = composeView.context.getString(R.string.rewards_terms_and_conditions_url),
                        title = composeView.context.getString(R.string.terms_and_conditions),
                    )
                },
                goToOneTrustPreferenceCenterClick = { navigator.showPreferenceCenter() },
            )
        }
    }

    /** Method called to initialize the view with the ui composables. */
    @Suppress("EmptyFunctionBlock")
    fun initialize() {
        // Applies any pending data-binding changes immediately, before the lifecycle owner is set
        // and the content is attached.
        binding.executePendingBindings()
        // Gives the layout's data bindings a lifecycle to observe with.
        binding.setLifecycleOwner(context.lifecycleOwner)
        val composeView = binding.composeView
        setContent(composeView)

        // The listener is tied to the fragment activity. Only the callbacks that end a
        // preference-center interaction refresh the consent flag; all the others are left empty.
        otPublishersSdk.addEventListener(
            context.requireFragmentActivity(),
            object : OTEventListener {
                override fun allSDKViewsDismissed(adProviderId: String?) {}

                override fun onBannerClickedAcceptAll() {}

                override fun onBannerClickedRejectAll() {}

                override fun onHideBanner() {}

                // The flag is re-read from the repository rather than inferred from the callback,
                // because closing the center can follow changes made inside it.
                override fun onHidePreferenceCenter() {
                    privacyState.value = privacyRepository.hasConsent()
                }

                override fun onHideVendorList() {}

                // Accept-all, confirm-choices and reject-all each re-read consent, so the screen
                // reflects the stored result rather than the button pressed.
                override fun onPreferenceCenterAcceptAll() {
                    privacyState.value = privacyRepository.hasConsent()
                }

                override fun onPreferenceCenterConfirmChoices() {
                    privacyState.value = privacyRepository.hasConsent()
                }

                // Per-purpose toggles are ignored; the flag changes only once the user confirms,
                // accepts, rejects or hides the center.
                override fun onPreferenceCenterPurposeConsentChanged(
                    purposeId: String?,
                    status: Int,
                ) {
                }

                override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                    purposeId: String?,
                    status: Int,
                ) {
                }

                override fun onPreferenceCenterRejectAll() {
                    privacyState.value = privacyRepository.hasConsent()
                }

                override fun onShowBanner() {}

                override fun onShowPreferenceCenter() {}

                override fun onShowVendorList() {}

                override fun onVendorConfirmChoices() {}

                override fun onVendorListVendorConsentChanged(
                    vendorId: String?,
                    status: Int,
                ) {
                }

                override fun onVendorListVendorLegitimateInterestChanged(
                    vendorId: String?,
                    status: Int,
                ) {
                }
            },
        )

        // Requested after the content is set, so results reach the screen through the collected
        // state without any further wiring.
        rewardsViewModel.getAvailableRewards()
    }

    /**
     * Consent can change while the view is not resumed, for example in another screen. Refreshing
     * it here keeps the flag current when this observer is resumed.
     */
    override fun onResume(owner: LifecycleOwner) {
        privacyState.value = privacyRepository.hasConsent()
        super.onResume(owner)
    }

    /*endregion*/
}
