/*
 * Keeps one preview view across activity lifecycle callbacks. The first attach obtains it from the
 * service locator, later attaches move it to the new activity, and destroy drops it so a later
 * attach fetches a new one. Errors are logged, not rethrown.
 */
package com.quatato.android.infrastructure.features.preview

import android.app.Activity
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.ui.ActivityLifecycle
import com.quatato.sdk.logging.Logger

internal object PreviewPanel : ActivityLifecycle {
    private var view: PreviewView? = null
    private val logger: Logger by lazy { ServiceLocator.getLogger() }

    override fun attach(activity: Activity) {
        try {
            if (view == null) {
                view = ServiceLocator.getPreviewPresenter()
            } else {
                // A later attach moves a shown panel to the new activity.
                view?.navigateTo(activity)
            }
        } catch (ex: Exception) {
            logger.log(SystemCode.PANEL_INIT_ERROR, ex)
        }
    }

    override fun destroy() {
        try {
            view?.destroy()
            // Reached only if destroy did not throw; otherwise the old view is kept and the next
            // attach navigates it.
            view = null
        } catch (ex: Exception) {
            logger.log(SystemCode.DESTROY_ERROR, ex)
        }
    }
}
