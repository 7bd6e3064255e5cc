package com.quatato.android.infrastructure.configuration

import com.quatato.android.domain.configuration.DomainConfiguration
import com.quatato.android.domain.configuration.Workspace
import com.quatato.sdk.logging.LogEvent

/**
 * State changes for the SDK configuration
 */
sealed class ConfigurationAction {

    /**
     * Updates the configuration
     */
    data class Update(val configuration: DomainConfiguration): ConfigurationAction()

    /**
     * Updates the configuration workspace
     */
    class UpdateWorkspace protected constructor(): ConfigurationAction() {

        /**
         * The setter is private, so the workspace is set only through the public constructor.
         */
        lateinit var workspace: Workspace
            private set

        constructor(workspace: Workspace): this() {
            this.workspace = workspace
        }

        /**
         * Equality and hash depend only on the workspace, as in a data class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateWorkspace) return false
            return workspace == other.workspace
        }

        override fun hashCode(): Int = workspace.hashCode()

        override fun toString(): String = "UpdateWorkspace(workspace=$workspace)"
    }

    /**
     * Indicates that the [DomainConfiguration.workspace] is currently being fetched
     */
    object Loading: ConfigurationAction()

    data class FetchWorkspaceSuccess(val workspace: Workspace): ConfigurationAction()

    data class FetchWorkspaceFailure(val systemCode: LogEvent, val throwable: Throwable?): ConfigurationAction()

    data class CreateTouchpointFailure(val systemCode: LogEvent, val throwable: Throwable?): ConfigurationAction()

    /**
     * Marks a touchpoint as being created and sets the previous creation error and system code to `null`
     */
    object Dismiss: ConfigurationAction()

    /**
     * Resets the touchpoint creation flag
     */
    object ClearError: ConfigurationAction()
}
