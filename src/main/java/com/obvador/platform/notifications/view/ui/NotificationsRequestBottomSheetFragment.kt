/*
 * Shows the notification permission prompt as a bottom sheet whose Compose content comes from
 * NotificationsRequestScreen. The fragment passes itself to the Koin-provided PermissionRequester
 * twice. In onCreate it observes permission results and closes the sheet on a non-null one. When
 * the user taps allow, it starts the request.
 */
package com.obvador.platform.notifications.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvador.platform.notifications.PermissionRequester
import com.obvador.platform.notifications.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

open class NotificationsRequestBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Resolved from Koin on first access, which is the observe call in onCreate.
     */
    private val presenter: PermissionRequester by lazy { get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_notifications_request_bottom_sheet, container, false)
        // requireViewById throws if the inflated layout has no compose_view.
        setupContent(root.requireViewById(R.id.compose_view))
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissionResults = presenter.observeFragmentPermission(this)
        lifecycleScope.launch {
            // A null result is skipped and any non-null one dismisses the sheet. The collector
            // runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
            permissionResults.collect { result ->
                if (result != null) {
                    dismiss()
                }
            }
        }
    }

    private fun setupContent(view: ComposeView) {
        // Disposes the composition when the view is detached from its window or released from a
        // pooling container.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        view.setContent {
            NotificationsRequestScreen(
                allowNotifications = { presenter.requestPermission(this) },
                dismiss = ::dismiss,
            )
        }
    }
}
