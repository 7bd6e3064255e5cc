/*
 * Watches each ConfigurationAction.Update and reads the current state. When the SDK is not
 * configured in USER mode, it logs a debug system code and then the configuration at info level.
 * Failures while reading the state are caught and logged as errors. Each update is turned into
 * EpicAction.NoAction.
 */
package com.quatato.android.infrastructure.configuration

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.state.SdkState
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.sdk.state.middleware.epic.Epic
import com.quatato.sdk.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Logs a system code and the configuration when a configuration update leaves
 * the SDK unconfigured in USER mode.
 */
fun invalidConfigurationLogEpic() =
    Epic<SdkState> { actions, getState ->
        val log = actions
                .filterIsInstance<ConfigurationAction.Update>()
                .onEach {
                    try {
                        val state = getState()
                        // if not configured and invalid
                        val notConfigured = !com.quatato.android.infrastructure.configuration.isConfigured(state)
                        // Despite its name, this is true only in USER mode, so ADMIN-mode
                        // configurations are never logged here.
                        val validAdminConfig = com.quatato.android.infrastructure.configuration.mode(state) == ConfigurationMode.USER
                        if (notConfigured && validAdminConfig) {
                            val logger = ServiceLocator.getLogger()
                            // log system code specifying if missing parameter or invalid configuration
                            if (com.quatato.android.infrastructure.configuration.isUnconfigured(state)) {
                                // isUnconfigured picks between the two codes: missing parameters,
                                // otherwise an invalid configuration.
                                logger.debug(SystemCode.MISSING_PARAMETERS)
                            } else {
                                logger.debug(SystemCode.INVALID_CONFIGURATION)
                            }
                            logger.info {
                                com.quatato.android.infrastructure.configuration.configuration(state).toString()
                            }
                        }
                    } catch (e: Throwable) {
                        val logger = ServiceLocator.getLogger()
                        // Errors are caught inside onEach, so a failing selector never ends the
                        // flow.
                        logger.error(e)
                    }
                }

        // Mapping every update to NoAction means the epic only observes and logs.
        log.map { EpicAction.NoAction }
    }
