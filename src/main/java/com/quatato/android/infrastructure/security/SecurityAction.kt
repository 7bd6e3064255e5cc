/*
 * Declares the three singleton actions that the security reducer handles.
 */
package com.quatato.android.infrastructure.security

sealed class SecurityAction {
    object NoOpAction : SecurityAction()
    object ErrorUpdatingSslAction : SecurityAction()
    object SslUpdatedAction : SecurityAction()
}
