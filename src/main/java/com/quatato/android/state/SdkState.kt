package com.quatato.android.state

import com.quatato.android.domain.features.codeless.CodelessInteractionTrackingConfiguration
import com.quatato.android.domain.features.identitytransfer.IdentityTransferConfiguration
import com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleState
import com.quatato.android.infrastructure.authentication.AuthenticationState
import com.quatato.android.infrastructure.configuration.ConfigurationState
import com.quatato.android.infrastructure.features.adminconfig.AdminConfigState
import com.quatato.android.infrastructure.features.adminmode.AdminModeState
import com.quatato.android.infrastructure.features.captures.preferences.state.CapturePreferencesState
import com.quatato.android.infrastructure.features.identity.IdentityState
import com.quatato.android.infrastructure.features.interactions.DeviceInformationState
import com.quatato.android.infrastructure.features.interactions.InteractionContextState
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsState
import com.quatato.android.infrastructure.features.interactions.appinstall.AppInstallState
import com.quatato.android.infrastructure.features.optimizations.notifications.fullscreen.FullScreenNotificationState
import com.quatato.android.infrastructure.features.optout.OptOutState
import com.quatato.android.infrastructure.features.pokerchip.PokerchipState
import com.quatato.android.infrastructure.features.popover.PopOverState
import com.quatato.android.infrastructure.features.preview.PreviewState
import com.quatato.android.infrastructure.features.sdkmode.SdkModeState
import com.quatato.android.infrastructure.login.LoginState
import com.quatato.android.infrastructure.network.NetworkState
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationState
import com.quatato.android.infrastructure.security.SecurityState

/**
 * Whole-SDK state held in one immutable value. Every property is a val, so a change is made with
 * copy(), which yields a new instance and leaves the old one as it was. Every parameter has a
 * default, so SdkState() with no arguments is valid; a new property needs a default too,
 * or every such call stops compiling. The nullable sub-states start as null and every reader must
 * handle that, while the others always hold an instance from their no-argument constructor.
 * Parameter order fixes the component1()..componentN() order, so reordering breaks positional
 * construction and destructuring.
 */
data class SdkState(
    val configurationState: ConfigurationState? = null,
    val isLifeCycleCallbacksRegistered: Boolean = false,
    val networkState: NetworkState = NetworkState(),
    val securityState: SecurityState = SecurityState(),
    val deviceInformationState: DeviceInformationState? = null,
    val identityTransferConfiguration: IdentityTransferConfiguration = IdentityTransferConfiguration(),
    val codelessInteractionTrackingConfiguration: CodelessInteractionTrackingConfiguration = CodelessInteractionTrackingConfiguration(),
    val activityLifecycleState: ActivityLifecycleState? = null,
    val popOverState: PopOverState = PopOverState(),
    val loginState: LoginState? = null,
    val authenticationState: AuthenticationState? = null,
    val identityState: IdentityState = IdentityState(),
    val previewState: PreviewState? = null,
    val interactionContextState: InteractionContextState? = null,
    val pokerchipState: PokerchipState? = null,
    val sdkModeState: SdkModeState = SdkModeState(),
    val adminModeState: AdminModeState = AdminModeState(),
    val phoneConfigurationState: PhoneConfigurationState = PhoneConfigurationState(),
    val optOutState: OptOutState = OptOutState(),
    val appInstallState: AppInstallState = AppInstallState(),
    val fullScreenNotificationState: FullScreenNotificationState = FullScreenNotificationState(),
    val allowedInteractionsState: AllowedInteractionsState = AllowedInteractionsState(),
    val capturePreferencesState: CapturePreferencesState? = null,
    val adminConfigState: AdminConfigState = AdminConfigState()
)
