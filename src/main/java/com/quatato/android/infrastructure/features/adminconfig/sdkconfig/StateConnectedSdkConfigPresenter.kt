/*
 * Connects the SDK config screen to the store. Attaching a view shows a fixed version string,
 * disables saving and starts two coroutines in presenterScope. One streams distinct configuration
 * records to the view and the other streams distinct log-enabled flags. Submitted field values are
 * turned into an admin-mode Configuration and dispatched as a create action. Site key input is
 * compared with the last configuration seen to decide whether saving is allowed.
 */
package com.quatato.android.infrastructure.features.adminconfig.sdkconfig

import com.quatato.android.domain.configuration.ApiKey
import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.domain.configuration.Host
import com.quatato.android.domain.configuration.SharedSecret
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.UserId
import com.quatato.android.infrastructure.configuration.create
import com.quatato.android.infrastructure.features.adminconfig.LogConfigSelectors
import com.quatato.android.state.SdkState
import com.quatato.android.state.map
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.mobile.configuration.ConfigurationRecord
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.mvp.BasePresenter
import com.quatato.sdk.state.FlowStore
import java.net.URI
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class StateConnectedSdkConfigPresenter @JvmOverloads constructor(
    private val store: FlowStore<SdkState>,
    logger: Logger,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT
) : BasePresenter<SdkConfigView>(logger, epicDispatchers), SdkConfigPresenter {

    /**
     * Last configuration record collected from the store. It stays null until the first emission,
     * and until then any non-empty site key enables saving.
     */
    var configuration: ConfigurationRecord? = null

    override fun attach(theView: SdkConfigView) {
        super.attach(theView)
        view?.showVersion("11.1.4")
        view?.setSaveEnabled(false)
        try {
            presenterScope.launch {
                // distinctUntilChanged drops state events whose selected configuration equals the
                // previous one, so the view only redraws when the configuration actually changes.
                store.getStateEvents().map(com.quatato.android.infrastructure.configuration.configuration).distinctUntilChanged()
                    .collect { config: ConfigurationRecord ->
                        configuration = config
                        view?.showConfig(config)
                    }
            }
            presenterScope.launch {
                if (isActive) {
                    store.getStateEvents().map(LogConfigSelectors.logEnabledSelector).distinctUntilChanged()
                        .collect { enabled: Boolean ->
                            if (!enabled) {
                                // Only a false flag reaches the view, so switching back to true
                                // shows nothing here.
                                view?.showDisconnected()
                            }
                        }
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun applyConfig(config: ConfigFieldValues) {
        // URI.create throws on malformed touchpoint or host text, so a bad field is logged here and
        // nothing is dispatched.
        val newConfig = try {
            Configuration(
            siteKey = SiteKey(config.siteKey),
            touchpoint = URI.create(config.touchpoint),
            thinstance = Host(URI.create(config.host)),
            mode = ConfigurationMode.ADMIN,
            apiKey = ApiKey(config.apiKey),
            sharedSecret = SharedSecret(config.sharedSecret),
            userId = UserId(config.userId)
            )
        } catch (e: IllegalArgumentException) {
            logger.error(e)
            return
        }
        store.dispatch(create(newConfig))
    }

    override fun onSiteKeyEntered(sitekey: String) {
        // Example: with a stored site key of "abc", entering "abc" or "" disables saving and
        // entering "abd" enables it.
        val changed = sitekey.isNotEmpty() && sitekey != configuration?.siteKey
        view?.setSaveEnabled(changed)
    }
}
